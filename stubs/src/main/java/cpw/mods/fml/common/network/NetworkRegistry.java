// Stand-in for FML's NetworkRegistry: keeps the packet channels (one handler list for each side)
// and the GUI handlers. A packet sent on one side reaches the handlers of the other side at once,
// in this process; there is no real network.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import net.minecraft.network.packet.Packet250CustomPayload;

public class NetworkRegistry {
    private static final NetworkRegistry INSTANCE = new NetworkRegistry();
    private final Map<String, List<IPacketHandler>> serverHandlers = new HashMap<String, List<IPacketHandler>>();
    private final Map<String, List<IPacketHandler>> clientHandlers = new HashMap<String, List<IPacketHandler>>();
    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

    public static NetworkRegistry instance() {
        return INSTANCE;
    }

    /** Registers a handler for packets that reach the given side on the channel. */
    public void registerChannel(IPacketHandler handler, String channel, boolean clientSide) {
        Map<String, List<IPacketHandler>> map = clientSide ? clientHandlers : serverHandlers;
        // No name check here; FML rejects an empty channel name or one over 16 characters with an
        // exception.
        if (!map.containsKey(channel)) map.put(channel, new ArrayList<IPacketHandler>());
        map.get(channel).add(handler);
        Loader.record("packet channel", channel + (clientSide ? " (client)" : " (server)") + " -> " + handler.getClass().getSimpleName());
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
        Loader.record("GUI handler", handler.getClass().getName().replaceAll(".*\\.", ""));
    }

    public IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(mod);
    }

    /** Hands a packet to the handlers of its channel on one side; returns how many handlers got it. */
    public int deliver(String channel, byte[] data, boolean toClient, Player player) {
        List<IPacketHandler> handlers = (toClient ? clientHandlers : serverHandlers).get(channel);
        if (handlers == null) return 0;
        if (toClient && heldForClient != null) {
            heldForClient.add(new Object[] { channel, data, player });
            return handlers.size();
        }
        if ((toClient ? clientPlayer : serverPlayer) != null) player = toClient ? clientPlayer : serverPlayer;
        FMLCommonHandler.instance().enterSide(toClient);
        try {
            for (IPacketHandler handler : handlers) {
                // Handlers get a null manager; FML passes the connection's network manager.
                handler.onPacketData(null, new Packet250CustomPayload(channel, data == null ? null : data.clone()), player);
                unnamed.dk packet = new unnamed.dk();
                packet.a = channel;
                packet.c = data == null ? null : data.clone();
                packet.b = packet.c == null ? 0 : packet.c.length;
                handler.onPacketData(null, packet, player);
            }
        } finally {
            FMLCommonHandler.instance().leaveSide();
        }
        return handlers.size();
    }

    /** Host: the client's player, and the same player as the server sees it; handlers get the one on their side. */
    public Player clientPlayer, serverPlayer;

    private final List<IConnectionHandler> connectionHandlers = new ArrayList<IConnectionHandler>();

    public void registerConnectionHandler(IConnectionHandler handler) {
        connectionHandlers.add(handler);
        Loader.record("connection handler", handler.getClass().getSimpleName());
    }

    /** Host: a player logged in to the server; every connection handler is told (no connection, so no handler or manager). */
    public void playerLoggedIn(Player player) {
        for (IConnectionHandler handler : connectionHandlers) handler.playerLoggedIn(player, null, null);
    }

    /** Packets for the client while it opens a screen; it reads them once the screen is open. */
    private List<Object[]> heldForClient;

    public void holdClientPackets() {
        heldForClient = new ArrayList<Object[]>();
    }

    public void releaseClientPackets() {
        List<Object[]> held = heldForClient;
        heldForClient = null;
        if (held != null) for (Object[] p : held) deliver((String) p[0], (byte[]) p[1], true, (Player) p[2]);
    }
}
