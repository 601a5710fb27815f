package appeng.api.me.tiles;

import net.minecraft.item.ItemStack;

public interface IPushable
{
	/** Returns what could not be pushed, null when all went. */
	ItemStack pushItem(ItemStack out);

	/**
	 * Lets callers test first, though pushItem still reports any remainder.
	 */
	boolean canPushItem(ItemStack out);
}
