// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;

public class StatueEntity extends LivingEntity
{
    public StatueEntity(String name, BlockPos pos)
    {
        super(name, pos);
    }
}
