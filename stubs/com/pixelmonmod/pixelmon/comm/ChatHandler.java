// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon.comm;

import net.minecraft.entity.Entity;

public class ChatHandler
{
    public static void sendChat(Entity player, String message)
    {
        System.out.println("[to " + player.func_200200_C_().getString() + "] " + message);
    }
}
