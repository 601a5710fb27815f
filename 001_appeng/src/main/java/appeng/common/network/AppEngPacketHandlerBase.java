package appeng.common.network;

import appeng.common.AppEng;
import appeng.common.network.packets.*;

import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

/**
 * The packet types of the "AE" channel; a payload starts with the ordinal of its type, and the
 * rest is read by that packet's stream constructor.
 */
public class AppEngPacketHandlerBase
{
	/**
	 * The order is the wire format: each ordinal is the id both sides read. Add new types only at
	 * the end, and keep both sides on the same list.
	 */
	public enum PacketTypes
	{
		PACKET_NMEIINV(PacketNMEInv.class), PACKET_ACTION_TILE(PacketActionTile.class), PACKET_BULK_MAC(PacketBulkMAC.class),
		PACKET_CANCEL_CRAFTING(PacketCancelCrafting.class), PACKET_CHANGE_PAGE(PacketChangePage.class),
		PACKET_CONFIGURE_TILE(PacketConfigureTile.class), PACKET_CRAFTING_MONITOR(PacketCraftingMonitor.class),
		PACKET_GUI_BUTTON_ACTION(PacketGuiButtonAction.class), PACKET_INV_COMMAND(PacketInvCommand.class),
		PACKET_NEI_RECIPE(PacketNEIRecipe.class), PACKET_UPDATE_PAGE_NUM(PacketUpdatePageNum.class);

		final Class<? extends AppEngPacket> packetClass;

		PacketTypes(Class<? extends AppEngPacket> c) {
			packetClass = c;
		}

		public static PacketTypes getPacketType(Class c)
		{
			for (PacketTypes t : values())
				if ( t.packetClass == c )
					return t;
			// null for a class that is not listed.
			return null;
		}
	}

	/** Builds the packet a payload holds and hands it to the side's handler method; a bad payload is logged and dropped. */
	protected void handle(INetworkManager manager, Packet250CustomPayload packet, Player player, boolean client)
	{
		try
		{
			DataInputStream stream = new DataInputStream( new ByteArrayInputStream( packet.data ) );
			// Each packet class needs a public constructor taking a DataInputStream. An id out of
			// range, a missing constructor or a short stream throws and ends in the catch below.
			AppEngPacket pack = PacketTypes.values()[stream.readInt()].packetClass.getConstructor( DataInputStream.class ).newInstance( stream );
			if ( client )
				pack.clientPacketData( manager, pack, player );
			else
				pack.serverPacketData( manager, pack, player );
		}
		catch (Exception e)
		{
			// The packet is dropped; nothing is sent back.
			AppEng.log( "Bad AE packet: " + e );
		}
	}
}
