// Stand-in for Minecraft's INetworkManager: only a type here; there is no real network.
package net.minecraft.network;

public interface INetworkManager {
}
