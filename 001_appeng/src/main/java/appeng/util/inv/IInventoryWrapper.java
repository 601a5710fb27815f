package appeng.util.inv;

import net.minecraft.item.ItemStack;

/** A view of an inventory that may refuse to give up a slot's stack. */
public interface IInventoryWrapper
{
	/**
	 * Returning false means the stack in that slot must stay.
	 */
	boolean canRemoveItemFromSlot(int slot, ItemStack stack);
}
