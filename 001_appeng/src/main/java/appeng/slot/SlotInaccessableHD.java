package appeng.slot;

import net.minecraft.inventory.IInventory;

/** An inaccessible slot whose screen shows the full stack size (the crafting monitor's counts). */
public class SlotInaccessableHD extends SlotInaccessable
{
	public SlotInaccessableHD(IInventory inv, int idx, int x, int y) {
		// Behaves as SlotInaccessable in every check.
		super( inv, idx, x, y );
	}
}
