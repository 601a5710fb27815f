// Stand-in for FML's IConnectionHandler: the stand-in has no connections; the host tells it of a login (NetworkRegistry.playerLoggedIn).
package cpw.mods.fml.common.network;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.NetHandler;

public interface IConnectionHandler {
    /**
     * FML declares more connection callbacks; only login exists here.
     */
    void playerLoggedIn(Player player, NetHandler netHandler, INetworkManager manager);
}
