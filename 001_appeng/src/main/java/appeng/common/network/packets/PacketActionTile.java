/*
 * Carries a block position, an action number and raw bytes from a client to the server. The sender
 * constructor writes the id, x, y, z, the action, the byte count and then the bytes. The stream
 * constructor reads them back in that order, after handle has read the id. On the server, the tile
 * at the position gets actionHandler with a stream over the bytes.
 */
package appeng.common.network.packets;

import appeng.common.base.AppEngTile;
import appeng.common.network.AppEngPacket;

import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetworkManager;
import net.minecraft.tileentity.TileEntity;

/** An action of a tile's screen (priority, limit, ...) with its bytes, for the tile on the server. */
public class PacketActionTile extends AppEngPacket
{

	final int x, y, z, action;
	final byte[] msg;

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
		EntityPlayerMP pmp = (EntityPlayerMP) player;
		TileEntity te = pmp.field_70170_p.func_72796_p( x, y, z );
		// Acts only on an AppEngTile whose centre (+0.5 on each axis) gives the player a
		// func_70092_e of at most 64; otherwise the packet is dropped without a reply.
		if ( te instanceof AppEngTile && pmp.func_70092_e( x + 0.5D, y + 0.5D, z + 0.5D ) <= 64.0D )
			((AppEngTile) te).actionHandler( pmp, action, new DataInputStream( new ByteArrayInputStream( msg ) ) );
	}

	public PacketActionTile(DataInputStream stream) throws IOException
	{
		x = stream.readInt();
		y = stream.readInt();
		z = stream.readInt();
		action = stream.readInt();
		// The length prefix sizes the array; a negative length or too few bytes throws, and handle
		// logs and drops the packet.
		msg = new byte[stream.readInt()];
		stream.readFully( msg );
	}

	public PacketActionTile(int x, int y, int z, int action, ByteArrayOutputStream msg) throws IOException
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.action = action;
		// Taken at construction, so later writes to msg are not sent.
		this.msg = msg.toByteArray();

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream( bytes );

		data.writeInt( getPacketID() );
		data.writeInt( x );
		data.writeInt( y );
		data.writeInt( z );
		data.writeInt( action );
		// The length goes before the bytes so the reader knows how many to take.
		data.writeInt( this.msg.length );
		data.write( this.msg );

		isChunkDataPacket = false;
		configureWrite( bytes.toByteArray() );
	}
}
