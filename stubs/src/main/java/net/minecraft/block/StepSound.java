// Stand-in for Minecraft's StepSound: only the type the mods name (no sound).
package net.minecraft.block;

public class StepSound {
}
