package appeng.proxy.helpers;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.me.util.IMEInventory;
import appeng.util.AEItemStack;
import appeng.util.ItemList;
import appeng.util.Platform;

import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

/** Another mod's storage seen as an ME inventory, through four plain operations. */
public abstract class ExternalInventory implements IMEInventory
{
	/** What is kept, one stack per kind, its size the whole count. */
	protected abstract List<ItemStack> stacks();

	/** How many more of the item fit; for null, the free room. */
	protected abstract long space(ItemStack type);

	/** Adds n of the item (at most its space). */
	protected abstract void put(ItemStack type, long n);

	/** Takes up to n of the item; returns how many were taken. */
	protected abstract long take(ItemStack type, long n);

	/** The kinds it can hold: those kept, and one more while there is room. */
	protected long types()
	{
		// Example: three kinds kept with room left gives 4; when full it gives 3, so
		// remainingItemTypes is then 0.
		return stacks().size() + (space( null ) > 0 ? 1 : 0);
	}

	@Override
	public long storedItemTypes()
	{
		return stacks().size();
	}

	@Override
	public long storedItemCount()
	{
		long n = 0;
		for (ItemStack is : stacks())
			n += is.field_77994_a;
		return n;
	}

	@Override
	public long remainingItemTypes()
	{
		// At most 1, and only while there is room.
		return getTotalItemTypes() - storedItemTypes();
	}

	@Override
	public long remainingItemCount()
	{
		// The free room for any item, taken from space(null).
		return space( null );
	}

	@Override
	public boolean containsItemType(IAEItemStack i)
	{
		return countOfItemType( i ) > 0;
	}

	@Override
	public long getTotalItemTypes()
	{
		return types();
	}

	@Override
	public long countOfItemType(IAEItemStack i)
	{
		// Sums every matching stack, so a kind listed more than once is still counted whole.
		long n = 0;
		for (ItemStack is : stacks())
			if ( i.equals( is ) )
				n += is.field_77994_a;
		return n;
	}

	@Override
	public IAEItemStack addItems(IAEItemStack input)
	{
		return add( input, true );
	}

	@Override
	public IAEItemStack calculateItemAddition(IAEItemStack input)
	{
		return add( input, false );
	}

	/**
	 * With really false only the leftover is worked out. Returns what does not fit, or null when
	 * all fits. Example: 64 offered with room for 40 stores 40 and returns 24.
	 */
	IAEItemStack add(IAEItemStack input, boolean really)
	{
		if ( input == null )
			return null;
		long n = Math.min( input.getStackSize(), space( input.getItemStack() ) );
		if ( really && n > 0 )
			put( input.getItemStack(), n );
		return sized( input, input.getStackSize() - n );
	}

	@Override
	public IAEItemStack extractItems(IAEItemStack request)
	{
		// take is never asked for more than is stored; a null request or none stored gives null.
		long n = request == null ? 0 : Math.min( request.getStackSize(), countOfItemType( request ) );
		return n > 0 ? sized( request, take( request.getItemStack(), n ) ) : null;
	}

	/**
	 * Zero or less gives null rather than an empty stack.
	 */
	static IAEItemStack sized(IAEItemStack is, long n)
	{
		if ( n <= 0 )
			return null;
		IAEItemStack r = is.copy();
		r.setStackSize( n );
		return r;
	}

	@Override
	public IItemList getAvailableItems(IItemList out)
	{
		for (ItemStack is : stacks())
			out.addStorage( AEItemStack.create( is ) );
		return out;
	}

	@Override
	public IItemList getAvailableItems()
	{
		return getAvailableItems( new ItemList() );
	}

	@Override
	public long getAvailableSpaceByItem(IAEItemStack i, long maxNeeded)
	{
		return Math.min( maxNeeded, space( i.getItemStack() ) );
	}

	/** A storage of one kind of item in a large count. */
	public static abstract class Single extends ExternalInventory
	{
		/** The item kept, its size the count; null when empty. */
		protected abstract ItemStack get();

		/** null empties it. */
		protected abstract void set(ItemStack is);

		protected abstract long capacity();

		@Override
		protected long types()
		{
			// Always one kind, so remainingItemTypes is 1 when empty and 0 once it holds an item.
			return 1;
		}

		@Override
		protected List<ItemStack> stacks()
		{
			ItemStack is = get();
			return is == null ? Collections.<ItemStack> emptyList() : Collections.singletonList( is );
		}

		@Override
		protected long space(ItemStack type)
		{
			ItemStack is = get();
			// Empty gives the whole capacity; the kept item or null gives the rest; any other item
			// gets none. Example: capacity 1000 holding 300 gives 700.
			return is == null ? capacity() : type == null || Platform.isSameItem( is, type ) ? capacity() - is.field_77994_a : 0;
		}

		@Override
		protected void put(ItemStack type, long n)
		{
			ItemStack is = get();
			set( sized( type, (is == null ? 0 : is.field_77994_a) + n ) );
		}

		@Override
		protected long take(ItemStack type, long n)
		{
			ItemStack is = get();
			set( sized( is, is.field_77994_a - n ) );
			return n;
		}

		static ItemStack sized(ItemStack is, long n)
		{
			// Zero or less gives null, which set treats as empty.
			if ( n <= 0 )
				return null;
			ItemStack r = is.func_77946_l();
			r.field_77994_a = (int) n;
			return r;
		}
	}
}
