/*
 * Maps Pixelmon battle events that involve an NPC trainer to command types and queues that
 * trainer's commands through CommandHandler. A player beating a trainer fires LOSS, and a battle
 * start with a trainer fires BATTLE_START. A trainer winning fires WIN or FORFEIT, depending on
 * how the battle ended and on the forfeitIsLoss config setting.
 */
package com.pixelmonmod.trainercommands.events;

import com.pixelmonmod.pixelmon.api.events.BattleStartedEvent;
import com.pixelmonmod.pixelmon.api.events.BeatTrainerEvent;
import com.pixelmonmod.pixelmon.api.events.LostToTrainerEvent;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;
import com.pixelmonmod.trainercommands.config.ConfigProxy;
import com.pixelmonmod.trainercommands.enums.EnumCommandType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PixelEvents {

    @SubscribeEvent
    public void onTrainerBeat(BeatTrainerEvent event) {
        PlayerEntity player = event.player;
        NPCTrainer trainer = event.trainer;
        // Command types are named from the trainer's side, so a player win triggers the trainer's
        // LOSS commands.
        CommandHandler.queueCommands(trainer, player, EnumCommandType.LOSS);
    }

    @SubscribeEvent
    public void onTrainerWon(LostToTrainerEvent event) {
        PlayerEntity player = event.player;
        NPCTrainer trainer = event.trainer;

        // With forfeitIsLoss set, WIN runs however the battle ended, and FORFEIT is never queued
        // from here.
        if(checkIfBattleEndedNormally(player, trainer) || ConfigProxy.getConfig().isForfeitIsLoss())
            CommandHandler.queueCommands(trainer, player, EnumCommandType.WIN);
        else
            onTrainerForfeit(trainer, player);
    }

    private void onTrainerForfeit(NPCTrainer trainer, PlayerEntity player) {
        CommandHandler.queueCommands(trainer, player, EnumCommandType.FORFEIT);
    }

    @SubscribeEvent
    public void onTrainerBattleStarted(BattleStartedEvent event) {
        NPCTrainer npcTrainer = null;
        PlayerEntity player = null;
        boolean trainer = false;
        // Both sides are scanned alike, with participant2 after participant1, so the last trainer
        // and last player found are used; player stays null if no PlayerEntity takes part.
        for(BattleParticipant participant : event.participant1) {
            if(participant.getEntity() instanceof NPCTrainer) {
                trainer = true;
                npcTrainer = (NPCTrainer) participant.getEntity();
            } else if(participant.getEntity() instanceof PlayerEntity)
                player = (PlayerEntity)participant.getEntity();
        }
        for(BattleParticipant participant : event.participant2) {
            if(participant.getEntity() instanceof NPCTrainer) {
                trainer = true;
                npcTrainer = (NPCTrainer) participant.getEntity();
            } else if(participant.getEntity() instanceof PlayerEntity)
                player = (PlayerEntity)participant.getEntity();
        }

        // Battles without an NPCTrainer queue nothing.
        if(trainer) {
            CommandHandler.queueCommands(npcTrainer, player, EnumCommandType.BATTLE_START);
        }
    }

    /**
     * True when exactly one side or neither side has able Pokemon. For example, player 0 and
     * trainer 3 gives true, while player 2 and trainer 1 gives false, which leads to FORFEIT. The
     * player's party storage must exist.
     */
    private boolean checkIfBattleEndedNormally(PlayerEntity player, NPCTrainer trainer) {
        PlayerPartyStorage storage = StorageProxy.getParty(player.func_110124_au());
        boolean playerParty = storage.countAblePokemon() > 0;
        boolean trainerParty = trainer.getPokemonStorage().countAblePokemon() > 0;

        if(!playerParty && !trainerParty) // Neither party has able Pokemon left: treated as a normal end
            return true;
        else
            return playerParty != trainerParty;
    }
}
