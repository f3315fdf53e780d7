// Stand-in for the host, not the real API.
package net.minecraft.command;

public class CommandException extends RuntimeException
{
    public CommandException(String message)
    {
        super(message);
    }
}
