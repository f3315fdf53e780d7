// Stand-in for the host, not the real API.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge, this stub keeps no block position, face or side on the event.
 */
public class PlayerInteractEvent extends Event
{
    public static class EntityInteract extends PlayerInteractEvent
    {
        private final PlayerEntity player;
        private final Hand hand;
        private final Entity target;

        public EntityInteract(PlayerEntity player, Hand hand, Entity target)
        {
            this.player = player;
            this.hand = hand;
            this.target = target;
        }

        public PlayerEntity getPlayer()
        {
            return player;
        }

        public Hand getHand()
        {
            return hand;
        }

        public Entity getTarget()
        {
            return target;
        }
    }
}
