/*
 * Changes only how the wrapped inventory is listed: each slot's entry comes from a shared tag
 * cache instead of a fresh conversion. All other operations are inherited.
 */
package appeng.me;

import appeng.api.IItemList;
import appeng.interfaces.ISharedTagCompoundCache;
import appeng.util.InventoryAdaptor;
import appeng.util.ItemList;

import net.minecraft.inventory.IInventory;

public class MEICachedInventoryWrapper extends MEIInventoryWrapper
{

	ISharedTagCompoundCache ic;

	public MEICachedInventoryWrapper(ISharedTagCompoundCache tagCache, IInventory inv, InventoryAdaptor adaptor) {
		super(inv, adaptor);
		ic = tagCache;
	}

	@Override
	public IItemList getAvailableItems(IItemList out)
	{
		// The cache is sized to the slot count before the loop, so getItem can be called with
		// every slot index.
		ic.checkCacheSetup(target.func_70302_i_());

		// out must be an ItemList, or the cast inside this loop throws.
		for (int x = 0; x < target.func_70302_i_(); x++)
		{
			((ItemList) out).add(ic.getItem(x, target.func_70301_a(x)));
		}
		return out;
	}
}
