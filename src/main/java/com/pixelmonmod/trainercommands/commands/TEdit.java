/*
 * Handles the /tedit admin command by parsing its arguments into a CommandData and storing it in
 * T_COMMAND_QUEUE under the sender's UUID, instead of acting at once. The stored action is carried
 * out later, when that player right-clicks a Pixelmon entity, so a new call before then replaces
 * the pending one. Only reload takes effect immediately. Tab completion offers the function names
 * for the first argument and the trigger type names for the second.
 */
package com.pixelmonmod.trainercommands.commands;

import com.google.common.collect.Lists;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pixelmonmod.pixelmon.api.command.PixelmonCommandUtils;
import com.pixelmonmod.pixelmon.comm.CommandChatHandler;
import com.pixelmonmod.pixelmon.command.PixelCommand;
import com.pixelmonmod.trainercommands.config.ConfigProxy;
import com.pixelmonmod.trainercommands.entities.CommandData;
import com.pixelmonmod.trainercommands.enums.EnumCommandFlag;
import com.pixelmonmod.trainercommands.enums.EnumCommandFunction;
import com.pixelmonmod.trainercommands.enums.EnumCommandType;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

public class TEdit extends PixelCommand
{
    public TEdit(CommandDispatcher<CommandSource> dispatcher)
    {
        super(dispatcher, "tedit", "/tedit <list|add|remove|removeall>", 4);
    }

    // Pending actions per player, applied when the player next right-clicks a Pixelmon entity
    public static final HashMap<UUID, CommandData> T_COMMAND_QUEUE = new HashMap<>();

    public void execute(CommandSource sender, String[] args) throws CommandException, CommandSyntaxException
    {
        // The sender must resolve to a player, because every queued action is keyed by that
        // player's UUID.
        ServerPlayerEntity player = PixelmonCommandUtils.getEntityPlayer(sender.func_197037_c());
        if (args.length < 1)
        {
            CommandChatHandler.sendChat(sender, getUsage(sender));
            return;
        }
        // Matching ignores case and underscores, so "removeall" and "REMOVE_ALL" both give
        // REMOVE_ALL.
        EnumCommandFunction function = EnumCommandFunction.getFromString(args[0]);
        if (function == null)
        {
            CommandChatHandler.sendChat(sender, TextFormatting.GREEN + "Invalid command function provided.");
            return;
        }
        EnumCommandType type = null;
        // The type is parsed whenever a second argument exists, so an invalid one stops even list
        // and reload; with only one argument, type stays null.
        if (args.length > 1 && (type = EnumCommandType.getFromString(args[1])) == null)
        {
            CommandChatHandler.sendChat(sender, TextFormatting.GREEN + "Invalid command type provided.");
            return;
        }
        if (function.equals(EnumCommandFunction.RELOAD))
        {
            ConfigProxy.reload();
            CommandChatHandler.sendChat(sender, TextFormatting.GREEN + "Config Reloaded.");
            return;
        }
        if (function.equals(EnumCommandFunction.LIST))
        {
            T_COMMAND_QUEUE.put(player.func_110124_au(), new CommandData(function));
            CommandChatHandler.sendChat(sender, TextFormatting.GREEN + "Please right-click the Pixelmon Entity you'd like to see the commands of.");
            return;
        }
        // One argument queues the removal of every command, and two arguments narrow it to one
        // type; any further arguments fall through to the usage message.
        if (function.equals(EnumCommandFunction.REMOVE_ALL))
        {
            if (args.length == 1)
            {
                T_COMMAND_QUEUE.put(player.func_110124_au(), new CommandData(function));
                CommandChatHandler.sendChat(sender, TextFormatting.GREEN + "Please right-click the Pixelmon Entity you'd like to remove all the commands from.");
                return;
            }
            else if (args.length == 2)
            {
                T_COMMAND_QUEUE.put(player.func_110124_au(), new CommandData(function, type));
                CommandChatHandler.sendChat(sender, TextFormatting.GREEN + "Please right-click the Pixelmon Entity you'd like to remove all the commands from.");
                return;
            }
        }
        else if (args.length > 2 && (function.equals(EnumCommandFunction.ADD) || function.equals(EnumCommandFunction.REMOVE)))
        {
            HashMap<EnumCommandFlag, String> flags = new HashMap<>();
            StringBuilder command = new StringBuilder();

            for (int i = 2; i < args.length; i++)
            {
                String s = args[i];
                // Flag tokens are split at the colon, so "-d:20" gives DELAY with "20", a bare
                // "-p" gives RUN_AS_PLAYER with an empty value, and anything after a second colon
                // is dropped. A token that only shares a prefix, such as "-pos", matches no flag
                // and is kept as command text.
                if (s.startsWith("-p") || s.startsWith("-e") || s.startsWith("-c") || s.startsWith("-d") || s.startsWith("-nogui"))
                {
                    String[] split = s.split(":");
                    EnumCommandFlag flag = EnumCommandFlag.getFromString(split.length == 1 ? s : split[0]);
                    if (flag == null)
                        command.append(s).append(" ");
                    else
                    {
                        String value = split.length == 1 ? "" : split[1];
                        flags.put(flag, value);
                    }
                }
                else if (i != args.length - 1)
                {
                    command.append(args[i]).append(" ");
                }
                else
                {
                    command.append(args[i]);
                }
            }
            // Trimming removes the trailing space left when the last token was a flag.
            T_COMMAND_QUEUE.put(player.func_110124_au(), new CommandData(function, type, flags, command.toString().trim()));
            CommandChatHandler.sendChat(sender, TextFormatting.GREEN + "Please right-click the Pixelmon Entity.");
            return;
        }
        // Reached for add or remove without a command, for removeall with extra arguments, and for
        // the execute and interact functions.
        CommandChatHandler.sendChat(sender, "/tedit <Add|Remove> <Win|Loss|Interact|Battle_Start|Forfeit> <Command>");
    }

    @Override
    public List<String> getTabCompletions(MinecraftServer server, CommandSource sender, String[] args, BlockPos pos) throws CommandSyntaxException
    {
        if (args.length == 1)
            return Lists.newArrayList("add", "list", "remove", "removeall", "reload");
        if (args.length == 2)
            return Lists.newArrayList(EnumCommandType.getValues());
        return super.getTabCompletions(server, sender, args, pos);
    }
}
