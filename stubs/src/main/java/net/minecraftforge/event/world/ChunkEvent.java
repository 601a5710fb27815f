// Stand-in for Forge's ChunkEvent: only what the mods use.
package net.minecraftforge.event.world;

import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.event.Event;

/**
 * Extends Event, not WorldEvent as in Forge.
 */
public class ChunkEvent extends Event {
    private final Chunk chunk;

    public ChunkEvent(Chunk chunk) {
        this.chunk = chunk;
    }

    public Chunk getChunk() {
        return chunk;
    }

    public static class Load extends ChunkEvent {
        public Load(Chunk chunk) {
            super(chunk);
        }
    }
}
