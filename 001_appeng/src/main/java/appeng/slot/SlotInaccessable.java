package appeng.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** Only shows its item: nothing goes in, nothing comes out. */
public class SlotInaccessable extends AppEngSlot
{
	public SlotInaccessable(IInventory inv, int idx, int x, int y) {
		super( inv, idx, x, y );
	}

	@Override
	public boolean func_75214_a(ItemStack is)
	{
		// Nothing can be put in; with taking also blocked the slot only shows.
		return false;
	}

	@Override
	public boolean func_82869_a(EntityPlayer p)
	{
		return false;
	}
}
