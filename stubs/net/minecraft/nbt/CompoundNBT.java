// Stand-in for the host, not the real API.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT implements INBT
{
    private final Map<String, INBT> tags = new HashMap<>();

    public CompoundNBT func_74775_l(String key)
    {
        INBT tag = tags.get(key);
        return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
    }

    public boolean func_74764_b(String key)
    {
        return tags.containsKey(key);
    }

    public ListNBT func_150295_c(String key, int type)
    {
        INBT tag = tags.get(key);
        if (tag instanceof ListNBT && (((ListNBT) tag).isEmpty() || ((ListNBT) tag).get(0).func_74732_a() == type))
            return (ListNBT) tag;
        return new ListNBT();
    }

    public INBT func_218657_a(String key, INBT value)
    {
        return tags.put(key, value);
    }

    public void func_82580_o(String key)
    {
        tags.remove(key);
    }

    @Override
    public byte func_74732_a()
    {
        return 10;
    }
}
