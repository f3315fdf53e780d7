// Stand-in for the host, not the real API.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;

public class PlayerEntity extends LivingEntity
{
    public PlayerEntity(String name, BlockPos pos)
    {
        super(name, pos);
    }
}
