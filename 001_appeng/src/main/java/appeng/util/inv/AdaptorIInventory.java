/*
 * Moves items into and out of an IInventory slot by slot. addItems and simulateAdd share add,
 * which writes slots only when modulate is true. add tops up stacks of the same item before it
 * uses empty slots the inventory accepts, and remove gathers from matching slots in order until
 * how_many is met. Both return what is left or taken, null for nothing.
 */
package appeng.util.inv;

import appeng.util.InventoryAdaptor;
import appeng.util.Platform;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class AdaptorIInventory extends InventoryAdaptor
{
	final IInventory inv;

	public AdaptorIInventory(IInventory target) {
		inv = target;
	}

	ItemStack add(ItemStack in, boolean modulate)
	{
		if ( in == null || in.field_77994_a <= 0 )
			return null;
		ItemStack left = in.func_77946_l();
		int limit = Math.min(inv.func_70297_j_(), in.func_77976_d());
		// stacks of the item first, then empty slots
		for (int pass = 0; pass < 2; pass++)
			for (int x = 0; x < inv.func_70302_i_() && left.field_77994_a > 0; x++)
			{
				ItemStack is = inv.func_70301_a(x);
				if ( pass == 0 ? !Platform.isSameItem(is, left) : is != null || !inv.func_94041_b(x, left) )
					continue;
				int have = is == null ? 0 : is.field_77994_a;
				// A slot's room is the smaller of the inventory's and the item's limits minus what
				// the slot holds: with a limit of 16 and 10 held, up to 6 go in.
				int put = Math.min(left.field_77994_a, limit - have);
				if ( put <= 0 )
					continue;
				left.field_77994_a -= put;
				if ( modulate )
				{
					ItemStack n = left.func_77946_l();
					n.field_77994_a = have + put;
					inv.func_70299_a(x, n);
				}
			}
		return left.field_77994_a > 0 ? left : null;
	}

	@Override
	protected ItemStack remove(int how_many, ItemStack filter, boolean fuzzy, boolean modulate)
	{
		ItemStack out = null;
		for (int x = 0; x < inv.func_70302_i_() && how_many > 0; x++)
		{
			ItemStack is = inv.func_70301_a(x);
			// Once a first match is found, only stacks equal to it are taken, so a null or fuzzy
			// filter still yields a single kind of item.
			if ( is == null || filter != null && !(fuzzy ? Platform.isSameItemFuzzy(is, filter) : Platform.isSameItem(is, filter))
					|| out != null && !Platform.isSameItem(is, out) )
				continue;
			int take = Math.min(how_many, is.field_77994_a);
			how_many -= take;
			if ( out == null )
			{
				out = is.func_77946_l();
				out.field_77994_a = 0;
			}
			out.field_77994_a += take;
			if ( modulate )
				inv.func_70298_a(x, take);
		}
		return out;
	}

	@Override
	public ItemStack addItems(ItemStack is)
	{
		return add(is, true);
	}

	@Override
	public ItemStack simulateAdd(ItemStack is)
	{
		return add(is, false);
	}
}
