package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileCondenser;
import appeng.slot.AppEngSlot;
import appeng.slot.SlotOutput;

import net.minecraft.entity.player.InventoryPlayer;

/** The condenser: the slot items are condensed from, the output slot, the player's inventory. */
public class ContainerCondenser extends AppEngContainer
{
	public ContainerCondenser(InventoryPlayer ip, TileCondenser te) {
		super( ip.field_70458_d, te );
		func_75146_a( new AppEngSlot( te, 0, 51, 52 ) );
		// Slot 0 of the tile is the input and slot 1 the output.
		func_75146_a( new SlotOutput( te, 1, 105, 52, -1 ) );
		bindPlayerInventory( ip, 115 );
	}
}
