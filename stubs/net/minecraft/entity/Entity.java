// Stand-in for the host, not the real API.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.command.CommandSource;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

public class Entity
{
    private final String name;
    private final BlockPos pos;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundNBT persistentData = new CompoundNBT();
    protected int permissionLevel = 0;

    public Entity(String name, BlockPos pos)
    {
        this.name = name;
        this.pos = pos;
    }

    public CompoundNBT getPersistentData()
    {
        return persistentData;
    }

    public UUID func_110124_au()
    {
        return uuid;
    }

    public ITextComponent func_200200_C_()
    {
        return new ITextComponent()
        {
            @Override
            public String getString()
            {
                return name;
            }

            @Override
            public String toString()
            {
                return name;
            }
        };
    }

    public BlockPos func_233580_cy_()
    {
        return pos;
    }

    public CommandSource func_195051_bN()
    {
        return new CommandSource(name, permissionLevel);
    }

    /**
     * Always true here, whereas Minecraft reports an entity as not alive once it is removed.
     */
    public boolean func_70089_S()
    {
        return true;
    }
}
