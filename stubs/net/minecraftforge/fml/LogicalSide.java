// Stand-in for the host, not the real API.
package net.minecraftforge.fml;

public enum LogicalSide
{
    SERVER, CLIENT
}
