// Stand-in for the host, not the real API.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class MinecraftServer
{
    public final List<ServerPlayerEntity> players = new ArrayList<>();
    private final Commands commands = new Commands();
    private final CommandSource console = new CommandSource("Server", 4);

    public MinecraftServer()
    {
        // Forge sets the current server when the server starts, not when it is constructed.
        ServerLifecycleHooks.currentServer = this;
    }

    public Commands func_195571_aL()
    {
        return commands;
    }

    public CommandSource func_195573_aM()
    {
        return console;
    }

    // One server tick, around the tick of its one world.
    public void tick()
    {
        // This stub only posts events; the real server ticks its worlds between these posts.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
