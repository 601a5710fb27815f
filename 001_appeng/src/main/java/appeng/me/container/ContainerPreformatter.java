package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TilePartitioner;
import appeng.slot.SlotFake;
import appeng.slot.SlotRestrictedInput;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;

/** The partitioner: the cell slot, 64 filter slots (8 rows of 8) for the partition, the player's inventory. */
public class ContainerPreformatter extends AppEngContainer
{
	public TilePartitioner tileEntity;
	public Slot s;

	public ContainerPreformatter(InventoryPlayer ip, TilePartitioner te) {
		super( ip.field_70458_d, te );
		tileEntity = te;
		s = func_75146_a( new SlotRestrictedInput( SlotRestrictedInput.PlaceableItemType.STORAGE_CELLS, te.cellinv, 0, 152, 8 ) );
		// Eight filter slots per row, 18 pixels apart: slot 9 is column 1 of row 1, at x 26, y 50.
		for (int i = 0; i < te.types.func_70302_i_(); i++)
			func_75146_a( new SlotFake( te.types, i, 8 + i % 8 * 18, 32 + i / 8 * 18 ) );
		bindPlayerInventory( ip, 182 );
	}

	/** No type in the partition: the screen offers "Clear" instead of "Format". */
	public boolean isEmpty()
	{
		// Any filled filter slot counts as a type. With no filter slots at all, the partition
		// counts as empty.
		for (int i = 0; i < tileEntity.types.func_70302_i_(); i++)
			if ( tileEntity.types.func_70301_a( i ) != null )
				return false;
		return true;
	}
}
