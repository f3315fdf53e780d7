// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon.comm;

import net.minecraft.command.CommandSource;

public class CommandChatHandler
{
    public static void sendChat(CommandSource sender, String message, Object... args)
    {
        System.out.println("[to " + sender.func_197037_c() + "] " + message);
    }
}
