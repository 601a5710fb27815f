package appeng.api.me.util;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;

public interface IMEInventory
{
	long storedItemTypes();

	long storedItemCount();

	long remainingItemTypes();

	long remainingItemCount();

	boolean containsItemType(IAEItemStack i);

	long getTotalItemTypes();

	long countOfItemType(IAEItemStack i);

	/** Returns what was not added, null when all was. */
	IAEItemStack addItems(IAEItemStack input);

	/** Returns what was taken, null when nothing. */
	IAEItemStack extractItems(IAEItemStack request);

	/**
	 * Adds into the given list and returns it, so one list can collect from several inventories.
	 */
	IItemList getAvailableItems(IItemList out);

	IItemList getAvailableItems();

	/** Like addItems without storing anything. */
	IAEItemStack calculateItemAddition(IAEItemStack input);

	/**
	 * The answer is at most maxNeeded.
	 */
	long getAvailableSpaceByItem(IAEItemStack i, long maxNeeded);
}
