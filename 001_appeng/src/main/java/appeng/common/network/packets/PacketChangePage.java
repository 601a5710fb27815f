/*
 * Lets the client step forward or back through pages of the open screen, with the work done on the
 * server. For an assembler container it finds the current tile's index in its cluster, moves by
 * direction, switches the container to the new assembler and sends back the new page number and
 * page count. For a crafting monitor it steps through the controller's job list instead and writes
 * the chosen job into the job slot.
 */
package appeng.common.network.packets;

import appeng.api.TileRef;
import appeng.api.exceptions.AppEngTileMissingException;
import appeng.common.network.AppEngPacket;
import appeng.me.container.ContainerAssembler;
import appeng.me.container.ContainerCraftingMonitor;
import appeng.me.crafting.AssemblerCluster;
import appeng.me.tile.TileAssembler;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetworkManager;

public class PacketChangePage extends AppEngPacket
{

	/**
	 * Any int is accepted, but an overshoot past either end jumps to the far end rather than
	 * wrapping by modulo: +5 from the last of 3 entries lands on 0.
	 */
	final public int direction;

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
		EntityPlayerMP pmp = (EntityPlayerMP) player;
		Container c = pmp.field_71070_bA;
		if ( c != null && c instanceof ContainerAssembler )
		{
			ContainerAssembler ca = (ContainerAssembler) c;
			TileAssembler ta = (TileAssembler) ca.getTile();
			if ( ta != null )
			{
				AssemblerCluster ac = (AssemblerCluster) ta.getCluster();

				int offset = -1;
				int ox = 0;
				// Tile references that cannot be resolved are skipped but still counted, so ox
				// stays aligned with the list positions that getAssembler uses.
				for (TileRef x : (List<TileRef>) ac.Assemblers)
				{
					try
					{
						if ( x.getTile() == ta )
							offset = ox;
					}
					catch (AppEngTileMissingException e)
					{
					}

					ox++;
				}

				// With 4 assemblers and the current one at index 3, +1 gives 4, which resets to 0;
				// index 0 with -1 gives -1, which becomes 3.
				offset = offset + direction;
				if ( offset < 0 )
					offset = ac.Assemblers.size() - 1;
				if ( offset >= ac.Assemblers.size() )
					offset = 0;

				TileAssembler nta = ac.getAssembler( offset );

				// Both the inventory wrapper and the container's tile are switched, so slots and
				// later getTile calls refer to the same assembler.
				ca.myinv.setInventory( nta );
				ca.setTile( nta );

				try
				{
					PacketDispatcher.sendPacketToPlayer( new PacketUpdatePageNum( offset, ac.Assemblers.size() ).getPacket(), player );
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}

		if ( c != null && c instanceof ContainerCraftingMonitor )
		{
			ContainerCraftingMonitor ca = (ContainerCraftingMonitor) c;
			TileController tc = ca.tc;
			if ( tc != null )
			{

				List jobs = tc.getJobList();

				// Returning on an empty list keeps jobs.get from running with no entries.
				if ( jobs.size() == 0 )
					return;

				int offset = -1;
				int ox = 0;
				for (ItemStack x : (List<ItemStack>) jobs)
				{
					// If the shown item matches more than one job, the last match wins, because
					// offset is overwritten on each hit.
					if ( Platform.isSameItem( x, ca.JobItem.func_70301_a( 0 ) ) )
						offset = ox;

					ox++;
				}

				offset = offset + direction;
				if ( offset < 0 )
					offset = jobs.size() - 1;
				if ( offset >= jobs.size() )
					offset = 0;

				ItemStack nextJob = (ItemStack) jobs.get( offset );

				ca.JobItem.func_70299_a( 0, nextJob );
				ca.updateClient();

			}
		}

	}

	public PacketChangePage(DataInputStream stream) throws IOException
	{
		direction = stream.readInt();
	}

	public PacketChangePage(int direction) throws IOException
	{

		this.direction = direction;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream( bytes );

		data.writeInt( getPacketID() );
		data.writeInt( direction );

		isChunkDataPacket = false;
		configureWrite( bytes.toByteArray() );
	}

}
