/*
 * Actions the /tedit command can request; getFromString matches a name ignoring case, with or
 * without underscores, and gives null for anything else.
 */
package com.pixelmonmod.trainercommands.enums;

public enum EnumCommandFunction
{
    EXECUTE, LIST, ADD, REMOVE, REMOVE_ALL, INTERACT, RELOAD;

    public static EnumCommandFunction getFromString(String string)
    {
        for (EnumCommandFunction type: values())
            if (type.name().equalsIgnoreCase(string) || type.name().replaceAll("_", "").equalsIgnoreCase(string))
                return type;
        return null;
    }
}
