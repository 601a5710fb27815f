/*
 * An AppEngSlot carrying the ISlotPlayerSide marker; it adds no behaviour of its own.
 */
package appeng.slot;

import net.minecraft.inventory.IInventory;

public class SlotPlayerHotBar extends AppEngSlot implements ISlotPlayerSide
{
	public SlotPlayerHotBar(IInventory inv, int idx, int x, int y) {
		super( inv, idx, x, y );
	}
}
