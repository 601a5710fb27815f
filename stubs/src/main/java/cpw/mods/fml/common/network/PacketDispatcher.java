// Stand-in for FML's PacketDispatcher: a custom payload packet sent to the server reaches the
// server handlers of its channel, one sent to players reaches the client handlers, in this process.
package cpw.mods.fml.common.network;

import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;

public class PacketDispatcher {
    public static void sendPacketToServer(Packet packet) {
        send(packet, false, null);
    }

    public static void sendPacketToPlayer(Packet packet, Player player) {
        send(packet, true, player);
    }

    public static void sendPacketToAllPlayers(Packet packet) {
        send(packet, true, null);
    }

    public static void sendPacketToAllInDimension(Packet packet, int dimension) {
        // Dimension ignored; FML sends only to that dimension's players.
        send(packet, true, null);
    }

    public static void sendPacketToAllInDimension(unnamed.ei packet, int dimension) {
        if (packet instanceof unnamed.dk) {
            unnamed.dk p = (unnamed.dk) packet;
            NetworkRegistry.instance().deliver(p.a, p.c, true, null);
        }
    }

    private static void send(Packet packet, boolean toClient, Player player) {
        if (packet instanceof Packet250CustomPayload) {
            Packet250CustomPayload p = (Packet250CustomPayload) packet;
            NetworkRegistry.instance().deliver(p.channel, p.data, toClient, player);
        }
    }

    public static void sendPacketToAllAround(double x, double y, double z, double range, int dimension, Packet packet) {
        // Position, range and dimension ignored too, unlike FML.
        send(packet, true, null);
    }
}
