// Stand-in for Minecraft's ChunkCoordIntPair: only what the mods use.
package net.minecraft.world;

public class ChunkCoordIntPair {
    /** chunkXPos, chunkZPos */
    public final int field_77276_a, field_77275_b;

    public ChunkCoordIntPair(int x, int z) {
        field_77276_a = x;
        field_77275_b = z;
    }
}
