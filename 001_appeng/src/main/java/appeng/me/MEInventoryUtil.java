/*
 * Counts and pulls single items out of a backing inventory so a recipe can be fulfilled. The
 * no-argument constructor makes an unlimited source that reports a fixed count and hands out
 * copies. Otherwise counts are summed over stored items matching by ore, and extraction tries an
 * exact one-item match first. If that fails, it tries same-ore substitutes that still let the
 * recipe produce the expected output.
 */
package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryUtil;
import appeng.util.ItemList;
import appeng.util.Platform;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class MEInventoryUtil implements IMEInventoryUtil {
	
	/**
	 * The null check means a non-infinite instance always has a source to read from.
	 */
	public MEInventoryUtil(IMEInventory mei){
		if(mei==null) throw new NullPointerException();
		src = mei;
	}
	
	public MEInventoryUtil() {
		infinite = true;
	}

	boolean infinite;
	IMEInventory src;

	@Override
	public long getItemCountByType(IAEItemStack is)
	{
		// Unlimited mode reports a flat 99999 without reading any inventory.
		if ( infinite )
			return 99999;
		
		ItemList aitems = (ItemList) src.getAvailableItems();
		long total = 0;
		// Sums every stored entry that matches by ore, so several variants of one ore entry all
		// add to the total.
		for (IAEItemStack x : (Iterable<IAEItemStack>) aitems)
			if (x.sameOre(is))
				total += x.getStackSize();
		return total;
	}

	@Override
	public ItemStack extractItemsByRecipe(World w, IRecipe r, ItemStack output,
			InventoryCrafting ci, ItemStack providedTemplate, int slot)
	{
		if ( providedTemplate == null )
			return null;
		
		if ( infinite )
		{
			// Unlimited mode gives out a one-item copy of the template and removes nothing.
			ItemStack tmp = Platform.cloneItemStack(providedTemplate);
			tmp.field_77994_a = 1;
			return tmp;
		}
		
		ItemStack req = Platform.cloneItemStack(providedTemplate);
		req.field_77994_a = 1;
		ItemStack extracted = Platform.extractItems(src, req);
		if (extracted != null)
			return extracted;

		IItemList aitems = null;
		int OreID = Platform.getOreID(providedTemplate);
		// Substitutes are only tried when the template has an ore ID or when either of the two
		// template checks passes; other templates fall through to null.
		if (OreID != -1  || providedTemplate.func_77942_o() || providedTemplate.func_77984_f())
		{
			if (aitems == null)
				aitems = src.getAvailableItems();
			for (IAEItemStack x : (Iterable<IAEItemStack>) aitems )
			{
				ItemStack sh = Platform.getSharedItemStack(x);
				
				// An item identical to the recipe output is skipped so the output is never used as
				// its own ingredient.
				if ( x.sameOre(OreID) && !Platform.isSameItem(sh,output) )
				{
					ItemStack cp = Platform.cloneItemStack(sh);
					cp.field_77994_a = 1;
					// Each candidate is placed into the grid slot so the recipe can be re-checked
					// with it; the next line puts the template back before trying another.
					ci.func_70299_a(slot, cp);
					if (r.func_77569_a(ci, w) && Platform.isSameItem(r.func_77572_b(ci), output))
						return Platform.extractItems(src, cp);
					ci.func_70299_a(slot, providedTemplate);
				}
			}
		}
		return null;
	}
}
