// Stand-in for the host, not the real API.
package net.minecraft.util.text;

public enum TextFormatting
{
    GREEN("\u00a7a"), RED("\u00a7c");

    private final String code;

    TextFormatting(String code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return code;
    }
}
