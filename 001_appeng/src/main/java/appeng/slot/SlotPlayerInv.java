/*
 * An AppEngSlot tagged with the ISlotPlayerSide marker; it changes no slot behaviour.
 */
package appeng.slot;

import net.minecraft.inventory.IInventory;

public class SlotPlayerInv extends AppEngSlot implements ISlotPlayerSide
{
	public SlotPlayerInv(IInventory inv, int idx, int x, int y) {
		super( inv, idx, x, y );
	}
}
