package appeng.slot;

import net.minecraft.inventory.IInventory;

/** A player slot that is locked while its item is in use (the held wireless terminal). */
public class SlotDisabled extends SlotInaccessable implements ISlotPlayerSide
{
	public SlotDisabled(IInventory inv, int idx, int x, int y) {
		// Keeps SlotInaccessable's locks: nothing goes in or comes out.
		super( inv, idx, x, y );
	}
}
