// Stand-in for Minecraft's EnumArmorMaterial: only the material the mods name.
package net.minecraft.item;

public enum EnumArmorMaterial {
    CHAIN
}
