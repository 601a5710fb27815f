/*
 * Carries a bulk block-region update to the client and copies its "formed" flag onto every
 * assembler tile inside that region. The stream constructor parses the region with
 * Platform.parseBulkUpdate. The payload constructor only writes a prepared payload after the
 * packet ID and leaves bp null, so clientPacketData does nothing on an instance built that way.
 */
package appeng.common.network.packets;

import appeng.common.AppEng;
import appeng.common.network.AppEngPacket;
import appeng.me.tile.TileAssemblerMB;
import appeng.util.Platform;

import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.network.INetworkManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class PacketBulkMAC extends AppEngPacket
{

	final public Platform.bulkPacket bp;

	@SideOnly(Side.CLIENT)
	@Override
	public void clientPacketData(INetworkManager network, AppEngPacket packet, Player player)
	{
		if ( bp != null )
		{
			World world = AppEng.getInstance().SideProxy.getWorld();

			// The flag is read once and applied to every tile in the box, so all assemblers in the
			// region end up with the same state.
			boolean isFormed = bp.tc.func_74767_n( "formed" );

			// Bounds are inclusive at both ends, so a region whose min equals its max visits
			// exactly one block.
			for (int x = bp.min.x; x <= bp.max.x; ++x)
			{
				for (int y = bp.min.y; y <= bp.max.y; ++y)
				{
					for (int z = bp.min.z; z <= bp.max.z; ++z)
					{

						TileEntity te = world.func_72796_p( x, y, z );
						if ( te instanceof TileAssemblerMB )
						{
							((TileAssemblerMB) te).complete = isFormed;
							((TileAssemblerMB) te).markForUpdate();
						}
					}
				}
			}

		}
	}

	public PacketBulkMAC(DataInputStream stream) throws IOException
	{
		bp = Platform.parseBulkUpdate( stream );
	}

	public PacketBulkMAC(byte[] payload) throws IOException
	{
		bp = null;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream( bytes );

		data.writeInt( getPacketID() );

		// The payload is appended unchanged after the ID, so it must already be in the layout that
		// parseBulkUpdate reads.
		data.write( payload );

		isChunkDataPacket = false;
		configureWrite( bytes.toByteArray() );
	}

}
