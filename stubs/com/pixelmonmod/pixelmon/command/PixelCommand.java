// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collections;
import java.util.List;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandSource;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class PixelCommand
{
    private final String usage;
    public final int permissionLevel;

    public PixelCommand(CommandDispatcher<CommandSource> dispatcher, String name, String usage, int permissionLevel)
    {
        this.usage = usage;
        this.permissionLevel = permissionLevel;
        dispatcher.commands.put(name, this);
    }

    public abstract void execute(CommandSource sender, String[] args) throws CommandException, CommandSyntaxException;

    public String getUsage(CommandSource sender)
    {
        return usage;
    }

    public List<String> getTabCompletions(MinecraftServer server, CommandSource sender, String[] args, BlockPos pos) throws CommandSyntaxException
    {
        return Collections.emptyList();
    }
}
