// Stand-in for the host, not the real API.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;

public class LivingEntity extends Entity
{
    public ItemStack mainHand = ItemStack.EMPTY;

    public LivingEntity(String name, BlockPos pos)
    {
        super(name, pos);
    }

    /**
     * The off hand is always empty here, unlike Minecraft.
     */
    public ItemStack func_184586_b(Hand hand)
    {
        return hand == Hand.MAIN_HAND ? mainHand : ItemStack.EMPTY;
    }
}
