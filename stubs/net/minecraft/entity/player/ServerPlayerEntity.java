// Stand-in for the host, not the real API.
package net.minecraft.entity.player;

import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;

import net.minecraft.util.math.BlockPos;

public class ServerPlayerEntity extends PlayerEntity
{
    public final PlayerPartyStorage party = new PlayerPartyStorage();

    public ServerPlayerEntity(String name, BlockPos pos, int opLevel)
    {
        super(name, pos);
        permissionLevel = opLevel;
    }
}
