// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon.api.command;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class PixelmonCommandUtils
{
    public static ServerPlayerEntity getEntityPlayer(String name)
    {
        for (ServerPlayerEntity player : ServerLifecycleHooks.getCurrentServer().players)
            if (player.func_200200_C_().getString().equals(name))
                return player;
        return null;
    }
}
