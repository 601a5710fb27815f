/*
 * Asks the server to cancel crafting from the crafting monitor screen. The payload is one NBT
 * compound holding two item stacks under "A" and "B", written after the packet id with
 * CompressedStreamTools and read back the same way. On the server it acts only when the player's
 * open container is a ContainerCraftingMonitor with a non-null tc. It then cancels and triggers an
 * update.
 */
package appeng.common.network.packets;

import appeng.common.network.AppEngPacket;
import appeng.me.container.ContainerCraftingMonitor;

import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;

/** From the crafting monitor: cancel the sub-job "B" of the job "A" on the monitor's controller. */
public class PacketCancelCrafting extends AppEngPacket
{

	final NBTTagCompound data;

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
		EntityPlayerMP pmp = (EntityPlayerMP) player;
		// Any other open container makes the packet do nothing.
		if ( pmp.field_71070_bA instanceof ContainerCraftingMonitor )
		{
			ContainerCraftingMonitor cm = (ContainerCraftingMonitor) pmp.field_71070_bA;
			if ( cm.tc != null )
			{
				cm.tc.cancelCrafting( ItemStack.func_77949_a( data.func_74775_l( "A" ) ), ItemStack.func_77949_a( data.func_74775_l( "B" ) ) );
				// The update follows the cancel so the client sees the changed job list.
				cm.triggerUpdate();
			}
		}
	}

	public PacketCancelCrafting(DataInputStream stream) throws IOException
	{
		data = CompressedStreamTools.func_74796_a( stream );
	}

	public PacketCancelCrafting(NBTTagCompound data) throws IOException
	{
		this.data = data;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream dx = new DataOutputStream( bytes );
		dx.writeInt( getPacketID() );
		// Must match the reader's call in the stream constructor, since nothing else marks where
		// the compound ends.
		CompressedStreamTools.func_74799_a( data, dx );

		isChunkDataPacket = false;
		configureWrite( bytes.toByteArray() );
	}
}
