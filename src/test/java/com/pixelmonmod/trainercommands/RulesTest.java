/*
 * Checks without the server how a stored command string splits into command text and flags, and
 * which names the type and function lookups accept.
 */
package com.pixelmonmod.trainercommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.trainercommands.entities.CommandData;
import com.pixelmonmod.trainercommands.enums.EnumCommandFlag;
import com.pixelmonmod.trainercommands.enums.EnumCommandFunction;
import com.pixelmonmod.trainercommands.enums.EnumCommandType;

import org.junit.jupiter.api.Test;

public class RulesTest
{
    @Test
    public void storedStringParsesIntoCommandAndFlags()
    {
        // Flags match case-insensitively, only the first value after -D is kept, and toString
        // writes the flag back in lower case with that value; -phrase is not a flag and stays in
        // the command.
        CommandData data = new CommandData(EnumCommandFunction.EXECUTE, EnumCommandType.WIN, "say -phrase hi -D:1:2");
        assertEquals("say -phrase hi", data.getCommand());
        assertEquals("1", data.getFlagValue(EnumCommandFlag.DELAY));
        assertEquals("say -phrase hi -d:1", data.toString());
        assertTrue(new CommandData(EnumCommandFunction.EXECUTE, EnumCommandType.WIN, "say hi -nogui").hasFlag(EnumCommandFlag.RUN_WHEN_NO_GUI));
    }

    @Test
    public void typeAndFunctionNames()
    {
        assertEquals(EnumCommandType.BATTLE_START, EnumCommandType.getFromString("battle_start"));
        // Besides the enum name, the aliases "Pre-Battle" and "prebattle" resolve to BATTLE_START,
        // but "battle" gives null.
        assertEquals(EnumCommandType.BATTLE_START, EnumCommandType.getFromString("Pre-Battle"));
        assertEquals(EnumCommandType.BATTLE_START, EnumCommandType.getFromString("prebattle"));
        assertNull(EnumCommandType.getFromString("battle"));
        assertEquals(EnumCommandFunction.REMOVE_ALL, EnumCommandFunction.getFromString("removeall"));
        assertEquals(EnumCommandFunction.REMOVE_ALL, EnumCommandFunction.getFromString("remove_all"));
    }
}
