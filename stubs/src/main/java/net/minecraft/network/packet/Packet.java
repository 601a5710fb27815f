// Stand-in for Minecraft's Packet: only what the mods use.
package net.minecraft.network.packet;

public abstract class Packet {
    /** isChunkDataPacket */
    public boolean field_73287_r;
}
