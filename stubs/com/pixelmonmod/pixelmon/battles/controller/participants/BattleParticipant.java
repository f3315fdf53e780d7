// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import net.minecraft.entity.LivingEntity;

public class BattleParticipant
{
    private final LivingEntity entity;

    public BattleParticipant(LivingEntity entity)
    {
        this.entity = entity;
    }

    public LivingEntity getEntity()
    {
        return entity;
    }
}
