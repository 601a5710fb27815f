// Stand-in for Minecraft's NetHandler (a connection's packet handler): only a type here; there is no real network.
package net.minecraft.network.packet;

public abstract class NetHandler {
}
