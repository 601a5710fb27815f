package appeng.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** Base of the mod's slots. */
public class AppEngSlot extends Slot
{
	public AppEngSlot(IInventory inv, int idx, int x, int y) {
		super( inv, idx, x, y );
	}

	/** Takes what its inventory takes in that slot. */
	@Override
	public boolean func_75214_a(ItemStack is)
	{
		// Defers to the inventory's own check for this slot index.
		return field_75224_c.func_94041_b( field_75225_a, is );
	}
}
