/*
 * Sets the page and page count on the client's ContainerAssembler when that container is open. On
 * the wire this is the packet id, the page and the count, each an int, and the reader must read
 * them in that order.
 */
package appeng.common.network.packets;

import appeng.common.network.AppEngPacket;
import appeng.me.container.ContainerAssembler;

import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetworkManager;

/** Tells the client which assembler of the cluster its assembler screen shows, of how many. */
public class PacketUpdatePageNum extends AppEngPacket
{

	final int page, pageCount;

	@Override
	public void clientPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
		// Any other open container ignores the packet.
		if ( ((EntityPlayer) player).field_71070_bA instanceof ContainerAssembler )
		{
			ContainerAssembler ca = (ContainerAssembler) ((EntityPlayer) player).field_71070_bA;
			ca.page = page;
			ca.pageCount = pageCount;
		}
	}

	public PacketUpdatePageNum(DataInputStream stream) throws IOException
	{
		page = stream.readInt();
		pageCount = stream.readInt();
	}

	public PacketUpdatePageNum(int page, int pageCount) throws IOException
	{
		this.page = page;
		this.pageCount = pageCount;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream( bytes );

		data.writeInt( getPacketID() );
		// page goes before pageCount, the order the stream constructor reads them.
		data.writeInt( page );
		data.writeInt( pageCount );

		isChunkDataPacket = false;
		configureWrite( bytes.toByteArray() );
	}
}
