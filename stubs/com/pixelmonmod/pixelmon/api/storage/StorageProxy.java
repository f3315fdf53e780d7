// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon.api.storage;

import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class StorageProxy
{
    public static PlayerPartyStorage getParty(UUID uuid)
    {
        for (ServerPlayerEntity player : ServerLifecycleHooks.getCurrentServer().players)
            if (player.func_110124_au().equals(uuid))
                return player.party;
        return null;
    }
}
