// Stand-in for the host, not the real API.
package net.minecraft.util;

public enum Hand
{
    MAIN_HAND, OFF_HAND
}
