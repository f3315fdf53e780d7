// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon.api.config.api.yaml;

public abstract class AbstractYamlConfig
{
}
