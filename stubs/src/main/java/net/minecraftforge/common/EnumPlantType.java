// Stand-in for Forge's EnumPlantType: only the kind the mods name.
package net.minecraftforge.common;

public enum EnumPlantType {
    Crop
}
