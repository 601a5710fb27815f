package appeng.slot;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;

/** A slot of a crafting grid; a change makes the container work out the result again. */
public class SlotCraftingMatrix extends SlotNormal
{
	public SlotCraftingMatrix(Container c, IInventory inv, int idx, int x, int y) {
		// Passes null for SlotNormal's second argument.
		super( c, null, inv, idx, x, y );
	}
}
