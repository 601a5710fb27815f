package appeng.interfaces;

import appeng.api.IAEItemStack;

import net.minecraft.item.ItemStack;

public interface ISharedTagCompoundCache
{
	/**
	 * Call with the slot count before getItem, so the cache covers every slot.
	 */
	void checkCacheSetup(int slots);

	/** The cached stack for the slot, null for a null stack. */
	IAEItemStack getItem(int slot, ItemStack is);
}
