// Stand-in for the host, not the real API.
package net.minecraft.nbt;

public class StringNBT implements INBT
{
    final String data;

    private StringNBT(String data)
    {
        this.data = data;
    }

    public static StringNBT func_229705_a_(String data)
    {
        return new StringNBT(data);
    }

    @Override
    public byte func_74732_a()
    {
        return 8;
    }
}
