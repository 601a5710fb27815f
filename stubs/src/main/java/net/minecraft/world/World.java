// Stand-in for Minecraft's World: only what the mods use.
package net.minecraft.world;

public class World {
}
