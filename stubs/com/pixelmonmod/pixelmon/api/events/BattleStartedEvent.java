// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;

import net.minecraftforge.eventbus.api.Event;

public class BattleStartedEvent extends Event
{
    public final BattleParticipant[] participant1;
    public final BattleParticipant[] participant2;

    public BattleStartedEvent(BattleParticipant[] participant1, BattleParticipant[] participant2)
    {
        this.participant1 = participant1;
        this.participant2 = participant2;
    }
}
