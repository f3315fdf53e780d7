// Stand-in for the host, not the real API.
package com.mojang.brigadier;

import com.pixelmonmod.pixelmon.command.PixelCommand;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S>
{
    /**
     * A flat name map in this stub; brigadier keeps a node tree.
     */
    public final Map<String, PixelCommand> commands = new HashMap<>();
}
