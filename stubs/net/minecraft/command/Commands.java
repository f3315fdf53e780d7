// Stand-in for the host, not the real API.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pixelmonmod.pixelmon.command.PixelCommand;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class Commands
{
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public Commands()
    {
        // The one vanilla command stood in for.
        new PixelCommand(dispatcher, "say", "/say <text>", 2)
        {
            @Override
            public void execute(CommandSource sender, String[] args)
            {
                System.out.println("[" + sender.func_197037_c() + "] " + String.join(" ", args));
            }
        };
    }

    public CommandDispatcher<CommandSource> getDispatcher()
    {
        return dispatcher;
    }

    public int func_197059_a(CommandSource source, String line)
    {
        try
        {
            PixelCommand command = find(source, line);
            if (command == null)
                throw new CommandException("Unknown or incomplete command: " + line);
            command.execute(source, arguments(line));
            return 1;
        }
        catch (Exception e)
        {
            System.out.println("[to " + source.func_197037_c() + "] " + e.getMessage());
            return 0;
        }
    }

    public List<String> complete(CommandSource source, String line, BlockPos pos) throws CommandSyntaxException
    {
        List<String> matches = new ArrayList<>();
        PixelCommand command = find(source, line);
        String[] args = arguments(line);
        if (command != null && args.length > 0)
            for (String option : command.getTabCompletions(ServerLifecycleHooks.getCurrentServer(), source, args, pos))
                if (option.toLowerCase().startsWith(args[args.length - 1].toLowerCase()))
                    matches.add(option);
        return matches;
    }

    private PixelCommand find(CommandSource source, String line)
    {
        // Only the first word is looked up, in a flat name map with one permission level per
        // command; Minecraft parses every argument through Brigadier's command tree, so here any
        // arguments after a known name are accepted.
        PixelCommand command = dispatcher.commands.get(line.replaceFirst("^/", "").split(" ")[0]);
        return command != null && source.permissionLevel >= command.permissionLevel ? command : null;
    }

    private static String[] arguments(String line)
    {
        int space = line.indexOf(' ');
        return space < 0 ? new String[0] : line.substring(space + 1).split(" ", -1);
    }
}
