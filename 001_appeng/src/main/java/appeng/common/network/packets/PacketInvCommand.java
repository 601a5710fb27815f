/*
 * Asks the server either to shift-click a whole group of slots in the open container or to set one
 * fake slot from the stack on the cursor. The target byte picks the group: 0 the hotbar, 1 the
 * player inventory, 2 every non-fake slot not on the player side, 3 the crafting grid. Targets 4
 * and 5 pick the fake slot whose number equals slot. Every matched slot sets forceUpdate before it
 * is acted on.
 */
package appeng.common.network.packets;

import appeng.common.network.AppEngPacket;
import appeng.gui.AppEngContainer;
import appeng.slot.AppEngSlot;
import appeng.slot.ISlotPlayerSide;
import appeng.slot.SlotCraftingMatrix;
import appeng.slot.SlotFake;
import appeng.slot.SlotPlayerHotBar;
import appeng.slot.SlotPlayerInv;

import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetworkManager;

public class PacketInvCommand extends AppEngPacket
{

	final public byte target;
	/**
	 * Only targets 4 and 5 use it; the other targets act on every slot in their group.
	 */
	final public short slot;

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
		EntityPlayerMP pmp = (EntityPlayerMP) player;
		Container c = pmp.field_71070_bA;
		if ( c != null && c instanceof AppEngContainer )
		{
			AppEngContainer aec = (AppEngContainer) c;
			for (Object s : aec.field_75151_b)
			{
				if ( s instanceof AppEngSlot )
				{
					AppEngSlot x = (AppEngSlot) s;

					if ( this.target == 0 && s instanceof SlotPlayerHotBar )
					{
						aec.forceUpdate = true;
						// func_82846_b is the container's shift-click transfer, and calling it for
						// each matching slot moves the group one slot at a time.
						aec.func_82846_b( pmp, x.field_75222_d );
					}
					else if ( this.target == 1 && s instanceof SlotPlayerInv )
					{
						aec.forceUpdate = true;
						aec.func_82846_b( pmp, x.field_75222_d );
					}
					else if ( this.target == 2 && !(x instanceof SlotFake) && !(s instanceof ISlotPlayerSide) )
					{
						aec.forceUpdate = true;
						aec.func_82846_b( pmp, x.field_75222_d );
					}
					else if ( this.target == 3 && s instanceof SlotCraftingMatrix )
					{
						aec.forceUpdate = true;
						aec.func_82846_b( pmp, x.field_75222_d );
					}
					else if ( this.target == 4 && s instanceof SlotFake )
					{
						// Compares with the slot's index in the container, not its index in its
						// own inventory.
						if ( x.field_75222_d == this.slot )
						{
							aec.forceUpdate = true;

							// An empty cursor returns at once, which ends the whole scan and not
							// just this slot.
							if ( pmp.field_71071_by.func_70445_o() == null )
								return;

							// The fake slot receives a copy of the cursor stack, so the held stack
							// is not used up.
							aec.func_75141_a( x.field_75222_d, pmp.field_71071_by.func_70445_o().func_77946_l() );
						}
					}
					else if ( this.target == 5 && s instanceof SlotFake )
					{
						if ( x.field_75222_d == this.slot )
						{
							aec.forceUpdate = true;

							if ( pmp.field_71071_by.func_70445_o() == null )
								return;

							ItemStack g = pmp.field_71071_by.func_70445_o().func_77946_l();
							// Target 5 differs from target 4 only in forcing the copy's size to 1:
							// holding 64 items puts a stack of 1 into the slot.
							g.field_77994_a = 1;
							aec.func_75141_a( x.field_75222_d, g );
						}
					}
				}
			}
		}
	}

	public PacketInvCommand(DataInputStream stream) throws IOException
	{
		this.target = stream.readByte();
		this.slot = stream.readShort();
	}

	public PacketInvCommand(byte targ, int slot) throws IOException
	{

		this.target = targ;
		// The slot number is narrowed to a short to fit the wire format.
		this.slot = (short) slot;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream( bytes );

		data.writeInt( getPacketID() );
		data.writeByte( this.target );
		data.writeShort( slot );

		isChunkDataPacket = false;
		configureWrite( bytes.toByteArray() );
	}

}
