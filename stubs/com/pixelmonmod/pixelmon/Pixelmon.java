// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Pixelmon
{
    public static final IEventBus EVENT_BUS = new EventBus();
    public static final Logger LOGGER = LogManager.getLogger("Pixelmon");
}
