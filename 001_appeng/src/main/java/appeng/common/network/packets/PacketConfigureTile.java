/*
 * Sends a name/value setting for the tile at a block position from client to server. The server
 * applies it only if the tile is configurable and the player is near enough. The coordinates
 * travel as three ints, followed by a compressed NBT tag holding the pair under the keys "n" and
 * "v". The stream constructor must read these in the order the sending constructor writes them.
 */
package appeng.common.network.packets;

import appeng.api.me.tiles.IConfigureableTile;
import appeng.common.network.AppEngPacket;

import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.tileentity.TileEntity;

public class PacketConfigureTile extends AppEngPacket
{

	int x, y, z;
	String name;
	String value;

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
		EntityPlayerMP pmp = (EntityPlayerMP) player;

		TileEntity te = pmp.field_70170_p.func_72796_p( this.x, this.y, this.z );
		// func_70092_e gives the squared distance to the block's centre, so the 64.0 limit allows
		// up to 8 blocks away.
		if ( te != null && te instanceof IConfigureableTile && pmp.func_70092_e( this.x + 0.5D, this.y + 0.5D, this.z + 0.5D ) <= 64.0D )
		{
			IConfigureableTile ct = (IConfigureableTile) te;

			ct.setConfiguration( name, value );

			// After the setting is applied, the block at the tile's own coordinates is marked for
			// update so clients receive the change.
			te.field_70331_k.func_72845_h( te.field_70329_l, te.field_70330_m, te.field_70327_n );

		}
	}

	public PacketConfigureTile(DataInputStream stream) throws IOException
	{

		this.x = stream.readInt();
		this.y = stream.readInt();
		this.z = stream.readInt();

		// The tag follows the three coordinate ints, so it can only be read after them.
		NBTTagCompound c = CompressedStreamTools.func_74796_a( stream );
		this.name = c.func_74779_i( "n" );
		this.value = c.func_74779_i( "v" );
	}

	public PacketConfigureTile(int x, int y, int z, String name, String value) throws IOException
	{

		this.x = x;
		this.y = y;
		this.z = z;

		this.name = name;
		this.value = value;

		NBTTagCompound c = new NBTTagCompound();
		c.func_74778_a( "n", name );
		c.func_74778_a( "v", value );

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream( bytes );

		data.writeInt( getPacketID() );
		data.writeInt( x );
		data.writeInt( y );
		data.writeInt( z );

		CompressedStreamTools.func_74799_a( c, data );

		isChunkDataPacket = true;
		configureWrite( bytes.toByteArray() );
	}
}
