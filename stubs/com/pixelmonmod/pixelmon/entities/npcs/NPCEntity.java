// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon.entities.npcs;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;

public class NPCEntity extends LivingEntity
{
    public NPCEntity(String name, BlockPos pos)
    {
        super(name, pos);
    }
}
