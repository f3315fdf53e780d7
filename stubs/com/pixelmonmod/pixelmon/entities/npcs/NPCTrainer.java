// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon.entities.npcs;

import com.pixelmonmod.pixelmon.api.storage.PartyStorage;

import net.minecraft.util.math.BlockPos;

public class NPCTrainer extends NPCEntity
{
    private final PartyStorage party = new PartyStorage();

    public NPCTrainer(String name, BlockPos pos)
    {
        super(name, pos);
    }

    public PartyStorage getPokemonStorage()
    {
        return party;
    }
}
