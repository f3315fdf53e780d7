// Stand-in for the host, not the real API.
package net.minecraft.nbt;

public interface INBT
{
    // The tag's type id: 8 string, 9 list, 10 compound.
    byte func_74732_a();
}
