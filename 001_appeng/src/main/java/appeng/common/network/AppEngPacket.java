package appeng.common.network;

import cpw.mods.fml.common.network.Player;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

/**
 * Base of every packet on the "AE" channel: the sender constructor writes getPacketID() and its
 * fields, then hands the bytes to configureWrite; the reader constructor gets the rest of the
 * stream after the id.
 */
public abstract class AppEngPacket
{
	protected boolean isChunkDataPacket;
	private byte[] data;

	public int getPacketID()
	{
		// The id is the class's ordinal in PacketTypes, so reordering that enum changes the ids on
		// the wire. A class not listed there throws NullPointerException here.
		return AppEngPacketHandlerBase.PacketTypes.getPacketType( getClass() ).ordinal();
	}

	protected void configureWrite(byte[] data)
	{
		this.data = data;
	}

	public Packet250CustomPayload getPacket()
	{
		// data stays null until the sender constructor calls configureWrite.
		Packet250CustomPayload p = new Packet250CustomPayload( "AE", data );
		p.field_73287_r = isChunkDataPacket;
		return p;
	}

	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
	}

	public void clientPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
	}
}
