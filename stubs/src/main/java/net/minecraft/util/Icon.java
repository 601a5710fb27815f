// Stand-in for Minecraft's Icon: only the type the mods name (nothing is drawn).
package net.minecraft.util;

public interface Icon {
}
