package com.pixelmonmod.trainercommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.trainercommands.commands.TEdit;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.server.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Drives the stand-in server one line at a time, as a user does; the server is started once and
 * each test clears what it added.
 */
public class JobsTest
{
    @BeforeAll
    public static void startServer() throws Exception
    {
        Main.start();
        run("tick 1");
    }

    @AfterEach
    public void clear() throws Exception
    {
        TEdit.T_COMMAND_QUEUE.clear();
        run("gui close", "hold nothing", "/tedit removeall", "click trainer", "/tedit removeall", "click npc",
            "/tedit removeall", "click statue", "tick 400");
    }

    private static String run(String... lines) throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try
        {
            for (String line : lines)
                Main.run(line);
        }
        finally
        {
            System.setOut(out);
        }
        return buffer.toString("UTF-8").trim();
    }

    @Test
    public void addAndList() throws Exception
    {
        String out = run("/tedit add interact say hi -d:5", "click trainer", "/tedit add interact say -phrase hi", "click trainer",
            "/tedit list", "click trainer");
        assertTrue(out.contains("Interact Commands:\n[to Steve] 1: §csay hi -d:5\n[to Steve] 2: §csay -phrase hi\n"), out);
        assertTrue(out.contains("This Trainer has no WIN commands."), out);

        out = run("/tedit add win say won", "click statue", "click trainer", "/tedit list", "click trainer");
        assertTrue(out.contains("Can't add a Win command type to a statue.\n[to Steve] §aCommand Added."), out);
        assertTrue(out.contains("Win Commands:\n[to Steve] 1: §csay won"), out);
    }
}
