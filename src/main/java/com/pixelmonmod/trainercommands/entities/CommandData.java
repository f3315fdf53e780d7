/*
 * Holds one trigger command: the requested function, the trigger type, the flag map and the plain
 * command text. It can be built from parts that are already parsed, or from a raw string that is
 * split into words and flags, and toString joins the two back into one line.
 */
package com.pixelmonmod.trainercommands.entities;

import com.google.common.base.Splitter;
import com.pixelmonmod.trainercommands.enums.EnumCommandFlag;
import com.pixelmonmod.trainercommands.enums.EnumCommandFunction;
import com.pixelmonmod.trainercommands.enums.EnumCommandType;

import java.util.HashMap;
import java.util.Map;

public class CommandData
{
    private EnumCommandFunction function;
    private EnumCommandType type;
    private HashMap<EnumCommandFlag, String> flags;
    private String command;

    /**
     * Used when no command text is needed; the flags start empty, so hasFlag never sees null.
     */
    public CommandData(EnumCommandFunction function)
    {
        this.function = function;
        this.type = null;
        this.flags = new HashMap<>();
        this.command = "";
    }

    public CommandData(EnumCommandFunction function, EnumCommandType type)
    {
        this.function = function;
        this.type = type;
        this.flags = new HashMap<>();
        this.command = "";
    }

    /**
     * Any dash word that names a known flag goes into the map, and all other words, including
     * unknown dash words, stay in the command. Splitting on a single space keeps double spaces in
     * the command text.
     */
    public CommandData(EnumCommandFunction function, EnumCommandType type, String rawCommand)
    {
        this.function = function;
        this.type = type;
        this.flags = new HashMap<>();

        StringBuilder builder = new StringBuilder();
        for (String s : Splitter.on(" ").split(rawCommand))
        {
            if (s.startsWith("-"))
            {
                String[] split = s.split(":");
                EnumCommandFlag flag = EnumCommandFlag.getFromString(split.length == 1 ? s : split[0]);
                if (flag != null)
                {
                    String value = split.length == 1 ? "" : split[1];
                    flags.put(flag, value);
                    continue;
                }
            }
            builder.append(" ").append(s);
        }
        this.command = builder.toString().trim();
    }

    public CommandData(EnumCommandFunction function, EnumCommandType type, HashMap<EnumCommandFlag, String> flags, String command)
    {
        this.function = function;
        this.type = type;
        // The map passed in is stored by reference, so later changes to it show up here.
        this.flags = flags;
        this.command = command;
    }

    public boolean hasFlag(EnumCommandFlag flag)
    {
        return flags.containsKey(flag);
    }

    public String getFlagValue(EnumCommandFlag flag)
    {
        return flags.get(flag);
    }

    public EnumCommandFunction getFunction()
    {
        return function;
    }

    public EnumCommandType getType()
    {
        return type;
    }

    public HashMap<EnumCommandFlag, String> getFlags()
    {
        return flags;
    }

    public String getCommand()
    {
        return command;
    }

    public String getCommandWithFlags()
    {
        return toString();
    }

    @Override
    public String toString()
    {
        // For the command "say hi" with DELAY=20, this gives "say hi -d:20". A flag with an empty
        // value prints without a colon, and the flag order follows the HashMap.
        StringBuilder flagBuilder = new StringBuilder();
        for (Map.Entry<EnumCommandFlag, String> entry : flags.entrySet())
        {
            flagBuilder.append(" ").append(entry.getKey().toString());
            if (!entry.getValue().equals(""))
                flagBuilder.append(":").append(entry.getValue());
        }
        return command + flagBuilder.toString();
    }

}
