// Stand-in for Forge's ForgeDirection: only the directions the mods name.
package net.minecraftforge.common;

public enum ForgeDirection {
    NORTH, SOUTH, WEST, EAST
}
