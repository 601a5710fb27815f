package appeng.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** Items can only be taken out; icon is the background icon shown when empty (-1 for none). */
public class SlotOutput extends AppEngSlot
{
	final int icon;

	public SlotOutput(IInventory inv, int idx, int x, int y, int icon) {
		super( inv, idx, x, y );
		this.icon = icon;
	}

	/**
	 * False for every stack, null included: this is what keeps items from going in.
	 */
	@Override
	public boolean func_75214_a(ItemStack is)
	{
		return false;
	}
}
