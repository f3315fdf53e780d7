// Stand-in for the host, not the real API.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event
{
    public enum Phase
    {
        START, END
    }

    public final LogicalSide side;
    public final Phase phase;

    public TickEvent(LogicalSide side, Phase phase)
    {
        this.side = side;
        this.phase = phase;
    }

    public static class ServerTickEvent extends TickEvent
    {
        public ServerTickEvent(Phase phase)
        {
            super(LogicalSide.SERVER, phase);
        }
    }

    public static class WorldTickEvent extends TickEvent
    {
        /**
         * Carries no world here, unlike Forge, whose WorldTickEvent holds one.
         */
        public WorldTickEvent(LogicalSide side, Phase phase)
        {
            super(side, phase);
        }
    }
}
