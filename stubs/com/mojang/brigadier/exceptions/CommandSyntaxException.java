// Stand-in for the host, not the real API.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception
{
    public CommandSyntaxException(String message)
    {
        super(message);
    }
}
