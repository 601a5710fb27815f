/*
 * Carries a terminal's item list in either direction, keeping the bytes after the packet id
 * unparsed in data. On the server, data names the view wanted; the terminal's NetworkedIMEI stores
 * it and every packet getDataPacket returns is sent back to the player. On the client, readPacket
 * takes the bytes and the container then updates. Both sides act only when the player's open
 * container is an IMENetworkContainer.
 */
package appeng.common.network.packets;

import appeng.common.AppEngConfiguration;
import appeng.common.network.AppEngPacket;
import appeng.interfaces.IMENetworkContainer;
import appeng.me.NetworkedIMEI;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

/**
 * A terminal's item list: to the server, the request (the view wanted); to the client, one page
 * of the list NetworkedIMEI.getDataPacket built. data is the payload after the packet id.
 */
public class PacketNMEInv extends AppEngPacket
{

	public final byte[] data;

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
		EntityPlayer p = (EntityPlayer) player;
		if ( p.field_71070_bA instanceof IMENetworkContainer )
		{
			try
			{
				DataInputStream stream = new DataInputStream( new ByteArrayInputStream( data ) );
				// data begins with an int that is skipped; the view name follows it.
				stream.readInt();
				NetworkedIMEI imei = ((IMENetworkContainer) p.field_71070_bA).GetNetworkIME();
				// An unknown name throws IllegalArgumentException, which this catch misses; handle
				// logs it and no list is sent.
				imei.requestItems = AppEngConfiguration.ViewItems.valueOf( stream.readUTF() );
				// Each element must be a Packet250CustomPayload, or the cast throws.
				for (Object o : imei.getDataPacket())
					PacketDispatcher.sendPacketToPlayer( (Packet250CustomPayload) o, player );
			}
			catch (IOException e)
			{
				// Too little data ends here with a stack trace and nothing is sent.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void clientPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
		EntityPlayer p = (EntityPlayer) player;
		if ( p.field_71070_bA instanceof IMENetworkContainer )
		{
			IMENetworkContainer c = (IMENetworkContainer) p.field_71070_bA;
			c.GetNetworkIME().readPacket( this );
			// update runs after readPacket so it sees the new list.
			c.update();
		}
	}

	public PacketNMEInv(DataInputStream stream) throws IOException
	{
		ByteArrayOutputStream rest = new ByteArrayOutputStream();
		// The payload has no length prefix, so every byte up to the end of the stream is kept.
		for (int b; (b = stream.read()) >= 0;)
			rest.write( b );
		data = rest.toByteArray();
	}

	public PacketNMEInv(byte[] payload) throws IOException
	{
		data = payload;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream( bytes );

		out.writeInt( getPacketID() );
		// Written raw after the id, so the reader must take the rest of the stream.
		out.write( payload );

		isChunkDataPacket = false;
		configureWrite( bytes.toByteArray() );
	}
}
