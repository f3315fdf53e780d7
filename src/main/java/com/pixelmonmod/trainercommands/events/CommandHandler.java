/*
 * Schedules and runs an entity's stored commands when an event of a given type involves a player.
 * queueCommands fetches the commands for the entity and type from TrainerCommands.STORAGE_HELPER.
 * runTimer then gives each command a tick delay and hands it to PIXEL_SCHEDULER or to a repeating
 * PixelRunnable. When that delay is up, runCommand executes the command through the server's
 * Commands manager with a source chosen by the command's flags, first replacing "@pl" with the
 * player's name.
 */
package com.pixelmonmod.trainercommands.events;

import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.trainercommands.TrainerCommands;
import com.pixelmonmod.trainercommands.config.ConfigProxy;
import com.pixelmonmod.trainercommands.entities.CommandData;
import com.pixelmonmod.trainercommands.enums.EnumCommandFlag;
import com.pixelmonmod.trainercommands.enums.EnumCommandType;
import com.pixelmonmod.trainercommands.scheduler.PixelRunnable;

import java.util.ArrayList;

import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class CommandHandler {

    public static void queueCommands(Entity entity, PlayerEntity player, EnumCommandType type) {
        // A null entity has no commands, so nothing is scheduled; the player is not checked here.
        if(entity == null)
            return;
        runTimer(player, entity, TrainerCommands.STORAGE_HELPER.getCommands(entity, type));
    }

    private static void runTimer(final PlayerEntity player, final Entity entity, ArrayList<CommandData> commands) {
        if(commands.isEmpty())
            return;

        // offset spaces unflagged commands one tick apart in list order: with a configured delay
        // of 20, three unflagged commands run at ticks 21, 22 and 23. offset also advances past
        // commands with a DELAY flag, so an unflagged command after one keeps its list position.
        int offset = 1;
        for(CommandData cd : commands) {
            // A DELAY flag value replaces the configured delay outright; a value that is not an
            // integer throws NumberFormatException and stops the rest of the list from being
            // scheduled.
            int commandDelay = (cd.hasFlag(EnumCommandFlag.DELAY) ? Integer.parseInt(cd.getFlagValue(EnumCommandFlag.DELAY)) : (ConfigProxy.getConfig().getDelayTicks() + offset));

            if(cd.hasFlag(EnumCommandFlag.RUN_WHEN_NO_GUI)) {
                // After commandDelay ticks this check repeats every tick until the player has no
                // party storage or its GUI is not open, then runs the command once and cancels; if
                // player.func_70089_S() is false it cancels without running.
                new PixelRunnable() {
                    @Override
                    public void run() {
                        if(!player.func_70089_S()) {
                            cancel();
                            return;
                        }
                        PlayerPartyStorage storage = StorageProxy.getParty(player.func_110124_au());
                        if(storage == null || !storage.guiOpened) {
                            runCommand(player, entity, cd);
                            cancel();
                        }
                    }
                }.runTaskTimer(commandDelay, 1L);
            } else
                TrainerCommands.PIXEL_SCHEDULER.runTaskLater(() -> runCommand(player, entity, cd), commandDelay);
            offset++;
        }
    }

    private static void runCommand(PlayerEntity player, Entity entity, CommandData cd) {
        Commands commandManager = ServerLifecycleHooks.getCurrentServer().func_195571_aL();

        String command = cd.getCommand();
        int cmdResult;
        // RUN_AS_PLAYER is checked first, so it wins when both RUN_AS flags are set; RUN_AS_ENTITY
        // falls through to the server source when the entity is not a LivingEntity.
        if(cd.hasFlag(EnumCommandFlag.RUN_AS_PLAYER))
            cmdResult = commandManager.func_197059_a(player.func_195051_bN(), command.replaceAll("@pl", player.func_200200_C_().getString()));
        else
        if(cd.hasFlag(EnumCommandFlag.RUN_AS_ENTITY) && entity instanceof LivingEntity)
            cmdResult = commandManager.func_197059_a(entity.func_195051_bN(), command.replaceAll("@pl", player.func_200200_C_().getString()));
        else {
            cmdResult = commandManager.func_197059_a(ServerLifecycleHooks.getCurrentServer().func_195573_aM(), command.replaceAll("@pl", player.func_200200_C_().getString()));
        }

        // A result of 0 is reported as a permission error on standard output, at the player's
        // position unless RUN_AS_ENTITY is set without RUN_AS_PLAYER, even when the server source
        // ran it.
        if(cmdResult == 0) {
            Entity runner = cd.hasFlag(EnumCommandFlag.RUN_AS_PLAYER) ? player : (cd.hasFlag(EnumCommandFlag.RUN_AS_ENTITY) ? entity : player);
            System.out.println("A permission error occurred running a command for " + runner.func_200200_C_() + " at " + runner.func_233580_cy_().func_177958_n() + ", " + runner.func_233580_cy_().func_177956_o() + ", " + runner.func_233580_cy_().func_177952_p());
        }
    }
}
