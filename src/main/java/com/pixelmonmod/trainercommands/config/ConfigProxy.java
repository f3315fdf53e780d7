package com.pixelmonmod.trainercommands.config;

import com.pixelmonmod.pixelmon.api.config.api.yaml.YamlConfigFactory;
import com.pixelmonmod.trainercommands.TrainerCommands;

import java.io.IOException;

/**
 * Holds the Config last loaded from its YAML file; a failed reload keeps the one before.
 */
public class ConfigProxy
{
    /**
     * Null until a reload succeeds, so getConfig can return null before then.
     */
    private static Config config;

    public static void reload()
    {
        try
        {
            config = YamlConfigFactory.getInstance(Config.class);
        }
        catch (IOException e)
        {
            TrainerCommands.LOGGER.error("Could not load the TrainerCommands config.", e);
        }
    }

    public static Config getConfig()
    {
        return config;
    }
}
