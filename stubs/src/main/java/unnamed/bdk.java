// Stand-in for Minecraft's NetClientHandler (obfuscated name bdk): a custom payload packet sent
// reaches the server handlers of its channel, in this process, from the player on the server.
package unnamed;

import cpw.mods.fml.common.network.NetworkRegistry;

public class bdk {
    private final sq serverPlayer;

    public bdk(sq serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    /** addToSendQueue */
    public void c(ei packet) {
        if (packet instanceof dk) NetworkRegistry.instance().deliver(((dk) packet).a, ((dk) packet).c, false, serverPlayer);
    }
}
