/*
 * YAML settings read from the given config path: whether a forfeit counts as a loss (default
 * false) and a tick delay (default 300), each exposed through a getter.
 */
package com.pixelmonmod.trainercommands.config;

import com.pixelmonmod.pixelmon.api.config.api.data.ConfigPath;
import com.pixelmonmod.pixelmon.api.config.api.yaml.AbstractYamlConfig;

import info.pixelmon.repack.org.spongepowered.objectmapping.ConfigSerializable;

@ConfigSerializable
@ConfigPath("config/trainercommands/config.yml")
public class Config extends AbstractYamlConfig
{
    public boolean forfeitIsLoss = false;

    public int delayTicks = 300;

    public boolean isForfeitIsLoss() { return forfeitIsLoss; }

    public int getDelayTicks() { return delayTicks; }
}
