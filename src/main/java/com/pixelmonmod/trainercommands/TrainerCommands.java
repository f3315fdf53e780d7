/*
 * Entry point of the mod. The constructor subscribes this instance to the Forge event bus so it
 * receives command registration, and adds setup as a listener on the mod loading bus. Setup then
 * registers the Pixelmon and Forge event listeners and loads the config. The storage and scheduler
 * singletons are fetched once, when the class loads, and are shared through these static fields.
 */
package com.pixelmonmod.trainercommands;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.trainercommands.commands.TEdit;
import com.pixelmonmod.trainercommands.config.ConfigProxy;
import com.pixelmonmod.trainercommands.events.InteractListener;
import com.pixelmonmod.trainercommands.events.PixelEvents;
import com.pixelmonmod.trainercommands.events.TickListener;
import com.pixelmonmod.trainercommands.helpers.StorageHelper;
import com.pixelmonmod.trainercommands.scheduler.PixelScheduler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(TrainerCommands.MODID)
public class TrainerCommands
{
    public static final String MODID = "trainercommands";
    public static final String NAME = "Pixelmon Trainer Commands";
    public static final String VERSION = "2.6.0";

    public static final Logger LOGGER = LogManager.getLogger(NAME);

    public static final StorageHelper STORAGE_HELPER = StorageHelper.getInstance();
    public static final PixelScheduler PIXEL_SCHEDULER = PixelScheduler.getInstance();

    public TrainerCommands()
    {
        // Without this, onRegisterCommands would never be called; setup is wired separately on the
        // mod bus below.
        MinecraftForge.EVENT_BUS.register(this);
        IEventBus fml = FMLJavaModLoadingContext.get().getModEventBus();
        fml.addListener(this::setup);
    }

    @SubscribeEvent
    public void setup(FMLCommonSetupEvent event)
    {
        LOGGER.info("Loading TrainerCommands version " + VERSION);
        Pixelmon.EVENT_BUS.register(new PixelEvents());
        MinecraftForge.EVENT_BUS.register(new InteractListener());
        MinecraftForge.EVENT_BUS.register(new TickListener());
        // The config is loaded after the listeners are registered, and the same reload can be run
        // later through /tedit reload.
        ConfigProxy.reload();
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event)
    {
        // The command object is built with this event's dispatcher, and nothing here keeps a
        // reference to it.
        new TEdit(event.getDispatcher());
    }
}
