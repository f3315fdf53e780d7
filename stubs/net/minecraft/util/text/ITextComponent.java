// Stand-in for the host, not the real API.
package net.minecraft.util.text;

public interface ITextComponent
{
    String getString();
}
