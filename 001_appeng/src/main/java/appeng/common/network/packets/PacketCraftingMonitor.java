/*
 * Sends the contents of the crafting monitor's slots from server to client as one NBT tag. The
 * tag's "#" entry holds the entry count, and each "#"+index subtag holds one stack, with its own
 * "#" entry giving the stack size. The client fills the slots in order and empties any slot whose
 * subtag is missing.
 */
package appeng.common.network.packets;

import appeng.common.AppEng;
import appeng.common.network.AppEngPacket;
import appeng.gui.AppEngContainer;
import appeng.me.container.ContainerCraftingMonitor;

import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;

public class PacketCraftingMonitor extends AppEngPacket
{

	final NBTTagCompound data;

	@SideOnly(Side.CLIENT)
	@Override
	public void clientPacketData(INetworkManager network, AppEngPacket packet, Player player)
	{
		AppEngContainer gs = AppEng.getInstance().SideProxy.getContainer();
		if ( gs instanceof ContainerCraftingMonitor )
		{
			int num = data.func_74762_e( "#" );
			List slots = ((ContainerCraftingMonitor) gs).field_75151_b;
			// The loop stops at the smaller of the slot count and the sent count, so extra entries
			// are dropped and extra slots keep their contents.
			for (int x = 0; x < slots.size() && x < num; x++)
			{
				if ( data.func_74764_b( "#" + x ) )
				{
					NBTTagCompound tc = data.func_74775_l( "#" + x );
					ItemStack is = ItemStack.func_77949_a( tc );
					// The size comes from the subtag's "#" entry and replaces whatever count
					// func_77949_a restored.
					is.field_77994_a = tc.func_74762_e( "#" );
					((Slot) slots.get( x )).func_75215_d( is );
				}
				else
					((Slot) slots.get( x )).func_75215_d( null );
			}
		}
	}

	/**
	 * On the receiving side the whole payload after the ID is this single tag.
	 */
	public PacketCraftingMonitor(DataInputStream stream) throws IOException
	{
		data = CompressedStreamTools.func_74796_a( stream );
	}

	public PacketCraftingMonitor(NBTTagCompound data) throws IOException
	{
		this.data = data;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream dx = new DataOutputStream( bytes );
		dx.writeInt( getPacketID() );
		CompressedStreamTools.func_74799_a( data, dx );

		isChunkDataPacket = false;
		configureWrite( bytes.toByteArray() );
	}

}
