// Stand-in for Minecraft's IChunkProvider: only the type the mods name.
package net.minecraft.world.chunk;

public interface IChunkProvider {
}
