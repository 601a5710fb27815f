package appeng.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;

/** A filter slot: it holds a copy of what is clicked into it, and never gives an item back. */
public class SlotFake extends AppEngSlot
{
	public SlotFake(IInventory inv, int idx, int x, int y) {
		super( inv, idx, x, y );
	}

	@Override
	public boolean func_82869_a(EntityPlayer p)
	{
		// The player can never take from it.
		return false;
	}
}
