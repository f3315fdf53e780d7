// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class LostToTrainerEvent extends Event
{
    public final ServerPlayerEntity player;
    public final NPCTrainer trainer;

    public LostToTrainerEvent(ServerPlayerEntity player, NPCTrainer trainer)
    {
        this.player = player;
        this.trainer = trainer;
    }
}
