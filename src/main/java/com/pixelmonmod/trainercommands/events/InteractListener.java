/*
 * Handles a server player's main-hand click on a statue, trainer or NPC. When
 * TEdit.T_COMMAND_QUEUE holds a pending CommandData for the player, the click applies that edit
 * (list, add, remove or remove all) to the clicked entity through TrainerCommands.STORAGE_HELPER.
 * It then reports the outcome in chat and clears the pending entry. Otherwise it hands the entity
 * to CommandHandler to run its INTERACT commands. Clicks with the trainer editor on a trainer or
 * NPC, or with the chisel on a statue, are left alone.
 */
package com.pixelmonmod.trainercommands.events;

import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.comm.ChatHandler;
import com.pixelmonmod.pixelmon.entities.npcs.NPCEntity;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;
import com.pixelmonmod.pixelmon.entities.pixelmon.StatueEntity;
import com.pixelmonmod.trainercommands.TrainerCommands;
import com.pixelmonmod.trainercommands.commands.TEdit;
import com.pixelmonmod.trainercommands.entities.CommandData;
import com.pixelmonmod.trainercommands.enums.EnumCommandFunction;
import com.pixelmonmod.trainercommands.enums.EnumCommandType;

import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.Hand;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class InteractListener {

    @SubscribeEvent
    public void onInteract(PlayerInteractEvent.EntityInteract event) {
        // Client-side players, already canceled events and off-hand clicks are ignored; the
        // off-hand check keeps one click from being handled once per hand.
        if (!(event.getPlayer() instanceof ServerPlayerEntity) || event.isCanceled() || event.getHand() == Hand.OFF_HAND)
            return;

        ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();
        if (event.getTarget() instanceof StatueEntity || event.getTarget() instanceof NPCTrainer || event.getTarget() instanceof NPCEntity) {
            Item heldItem = player.func_184586_b(Hand.MAIN_HAND).func_77973_b();
            // These returns let the editing tools keep their own behavior instead of triggering
            // commands or applying a pending edit.
            if ((event.getTarget() instanceof NPCTrainer || event.getTarget() instanceof NPCEntity) && heldItem.equals(PixelmonItems.trainer_editor))
                return;
            if (event.getTarget() instanceof StatueEntity && heldItem.equals(PixelmonItems.chisel))
                return;

            String entityName;
            // The first matching type names the entity in chat messages, so NPCTrainer is tested
            // before NPCEntity.
            if(event.getTarget() instanceof NPCTrainer)
                entityName = "Trainer";
            else if(event.getTarget() instanceof StatueEntity)
                entityName = "Statue";
            else if(event.getTarget() instanceof NPCEntity)
                entityName = "NPC";
            else
                entityName = "Unknown";

            Entity target = event.getTarget();
            CommandData data;
            // A pending edit for this player takes over the click; canceling the event stops the
            // entity's normal interaction from happening as well.
            if((data = TEdit.T_COMMAND_QUEUE.get(player.func_110124_au())) != null) {
                event.setCanceled(true);
                EnumCommandFunction function = data.getFunction();
                if(function.equals(EnumCommandFunction.LIST)) {
                    // Every command type is listed in enum order: a red line for an empty type,
                    // otherwise a header and 1-based lines, so a type's second command shows as
                    // "2: " followed by the command with its flags.
                    for(EnumCommandType type : EnumCommandType.values()) {
                        ArrayList<CommandData> commands = TrainerCommands.STORAGE_HELPER.getCommands(target, type);
                        if(commands.isEmpty())
                            ChatHandler.sendChat(player, TextFormatting.RED + "This " + entityName + " has no " + type.name() + " commands.");
                        else {
                            ChatHandler.sendChat(player, TextFormatting.GREEN + type.getDisplayName() + " Commands:");
                            for(int i = 0; i < commands.size(); i++)
                                ChatHandler.sendChat(player, (i + 1) + ": " + TextFormatting.RED + commands.get(i).getCommandWithFlags());
                        }
                    }
                } else if(function.equals(EnumCommandFunction.ADD)) {
                    // Statues only take INTERACT commands. This return comes before the queue
                    // entry is removed, so the pending add stays and applies to the next entity
                    // clicked.
                    if(target instanceof StatueEntity && !data.getType().equals(EnumCommandType.INTERACT)) {
                        ChatHandler.sendChat(player, TextFormatting.RED + "Can't add a " + data.getType().getDisplayName() + " command type to a statue.");
                        return;
                    }
                    TrainerCommands.STORAGE_HELPER.writeCommand(target, data);
                    ChatHandler.sendChat(player, TextFormatting.GREEN + "Command Added.");
                } else if(function.equals(EnumCommandFunction.REMOVE)) {
                    TrainerCommands.STORAGE_HELPER.removeCommand(target, data);
                    ChatHandler.sendChat(player, TextFormatting.RED + "Command Removed.");
                } else if(function.equals(EnumCommandFunction.REMOVE_ALL)) {
                    // A null type clears commands of every type; a set type clears only that type.
                    if(data.getType() != null) {
                        TrainerCommands.STORAGE_HELPER.removeCommands(target, data);
                        ChatHandler.sendChat(player, TextFormatting.RED + data.getType().getDisplayName() + " Commands Removed.");
                    } else {
                        TrainerCommands.STORAGE_HELPER.removeAllCommands(target);
                        ChatHandler.sendChat(player, TextFormatting.RED + "All Commands Removed.");
                    }
                }
                // Runs after every branch except the rejected statue add, so each pending edit
                // applies once.
                TEdit.T_COMMAND_QUEUE.remove(player.func_110124_au());
            } else {
                // With no pending edit the click fires the entity's INTERACT commands.
                CommandHandler.queueCommands(target, player, EnumCommandType.INTERACT);
            }
        }
    }
}
