/*
 * Counts server ticks and passes the running count to
 * TrainerCommands.PIXEL_SCHEDULER.mainThreadHeartbeat at the start of each one.
 */
package com.pixelmonmod.trainercommands.events;

import com.pixelmonmod.trainercommands.TrainerCommands;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;

public class TickListener {

    /**
     * ServerTickEvent fires once each server tick, however many worlds are loaded.
     */
    private int ticks = 0;

    @SubscribeEvent
    public void tickStart(TickEvent.ServerTickEvent event) {
        // Counting only the START phase on the logical server keeps the count at one per tick.
        if(event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.START) {
            ticks++;
            TrainerCommands.PIXEL_SCHEDULER.mainThreadHeartbeat(ticks);
        }
    }
}
