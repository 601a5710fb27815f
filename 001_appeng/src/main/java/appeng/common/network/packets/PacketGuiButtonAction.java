/*
 * Runs one server-side button action for the container the player has open. The action is chosen
 * by a PlayerTileBtn value sent as a byte, followed by a string. Each case first checks the type
 * of the open container, so a packet that does not match the screen does nothing. The actions fill
 * the filter slots of a storage bus or partition editor from a cell's items, clear or pulse a
 * pattern encoder, or write the editor's filter, name and match mode onto a cell. Any exception
 * raised while handling is caught and dropped.
 */
package appeng.common.network.packets;

import appeng.api.IItemList;
import appeng.api.Util;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.network.AppEngPacket;
import appeng.me.CellInventoryHandler;
import appeng.me.container.ContainerPatternEncoder;
import appeng.me.container.ContainerPreformatter;
import appeng.me.container.ContainerStorageBus;
import appeng.me.tile.TilePartitioner;
import appeng.me.tile.TilePatternEncoder;
import appeng.me.tile.TileStorageBus;
import appeng.util.ItemList;

import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetworkManager;

public class PacketGuiButtonAction extends AppEngPacket
{

	/**
	 * Only PartitionEditorSet reads it, as the name to give the cell.
	 */
	final String name;
	final PlayerTileBtn action;

	public enum PlayerTileBtn
	{
		/**
		 * Packets carry the ordinal, so sender and receiver must share this exact order, and
		 * reordering the constants changes what existing values mean.
		 */
		PatternEncoderClear, PatternEncoderEncode, PartitionEditorSet, PartitionEditorSetByStorage, StorageBusSetByStorage,
	};

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
		try
		{
			EntityPlayerMP p = (EntityPlayerMP) player;

			switch (action)
			{
			case StorageBusSetByStorage:

				if ( p.field_71070_bA instanceof ContainerStorageBus )
				{
					ContainerStorageBus csb = (ContainerStorageBus) p.field_71070_bA;
					TileStorageBus tsb = (TileStorageBus) csb.getTile();
					// Only the first cell handler's items are used to fill the filter.
					List cells = tsb.getCellArray();

					if ( cells.size() > 0 )
					{
						IItemList l = ((IMEInventoryHandler) cells.get( 0 )).getAvailableItems();
						List list = l.getItems();

						// Items are copied into filter slots by index: with 5 slots and 3 items,
						// slots 0–2 receive the items and slots 3–4 are cleared. Items beyond the
						// slot count are ignored.
						for (int x = 0; x < tsb.storeable.func_70302_i_(); x++)
						{
							if ( x < list.size() )
								tsb.storeable.func_70299_a( x, (ItemStack) list.get( x ) );
							else
								tsb.storeable.func_70299_a( x, null );
						}
						// Pushes the changed filter slots out to the client.
						p.field_71070_bA.func_75142_b();
					}
				}

				break;
			case PartitionEditorSetByStorage:

				if ( p.field_71070_bA instanceof ContainerPreformatter )
				{
					ContainerPreformatter c = (ContainerPreformatter) p.field_71070_bA;
					ItemStack cell = c.tileEntity.cellinv.func_70301_a( 0 );
					// Only a basic storage cell in the first cell slot is read. With anything else
					// the filter slots are left as they are.
					if ( cell != null && Util.isBasicCell( cell ) )
					{
						IMEInventoryHandler sc = (CellInventoryHandler) Util.getBasicCell( cell );
						IItemList l = sc.getAvailableItems();

						List list = l.getItems();

						for (int x = 0; x < c.tileEntity.types.func_70302_i_(); x++)
						{
							if ( x < list.size() )
								c.tileEntity.types.func_70299_a( x, (ItemStack) list.get( x ) );
							else
								c.tileEntity.types.func_70299_a( x, null );
						}
						p.field_71070_bA.func_75142_b();
					}
				}

				break;
			case PatternEncoderClear:

				if ( p.field_71070_bA instanceof ContainerPatternEncoder )
				{
					ContainerPatternEncoder c = (ContainerPatternEncoder) p.field_71070_bA;
					c.getTile().clearConfig();
				}

				break;
			case PatternEncoderEncode:

				if ( p.field_71070_bA instanceof ContainerPatternEncoder )
				{
					ContainerPatternEncoder c = (ContainerPatternEncoder) p.field_71070_bA;
					c.getTile().pulseRedStone();

				}

				break;
			case PartitionEditorSet:

				if ( p.field_71070_bA instanceof ContainerPreformatter )
				{
					ContainerPreformatter c = (ContainerPreformatter) p.field_71070_bA;

					ItemStack cell = c.tileEntity.cellinv.func_70301_a( 0 );
					if ( cell != null && Util.isBasicCell( cell ) )
					{
						IMEInventoryHandler sc = (CellInventoryHandler) Util.getBasicCell( cell );
						if ( sc != null )
						{
							// The filter is gathered from the editor's type slots into a fresh
							// ItemList, and then the name and fuzzy flag are set. Marking the cell
							// inventory changed and sending slot 0's stack to the player makes the
							// client see the updated cell.
							sc.setPreformattedItems( c.tileEntity.types.getIMEI().getAvailableItems( new ItemList() ) );
							sc.setName( name );
							sc.setFuzzyPreformatted( c.tileEntity.mMode == TilePartitioner.MatchingMode.Fuzzy );
							c.tileEntity.cellinv.func_70296_d();
							p.func_71111_a( c, 0, cell );
						}
					}
					else
					{
						// With no valid cell present, the filter slots are emptied instead of
						// being written to a cell.
						for (int x = 0; x < c.tileEntity.types.func_70302_i_(); x++)
							c.tileEntity.types.func_70299_a( x, null );
						c.updateClient();
					}
				}

				break;
			}
		}
		catch (Exception e)
		{
		}
	}

	public PacketGuiButtonAction(DataInputStream stream) throws IOException
	{
		// The byte is turned back into a constant by indexing values(), which mirrors how the
		// sending constructor writes the ordinal.
		action = PlayerTileBtn.values()[stream.readByte()];
		name = stream.readUTF();
	}

	public PacketGuiButtonAction(PlayerTileBtn act, String msg) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream( bytes );

		action = act;

		data.writeInt( getPacketID() );
		data.writeByte( act.ordinal() );

		name = msg;
		// writeUTF only accepts strings whose encoded form fits in 65535 bytes.
		data.writeUTF( msg );

		isChunkDataPacket = false;
		configureWrite( bytes.toByteArray() );
	}
}
