// Stand-in for the host, not the real API.
package net.minecraft.item;

public class Item
{
}
