// Stand-in for FML's IPacketHandler. The parts implement it with the readable packet types or with
// the obfuscated ones (cg, dk); each form has a default that does nothing, and the network
// stand-in calls both, so the one a handler overrides is the one that runs.
package cpw.mods.fml.common.network;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

public interface IPacketHandler {
    default void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) {
    }

    default void onPacketData(unnamed.cg manager, unnamed.dk packet, Player player) {
    }
}
