package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileStorageBus;
import appeng.slot.SlotFake;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;

/** The storage bus: filter slots (rows of 9) for what it may store, the player's inventory. */
public class ContainerStorageBus extends AppEngContainer
{
	public ContainerStorageBus(InventoryPlayer ip, TileStorageBus te, IInventory inv) {
		super( ip.field_70458_d, te );
		// Nine filter slots per row, 18 pixels apart: slot 10 is column 1 of row 1, at x 26, y 36.
		for (int i = 0; i < inv.func_70302_i_(); i++)
			func_75146_a( new SlotFake( inv, i, 8 + i % 9 * 18, 18 + i / 9 * 18 ) );
		bindPlayerInventory( ip, 140 );
	}
}
