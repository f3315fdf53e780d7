/*
 * Checks that a reload with no config file writes one holding the defaults, and that a later
 * reload reads edited values back.
 */
package com.pixelmonmod.trainercommands.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

public class ConfigProxyTest
{
    private static final Path FILE = Paths.get("config/trainercommands/config.yml");

    @Test
    public void writesDefaultsThenReadsTheFileBack() throws IOException
    {
        // Removing the file first makes this reload take the write-defaults path.
        Files.deleteIfExists(FILE);
        ConfigProxy.reload();
        assertTrue(Files.exists(FILE));
        assertEquals(300, ConfigProxy.getConfig().getDelayTicks());
        assertFalse(ConfigProxy.getConfig().isForfeitIsLoss());

        // Both keys are overwritten, so each getter must show the file's value rather than a
        // default.
        Files.write(FILE, "delayTicks: 40\nforfeitIsLoss: true\n".getBytes());
        ConfigProxy.reload();
        assertEquals(40, ConfigProxy.getConfig().getDelayTicks());
        assertTrue(ConfigProxy.getConfig().isForfeitIsLoss());

        // Deleting and reloading restores the defaults for later tests.
        Files.delete(FILE);
        ConfigProxy.reload();
    }
}
