/*
 * Treats a List of ItemStacks as storage with no size limit. Adding never leaves a remainder, so
 * simulateAdd always reports that everything fits.
 */
package appeng.util.inv;

import appeng.util.InventoryAdaptor;
import appeng.util.Platform;

import java.util.Iterator;
import java.util.List;

import net.minecraft.item.ItemStack;

/** A List of ItemStacks without size limits: equal items are summed into one entry. */
public class AdaptorList extends InventoryAdaptor
{
	final List<ItemStack> l;

	public AdaptorList(List s) {
		l = s;
	}

	@Override
	public ItemStack addItems(ItemStack is)
	{
		if ( is == null || is.field_77994_a <= 0 )
			return null;
		for (ItemStack x : l)
			if ( Platform.isSameItem(x, is) )
			{
				x.field_77994_a += is.field_77994_a;
				return null;
			}
		l.add(is.func_77946_l());
		return null;
	}

	@Override
	public ItemStack simulateAdd(ItemStack is)
	{
		return null;
	}

	@Override
	protected ItemStack remove(int how_many, ItemStack filter, boolean fuzzy, boolean modulate)
	{
		for (Iterator<ItemStack> i = l.iterator(); i.hasNext();)
		{
			ItemStack x = i.next();
			// Only the first matching entry is used: asking for 10 of an item held as 4 yields 4,
			// even if later entries also match. An entry brought to zero or below is removed from
			// the list.
			if ( filter == null || (fuzzy ? Platform.isSameItemFuzzy(x, filter) : Platform.isSameItem(x, filter)) )
			{
				ItemStack out = x.func_77946_l();
				out.field_77994_a = Math.min(how_many, x.field_77994_a);
				if ( modulate && (x.field_77994_a -= out.field_77994_a) <= 0 )
					i.remove();
				return out;
			}
		}
		return null;
	}
}
