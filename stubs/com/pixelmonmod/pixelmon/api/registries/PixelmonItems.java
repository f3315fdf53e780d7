// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon.api.registries;

import net.minecraft.item.Item;

public class PixelmonItems
{
    public static final Item trainer_editor = new Item();
    public static final Item chisel = new Item();
}
