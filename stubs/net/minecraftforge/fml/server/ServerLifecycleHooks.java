// Stand-in for the host, not the real API.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks
{
    public static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer()
    {
        return currentServer;
    }
}
