// Stand-in for Minecraft's EnumMovingObjectType.
package net.minecraft.util;

public enum EnumMovingObjectType {
    TILE, ENTITY
}
