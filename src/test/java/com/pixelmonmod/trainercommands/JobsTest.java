/*
 * Feeds action lines through the stubbed Main.run and asserts on the text that the stubs print,
 * with prefixes such as "[to Steve]" and "[Server]" included. A /tedit line on its own only sets
 * up an action, and the next click on a target applies it, so most scripts pair each command with
 * a click. All tests share one Steve, trainer, NPC and statue, the commands stored on them and any
 * pending scheduled runs. No test order is fixed here, so each test passes only if clear leaves
 * every target empty and every delayed run finished.
 */
package com.pixelmonmod.trainercommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.trainercommands.commands.TEdit;
import com.pixelmonmod.trainercommands.scheduler.PixelRunnable;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.Main;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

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
        // Builds the stub server, constructs the mod, posts setup and command registration, then
        // places Steve at op level 4 and the trainer, NPC and statue into Main's static fields.
        Main.start();
        // One tick first, so the scheduler counts from a tick that has run, as on a running server.
        run("tick 1");
    }

    @AfterEach
    public void clear() throws Exception
    {
        TEdit.T_COMMAND_QUEUE.clear();
        // The GUI is closed and the hand emptied first, so these clicks reach their targets and
        // each removeall applies. The 400 ticks outlast the 303 ticks the slowest run in
        // rightClickRunsInteractCommands needs, so nothing queued fires during the next test; all
        // of this output is discarded.
        run("gui close", "hold nothing", "/tedit removeall", "click trainer", "/tedit removeall", "click npc",
            "/tedit removeall", "click statue", "tick 400");
    }

    private static String run(String... lines) throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush and UTF-8 on both ends keep the § colour codes intact between the print and
        // buffer.toString.
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try
        {
            for (String line : lines)
                Main.run(line);
        }
        finally
        {
            // Restored in finally so a line that throws does not leave later output going into a
            // dropped buffer.
            System.setOut(out);
        }
        // Trim strips the trailing newline of the last println, so exact assertEquals checks
        // compare just the message lines.
        return buffer.toString("UTF-8").trim();
    }

    @Test
    public void addAndList() throws Exception
    {
        // The -phrase word is not a known flag, so it stays part of the command, while -d:5 is
        // kept as a flag; the list shows both as they were stored.
        String out = run("/tedit add interact say hi -d:5", "click trainer", "/tedit add interact say -phrase hi", "click trainer",
            "/tedit list", "click trainer");
        assertTrue(out.contains("Interact Commands:\n[to Steve] 1: §csay hi -d:5\n[to Steve] 2: §csay -phrase hi\n"), out);
        // No WIN command was added yet, so the list reports that type as empty instead of omitting
        // it.
        assertTrue(out.contains("This Trainer has no WIN commands."), out);

        out = run("/tedit add win say won", "click statue", "click trainer", "/tedit list", "click trainer");
        // A statue refuses a WIN command, but the pending add survives that refusal and is applied
        // by the following trainer click.
        assertTrue(out.contains("Can't add a Win command type to a statue.\n[to Steve] §aCommand Added."), out);
        assertTrue(out.contains("Win Commands:\n[to Steve] 1: §csay won"), out);
    }

    @Test
    public void usageAndInvalidArguments() throws Exception
    {
        // A bare /tedit prints only the usage line, sent to the command source.
        assertEquals("[to Steve] /tedit <list|add|remove|removeall>", run("/tedit"));
        assertTrue(run("/tedit fly").endsWith("Invalid command function provided."));
        assertTrue(run("/tedit add sleep say hi").endsWith("Invalid command type provided."));
    }

    @Test
    public void removeOneTypeOrAll() throws Exception
    {
        run("/tedit add interact say a", "click trainer", "/tedit add interact say b", "click trainer",
            "/tedit add loss say c", "click trainer", "/tedit add interact say d", "click npc");
        // Remove matches the full stored text, so only "say a" goes and "say b" moves up to index
        // 1.
        String out = run("/tedit remove interact say a", "click trainer", "/tedit list", "click trainer");
        assertTrue(out.contains("Interact Commands:\n[to Steve] 1: §csay b\n[to Steve] §aLoss Commands:\n[to Steve] 1: §csay c"), out);

        // A type after removeall clears only that type, and the INTERACT command "say b" stays.
        out = run("/tedit removeall loss", "click trainer", "/tedit list", "click trainer");
        assertTrue(out.contains("no LOSS commands.") && out.contains("1: §csay b"), out);

        // Without a type, removeall clears the trainer only; the NPC keeps its own "say d", so
        // commands are stored per entity.
        out = run("/tedit removeall", "click trainer", "/tedit list", "click trainer", "/tedit list", "click npc");
        assertTrue(out.contains("This Trainer has no INTERACT commands.") && out.contains("1: §csay d"), out);
    }

    @Test
    public void rightClickRunsInteractCommands() throws Exception
    {
        // The trainer gets three commands run as player (-p), as the entity (-e) and as the server
        // (the default), with @pl replaced by the clicking player's name; the NPC gets one with a
        // two-tick delay.
        run("/tedit add interact say first -p", "click trainer", "/tedit add interact say second @pl -e", "click trainer",
            "/tedit add interact say third @pl", "click trainer", "/tedit add interact say soon -d:2", "click npc");
        run("click trainer", "click npc");
        // A second world's tick is no server tick, so the delay does not shorten.
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START));
        // Counting from the clicks, "soon" appears on tick 2, as its -d:2 asks.
        assertEquals("", run("tick 1"));
        assertEquals("[Server] soon", run("tick 1"));
        assertEquals("", run("tick 298"));
        // The trainer's three commands come out one a tick, on ticks 301, 302 and 303 after the
        // clicks, in the order they were added.
        assertEquals("[Steve] first", run("tick 1"));
        // Run as the trainer, whose entity permission level is 0, the stub's say needs level 2, so
        // the lookup fails; the message shows the @pl substitution already done.
        assertEquals("[to Trainer] Unknown or incomplete command: say second Steve\n"
            + "A permission error occurred running a command for Trainer at 3, 64, 0", run("tick 1"));
        assertEquals("[Server] third Steve", run("tick 1"));

        run("/tedit add interact say statue", "click statue");
        // Clicks while holding the trainer editor, or the chisel on the statue, run no interact
        // commands even after 310 ticks.
        assertEquals("", run("hold trainer_editor", "click trainer", "click npc", "hold chisel", "click statue", "tick 310"));
        // Holding the editor also keeps a pending /tedit list from being applied; only the prompt
        // is printed.
        assertEquals("[to Steve] §aPlease right-click the Pixelmon Entity you'd like to see the commands of.",
            run("/tedit list", "hold trainer_editor", "click trainer"));
        String out = run("hold nothing", "click trainer", "tick 310");
        // The plain-hand click is taken by the pending list and runs none of the trainer's
        // commands, so no "[Server]" line appears within 310 ticks.
        assertTrue(out.contains("Interact Commands:") && !out.contains("[Server]"), out);
    }

    @Test
    public void noGuiWaitsForThePartyScreenToClose() throws Exception
    {
        // The command carries -nogui and a one-tick delay, and the trainer is clicked twice while
        // the party screen is open.
        run("gui open", "/tedit add interact say closed -nogui -d:1", "click trainer", "click trainer");
        assertEquals("", run("tick 5"));
        // Nothing runs while the screen stays open; after it closes the command fires on the next
        // tick, and the two clicks produce a single line.
        assertEquals("[Server] closed", run("gui close", "tick 1"));
        assertEquals("", run("tick 5"));
    }

    @Test
    public void battleOutcomesRunTheirCommands() throws Exception
    {
        // Every command has -d:1, so one tick after each battle action shows its output alone.
        run("/tedit add battle_start say start -d:1", "click trainer", "/tedit add loss say loss -d:1", "click trainer",
            "/tedit add win say win -d:1", "click trainer", "/tedit add forfeit say forfeit -d:1", "click trainer");
        // Main sets able Pokémon per action: beat gives Steve 1 and the trainer 0, lose gives
        // Steve 0 and the trainer 1, forfeit gives both 1.
        assertEquals("[Server] start", run("battle", "tick 1"));
        // Beating the trainer is the trainer's LOSS, and losing to it is the trainer's WIN.
        assertEquals("[Server] loss", run("beat", "tick 1"));
        assertEquals("[Server] win", run("lose", "tick 1"));
        assertEquals("[Server] forfeit", run("forfeit", "tick 1"));

        Path config = Paths.get("config/trainercommands/config.yml");
        // Only forfeitIsLoss is written, so the factory leaves every other field at its default.
        Files.write(config, "forfeitIsLoss: true\n".getBytes());
        try
        {
            // With forfeitIsLoss on, a forfeit with both sides still able runs the WIN command
            // instead of FORFEIT.
            assertEquals("[to Steve] §aConfig Reloaded.\n[Server] win", run("/tedit reload", "forfeit", "tick 1"));
        }
        finally
        {
            Files.delete(config);
            // Deleting then reloading makes the factory write the defaults again, so later tests
            // see forfeitIsLoss false.
            run("/tedit reload");
        }
    }

    @Test
    public void tabCompletesFunctionsThenTypes() throws Exception
    {
        // The trailing space gives an empty last argument, which every option matches; functions
        // come back lower case and types upper case.
        assertEquals("add list remove removeall reload", run("tab /tedit "));
        assertEquals("BATTLE_START FORFEIT INTERACT LOSS WIN", run("tab /tedit add "));
    }

    @Test
    public void schedulerRunsAndCancelsTasks() throws Exception
    {
        List<String> ran = new ArrayList<>();
        TrainerCommands.PIXEL_SCHEDULER.runTask(() -> ran.add("now"));
        // Expected run ticks, counting from the next tick as 1: "now" on 1, "later" on 3, the
        // timer with delay 1 and period 2 on 1, 3 and 5, and the two-tick task never, as it is
        // cancelled at once.
        TrainerCommands.PIXEL_SCHEDULER.runTaskLater(() -> ran.add("later"), 3);
        TrainerCommands.PIXEL_SCHEDULER.runTaskLater(() -> ran.add("cancelled"), 2).cancel();
        new PixelRunnable()
        {
            private int runs;

            @Override
            public void run()
            {
                ran.add("timer");
                if (++runs == 3)
                    cancel();
            }
        }.runTaskTimer(1, 2);
        run("tick 1");
        // Tasks due on the same tick run in the order they were scheduled.
        assertEquals(Arrays.asList("now", "timer"), ran);
        run("tick 2");
        assertEquals(Arrays.asList("now", "timer", "later", "timer"), ran);
        run("tick 10");
        // The timer's third run on tick 5 cancels itself, so ten more ticks add only that one
        // entry.
        assertEquals(Arrays.asList("now", "timer", "later", "timer", "timer"), ran);

        TrainerCommands.PIXEL_SCHEDULER.runTaskLater(() -> ran.add("all"), 1);
        TrainerCommands.PIXEL_SCHEDULER.runTaskTimer(() -> ran.add("all"), 0, 1);
        // Cancelling before any tick means neither the delayed task nor the repeating one ever
        // runs.
        TrainerCommands.PIXEL_SCHEDULER.cancelAllTasks();
        run("tick 5");
        assertFalse(ran.contains("all"));
    }
}
