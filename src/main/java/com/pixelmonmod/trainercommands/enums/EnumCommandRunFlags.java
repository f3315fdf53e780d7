/*
 * Who a command runs as, by name; contains checks a name ignoring case.
 */
package com.pixelmonmod.trainercommands.enums;

public enum EnumCommandRunFlags
{
    console, entity, player;

    public static boolean contains(String string)
    {
        for (EnumCommandRunFlags type: values())
            if (type.name().equalsIgnoreCase(string))
                return true;
        return false;
    }

    public static String[] getValues()
    {
        String[] list = new String[EnumCommandType.values().length];
        for (int i = 0; i < list.length; i++)
            list[i] = EnumCommandType.values()[i].name();
        return list;
    }

    /**
     * Maps the letters c, e and p to a runner, case-sensitively; any other string, such as "C",
     * falls back to console, and a null string throws from the switch.
     */
    public static EnumCommandRunFlags parseCommandInput(String string)
    {
        switch (string)
        {
            case "c":
                return console;
            case "e":
                return entity;
            case "p":
                return player;
            default:
                return console;
        }
    }



}
