// Stand-in for the host, not the real API.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListNBT extends ArrayList<INBT> implements INBT
{
    public String func_150307_f(int i)
    {
        return i >= 0 && i < size() && get(i) instanceof StringNBT ? ((StringNBT) get(i)).data : "";
    }

    @Override
    public byte func_74732_a()
    {
        return 9;
    }
}
