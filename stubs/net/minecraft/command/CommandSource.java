// Stand-in for the host, not the real API.
package net.minecraft.command;

public class CommandSource
{
    private final String name;
    public final int permissionLevel;

    public CommandSource(String name, int permissionLevel)
    {
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    public String func_197037_c()
    {
        return name;
    }
}
