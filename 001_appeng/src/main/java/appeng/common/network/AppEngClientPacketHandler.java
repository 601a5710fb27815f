/*
 * Client entry of the "AE" channel: each payload goes to the shared handle with client set to
 * true, so the packet's clientPacketData runs.
 */
package appeng.common.network;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

public class AppEngClientPacketHandler extends AppEngPacketHandlerBase implements IPacketHandler
{
	@Override
	public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player)
	{
		handle( manager, packet, player, true );
	}
}
