// Stand-in for Forge's ChunkWatchEvent: only what the mods use.
package net.minecraftforge.event.world;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraftforge.event.Event;

public class ChunkWatchEvent extends Event {
    public final ChunkCoordIntPair chunk;
    public final EntityPlayerMP player;

    public ChunkWatchEvent(ChunkCoordIntPair chunk, EntityPlayerMP player) {
        this.chunk = chunk;
        this.player = player;
    }

    public static class Watch extends ChunkWatchEvent {
        public Watch(ChunkCoordIntPair chunk, EntityPlayerMP player) {
            super(chunk, player);
        }
    }
}
