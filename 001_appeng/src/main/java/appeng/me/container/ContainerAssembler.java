package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileAssembler;
import appeng.slot.SlotRestrictedInput;
import appeng.util.inv.WrapperChainedInventory;

import java.util.ArrayList;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * An assembler's pattern slots; the pages (PacketChangePage) switch myinv to another assembler
 * of the same cluster, page of pageCount.
 */
public class ContainerAssembler extends AppEngContainer
{
	public WrapperChainedInventory myinv = new WrapperChainedInventory( new ArrayList() );
	public int page, pageCount = 1;

	public ContainerAssembler(InventoryPlayer ip, TileAssembler te) {
		super( ip.field_70458_d, te );
		// Slots are built from the inventory's size when the screen opens; a page change swaps
		// what myinv holds, not how many slots there are.
		myinv.setInventory( te );
		for (int i = 0; i < myinv.func_70302_i_(); i++)
			func_75146_a( new SlotRestrictedInput( SlotRestrictedInput.PlaceableItemType.ENCODED_PATTERN, myinv, i, 8 + i % 9 * 18, 18 + i / 9 * 18 ) );
		// With 27 pattern slots the player's inventory starts at 32 + 3 * 18 = 86.
		bindPlayerInventory( ip, 32 + (myinv.func_70302_i_() + 8) / 9 * 18 );
	}
}
