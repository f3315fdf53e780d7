/*
 * Flags recognised in trigger commands, each tied to its literal token, such as -d.
 */
package com.pixelmonmod.trainercommands.enums;

public enum EnumCommandFlag
{
    RUN_AS_PLAYER("-p", false), RUN_AS_ENTITY("-e", false), RUN_AS_CONSOLE("-c", false), DELAY("-d", true), RUN_WHEN_NO_GUI("-nogui", false);

    private String flag;
    private boolean hasValue;

    EnumCommandFlag(String flag, boolean hasValue)
    {
        this.flag = flag;
        this.hasValue = hasValue;
    }

    /**
     * Compares against the whole token, ignoring case, so "-D" matches DELAY but "-d:20" must be
     * split first; no match gives null.
     */
    public static EnumCommandFlag getFromString(String string)
    {
        for (EnumCommandFlag flag : values())
            if (flag.getFlag().equalsIgnoreCase(string))
                return flag;
        return null;
    }

    public String getFlag()
    {
        return flag;
    }

    @Override
    public String toString()
    {
        return flag;
    }

}
