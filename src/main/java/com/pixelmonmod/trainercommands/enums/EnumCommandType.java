/*
 * Trigger points a stored command can be attached to, each with a display name that is also used
 * when matching input.
 */
package com.pixelmonmod.trainercommands.enums;

public enum EnumCommandType
{
    BATTLE_START("Pre-Battle"), FORFEIT("Forfeit"), INTERACT("Interact"), LOSS("Loss"), WIN("Win");

    private String displayName;
    
    EnumCommandType(String displayName)
    {
        this.displayName = displayName;
    }
    
    public static String[] getValues()
    {
        String[] list = new String[values().length];
        for (int i = 0; i < list.length; i++)
            list[i] = values()[i].name();
        return list;
    }

    /**
     * Accepts the constant name, the display name, or the display name without hyphens, ignoring
     * case, so "battle_start", "Pre-Battle" and "prebattle" all give BATTLE_START.
     */
    public static EnumCommandType getFromString(String string)
    {
        for (EnumCommandType type: values())
            if (type.name().equalsIgnoreCase(string) || type.getDisplayName().equalsIgnoreCase(string) || type.getDisplayName().replaceAll("-", "").equalsIgnoreCase(string))
                return type;
        return null;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    /**
     * The constant name in lower case, e.g. "battle_start".
     */
    public String getNBTTagName()
    {
        return name().toLowerCase();
    }
}
