/*
 * Adapts a plain IInventory to IMEInventory by scanning its slots on every call, with no cached
 * state. When an InventoryAdaptor is given, adding and simulated adding go through it. Without
 * one, the wrapper first tops up matching stacks, then fills empty slots, capping each slot at the
 * inventory's stack limit and the item's max stack size. Extraction takes from matching slots in
 * slot order, up to one max stack. The add, simulate, list and extract methods are synchronized on
 * the wrapper.
 */
package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.me.util.IMEInventory;
import appeng.util.AEItemStack;
import appeng.util.InventoryAdaptor;
import appeng.util.ItemList;
import appeng.util.Platform;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class MEIInventoryWrapper implements IMEInventory
{

	protected IInventory target;
	/**
	 * May be null, in which case the slot-by-slot code below handles additions.
	 */
	protected InventoryAdaptor adaptor;

	public MEIInventoryWrapper(IInventory inv, InventoryAdaptor adaptor) {
		target = inv;
		this.adaptor = adaptor;
	}

	@Override
	public long storedItemTypes()
	{
		int types = 0;
		int count = 0;

		for (int x = 0; x < target.func_70302_i_(); x++)
		{
			ItemStack s = target.func_70301_a(x);
			if ( s != null )
			{
				types++;
				count += s.field_77994_a;
			}
		}

		return (short) types;
	}

	@Override
	public long storedItemCount()
	{
		int types = 0;
		int count = 0;

		for (int x = 0; x < target.func_70302_i_(); x++)
		{
			ItemStack s = target.func_70301_a(x);
			if ( s != null )
			{
				types++;
				count += s.field_77994_a;
			}
		}

		return (count);
	}

	@Override
	public long remainingItemTypes()
	{
		int types = 0;

		for (int x = 0; x < target.func_70302_i_(); x++)
		{
			ItemStack s = target.func_70301_a(x);
			if ( s == null )
			{
				types++;
			}
		}

		return (types);
	}

	@Override
	public long remainingItemCount()
	{

		int count = 0;

		for (int x = 0; x < target.func_70302_i_(); x++)
		{
			ItemStack s = target.func_70301_a(x);
			if ( s != null )
			{
				count += target.func_70297_j_() - s.field_77994_a;
			} else
			{
				count += target.func_70297_j_();
			}
		}

		return (count);
	}

	@Override
	public boolean containsItemType(IAEItemStack i)
	{
		for (int x = 0; x < target.func_70302_i_(); x++)
		{
			if ( i.equals(target.func_70301_a(x)) )
				return true;
		}

		return false;
	}

	@Override
	public long countOfItemType(IAEItemStack i)
	{

		// Adds up the sizes of every slot whose stack equals the probe.
		int total = 0;
		for (int x = 0; x < target.func_70302_i_(); x++)
		{
			ItemStack ss = target.func_70301_a(x);
			if ( i.equals(ss) )
				total += ss.field_77994_a;
		}
		return total;
	}

	@Override
	public synchronized IAEItemStack addItems(IAEItemStack stack)
	{
		// A null return means no leftover, so null input or a zero-size stack is treated as fully
		// placed.
		if ( stack == null )
			return null;

		ItemStack input = stack.getItemStack();

		if ( input.field_77994_a == 0 )
			return null;

		if ( adaptor != null )
		{
			// The adaptor returns what did not fit; null means everything fit.
			ItemStack is = adaptor.addItems(input);
			if ( is == null )
				return null;
			return AEItemStack.create(is);
		}

		// out tracks the amount still to place and shrinks by the amount each slot actually took.
		ItemStack out = Platform.cloneItemStack(input);

		for (int x = 0; x < target.func_70302_i_(); x++)
		{
			ItemStack t = target.func_70301_a(x);

			if ( Platform.isSameItem(t, input) )
			{
				// Example: slot holds 60, out is 10, limit 64 → t becomes 70, is capped to 64, out
				// drops by 4 and 6 remain.
				int oriStack = t.field_77994_a;
				t.field_77994_a += out.field_77994_a;

				target.func_70299_a(x, t);

				if ( t.field_77994_a > target.func_70297_j_() )
					t.field_77994_a = target.func_70297_j_();

				if ( t.field_77994_a > t.func_77976_d() )
					t.field_77994_a = t.func_77976_d();

				out.field_77994_a -= t.field_77994_a - oriStack;

				if ( out.field_77994_a <= 0 )
					return null;
			}
		}

		// The second pass puts the rest into empty slots, capped by the slot limit and the item's
		// max stack size.
		for (int x = 0; x < target.func_70302_i_(); x++)
		{
			ItemStack t = target.func_70301_a(x);
			if ( t == null )
			{
				// The new stack starts as a copy of input sized to the remainder, then is capped.
				t = Platform.cloneItemStack(input);
				t.field_77994_a = out.field_77994_a;

				if ( t.field_77994_a > target.func_70297_j_() )
					t.field_77994_a = target.func_70297_j_();
				if ( t.field_77994_a > t.func_77976_d() )
					t.field_77994_a = t.func_77976_d();

				out.field_77994_a -= t.field_77994_a;
				target.func_70299_a(x, t);

				if ( out.field_77994_a <= 0 )
					return null;
			}
		}

		// Whatever is left after both passes is returned as leftover.
		return AEItemStack.create(out);
	}

	@Override
	public synchronized IAEItemStack calculateItemAddition(IAEItemStack input)
	{
		ItemStack out = input.getItemStack();

		if ( adaptor != null )
			return AEItemStack.create(adaptor.simulateAdd(out));

		for (int x = 0; x < target.func_70302_i_(); x++)
		{
			ItemStack t = target.func_70301_a(x);
			if ( t == null )
			{
				int st = out.field_77994_a;
				if ( st > target.func_70297_j_() )
					st = target.func_70297_j_();
				if ( st > out.func_77976_d() )
					st = out.func_77976_d();
				out.field_77994_a -= st;
				if ( out.field_77994_a <= 0 )
					return null;
			} else if ( Platform.isSameItem(t, out) )
			{
				int oriStack = t.field_77994_a;
				int st = t.field_77994_a + out.field_77994_a;

				if ( st > target.func_70297_j_() )
					st = target.func_70297_j_();

				if ( st > t.func_77976_d() )
					st = t.func_77976_d();

				out.field_77994_a -= st - oriStack;

				if ( out.field_77994_a <= 0 )
					return null;
			}
		}

		return AEItemStack.create(out);
	}

	@Override
	public synchronized IItemList getAvailableItems(IItemList out)
	{
		// Every slot, including empty ones, is passed through AEItemStack.create and addStorage.
		for (int x = 0; x < target.func_70302_i_(); x++)
		{
			out.addStorage(AEItemStack.create(target.func_70301_a(x)));
		}
		return out;
	}

	@Override
	public synchronized IAEItemStack extractItems(IAEItemStack request)
	{
		// gathered becomes the result, starting at 0, while req holds the amount still wanted.
		ItemStack gathered = request.getItemStack();
		ItemStack req = Platform.cloneItemStack(gathered);

		// limit to stack limits.
		int requestStackSize = req.field_77994_a;

		// A request is capped at one max stack: asking for 100 of an item that stacks to 64
		// gathers at most 64.
		if ( requestStackSize > req.func_77976_d() )
			requestStackSize = req.func_77976_d();

		req.field_77994_a = requestStackSize;
		gathered.field_77994_a = 0;

		for (int x = 0; x < target.func_70302_i_(); x++)
		{
			ItemStack sub = target.func_70301_a(x);

			if ( Platform.isSameItem(sub, req) )
			{
				int reqNum = req.field_77994_a;

				if ( reqNum > sub.field_77994_a )
				{
					reqNum = req.field_77994_a;
				}

				ItemStack retrieved = null;

				// A slot smaller than the remaining amount is emptied completely; otherwise
				// splitStack takes exactly what is still wanted.
				if ( sub.field_77994_a < req.field_77994_a )
				{
					retrieved = Platform.cloneItemStack(sub);
					sub.field_77994_a = 0;
				} else
				{
					retrieved = sub.func_77979_a(req.field_77994_a);
				}

				// An emptied slot is set to null rather than left as a zero-size stack.
				if ( sub.field_77994_a <= 0 )
					target.func_70299_a(x, null);
				else
					target.func_70299_a(x, sub);

				if ( retrieved != null )
				{
					gathered.field_77994_a += retrieved.field_77994_a;
					req.field_77994_a -= retrieved.field_77994_a;
				}

				// Stops as soon as the capped amount is gathered; otherwise later slots keep
				// adding.
				if ( requestStackSize == gathered.field_77994_a )
				{
					// return it!
					return AEItemStack.create(gathered);
				}
			}
		}

		// Null when nothing matched; otherwise a partial amount may be returned.
		if ( gathered.field_77994_a == 0 )
			return null;
		return AEItemStack.create(gathered);

	}

	@Override
	public long getTotalItemTypes()
	{
		// Reports the slot count.
		return target.func_70302_i_();
	}

	@Override
	public long getAvailableSpaceByItem(IAEItemStack i, long maxNeeded)
	{
		if ( i == null )
			return 0;

		int available = 0;
		ItemStack in = Platform.getSharedItemStack(i);

		for (int x = 0; x < target.func_70302_i_(); x++)
		{
			ItemStack g = target.func_70301_a(x);
			if ( g == null )
			{
				available += in.func_77976_d();
			} else if ( Platform.isSameItem(g, in) )
			{
				available += g.func_77976_d() - g.field_77994_a;
			}
		}

		return available;
	}

	@Override
	public IItemList getAvailableItems()
	{
		return this.getAvailableItems(new ItemList());
	}

}
