/*
 * Combines a list of storage handlers into one handler that stores into them and reads from them
 * as a group. The constructor makes each cell a child of this array and asks every cell to
 * validate, so that handlers reachable twice through the same grid are detached. It then sorts the
 * cells by descending priority, and every later loop relies on that order. Statistics are sums
 * over the cells, insertion fills cells in priority order over three passes, and extraction drains
 * cells from lowest priority up. Tiles registered through setUpdateTarget are notified whenever an
 * insertion or extraction moves items.
 */
package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.exceptions.AppEngException;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.util.ItemList;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;

public class MEInventoryArray implements IMEInventoryHandler
{

	/**
	 * Enclosing handler, set when an outer array adopts this one; validate climbs these links to
	 * find the root.
	 */
	IMEInventoryHandler parent;

	/**
	 * Starts at 1 and only matters when this array is itself a cell sorted by an enclosing array.
	 */
	int priority = 1;
	/**
	 * Child handlers; the constructor assigns the caller's list directly, so its removals and sort
	 * change that same list.
	 */
	List Cells;
	/**
	 * Tiles added by setUpdateTarget; null until the first one, which updateSrc treats as nothing
	 * to notify.
	 */
	List src;

	/**
	 * Sorts by descending priority, so a handler at 5 comes before one at 1.
	 */
	protected static Comparator<IMEInventoryHandler> COMPARATOR = new Comparator<IMEInventoryHandler>() {
		@Override
		public int compare(IMEInventoryHandler o1, IMEInventoryHandler o2)
		{
			// Bigger number means higher priority, so swap these!
			return o2.getPriority() == o1.getPriority() ? 0 : ( o2.getPriority() > o1.getPriority() ? 1 : -1 );
		}
	};

	@Override
	public IMEInventoryHandler getParent()
	{
		return parent;
	}

	@Override
	public void setParent(IMEInventoryHandler parent)
	{
		this.parent = parent;
	}

	@Override
	public void setUpdateTarget(TileEntity e)
	{
		if ( src == null )
			src = new ArrayList();

		src.add(e);
	}

	/**
	 * Throws AppEngException on a null or non-handler entry; entries before the bad one already
	 * have this set as their parent.
	 */
	protected MEInventoryArray(List cellList) throws AppEngException
	{
		Cells = cellList;

		for (Object t : Cells)
			if ( t == null || !(t instanceof IMEInventoryHandler) )
				throw new AppEngException("Tainted List, expected clean list of IMEInventories for CellArray, got something else.");
			else
			{
				( (IMEInventoryHandler) t ).setParent(this);
			}

		// collect handlers that are already reachable through the same grid
		List duplicates = new LinkedList();
		// validate fills duplicates with handlers that can also be reached through the same grid elsewhere
		// in the tree; they are then detached so each is counted only once.
		for (Object t : Cells)
		{
			( (IMEInventoryHandler) t ).validate(duplicates);
		}

		// A duplicate is removed from whichever array holds it, which may be a nested array rather
		// than this one, and loses its parent so later climbs stop at it.
		for (Object m : duplicates)
		{
			IMEInventoryHandler parent = ( (IMEInventoryHandler) m ).getParent();
			if ( parent != null && parent instanceof MEInventoryArray )
			{
				( (MEInventoryArray) parent ).Cells.remove(m);
			}

			( (IMEInventoryHandler) m ).setParent(null);
		}

		// Sorting last puts the highest priority first for every later loop, e.g. cells at 5, 1, 3
		// end up as 5, 3, 1.
		Collections.sort(Cells, COMPARATOR);
	}

	/**
	 * Returns null instead of throwing when the list fails the constructor's check.
	 */
	public static IMEInventoryHandler getMEInventoryArray(List o)
	{
		try
		{
			return new MEInventoryArray(o);
		}
		catch (AppEngException e)
		{
			return null;
		}
	}

	@Override
	public long totalBytes()
	{
		long totalBytes = 0;
		// Summed over every cell, like the other statistics below; an empty array reports 0.
		for (Object c : Cells)
			totalBytes += ( (IMEInventoryHandler) c ).totalBytes();

		return totalBytes;
	}

	@Override
	public long freeBytes()
	{
		long freeBytes = 0;
		for (Object c : Cells)
			freeBytes += ( (IMEInventoryHandler) c ).freeBytes();

		return freeBytes;
	}

	@Override
	public long usedBytes()
	{
		long usedBytes = 0;
		for (Object c : Cells)
			usedBytes += ( (IMEInventoryHandler) c ).usedBytes();

		return usedBytes;
	}

	@Override
	public long storedItemTypes()
	{
		long storedItemTypes = 0;
		for (Object c : Cells)
			storedItemTypes += ( (IMEInventoryHandler) c ).storedItemTypes();
		return storedItemTypes;
	}

	@Override
	public long storedItemCount()
	{
		long storedItemCount = 0;
		for (Object c : Cells)
			storedItemCount += ( (IMEInventoryHandler) c ).storedItemCount();
		return storedItemCount;
	}

	@Override
	public long remainingItemTypes()
	{
		long remainingItemTypes = 0;
		for (Object c : Cells)
			remainingItemTypes += ( (IMEInventoryHandler) c ).remainingItemTypes();
		return remainingItemTypes;
	}

	@Override
	public long remainingItemCount()
	{
		long remainingItemCount = 0;
		for (Object c : Cells)
			remainingItemCount += ( (IMEInventoryHandler) c ).remainingItemCount();

		return remainingItemCount;
	}

	@Override
	public long unusedItemCount()
	{
		long unusedItemCount = 0;
		for (Object c : Cells)
			unusedItemCount += ( (IMEInventoryHandler) c ).unusedItemCount();

		return unusedItemCount;
	}

	@Override
	public long getTotalItemTypes()
	{
		long getTotalItemTypes = 0;
		for (Object c : Cells)
			getTotalItemTypes += ( (IMEInventoryHandler) c ).getTotalItemTypes();

		return getTotalItemTypes;
	}

	@Override
	public boolean canHoldNewItem()
	{
		// True as soon as one cell can take a new type; false for an empty array.
		for (Object c : Cells)
		{
			if ( ( (IMEInventoryHandler) c ).canHoldNewItem() )
				return true;
		}

		return false;
	}

	@Override
	public boolean containsItemType(IAEItemStack i)
	{
		for (Object c : Cells)
		{
			if ( ( (IMEInventoryHandler) c ).containsItemType(i) )
				return true;
		}

		return false;
	}

	@Override
	public long countOfItemType(IAEItemStack i)
	{
		long total = 0;
		for (Object c : Cells)
		{
			total += ( (IMEInventoryHandler) c ).countOfItemType(i);
		}

		return total;
	}

	@Override
	public IItemList getAvailableItems(IItemList out)
	{
		for (Object ct : Cells)
		{
			IMEInventoryHandler c = (IMEInventoryHandler) ct;

			// A nested network fills its own list through its no-argument call, so its resetStatus
			// and clean act on that list and not on out; the stacks are then copied into out one
			// by one.
			if ( c instanceof MEInventoryNetwork )
			{
				IItemList il = c.getAvailableItems();
				for (Object is : il)
				{
					IAEItemStack iae = (IAEItemStack) is;
					out.add(iae);
				}
			}
			else
			{
				out = c.getAvailableItems(out);
			}
		}

		return out;
	}

	@Override
	public IAEItemStack calculateItemAddition(IAEItemStack input)
	{
		// Each cell is offered what the previous cells left, in priority order; a null result
		// means everything fits and the loop stops.
		for (Object t : Cells)
		{
			IMEInventoryHandler inv = (IMEInventoryHandler) t;
			input = inv.calculateItemAddition(input);
			if ( input == null )
				return input;
		}

		return input;
	}

	@Override
	public IAEItemStack addItems(IAEItemStack input)
	{
		if ( input == null )
			return null;

		if ( input.getStackSize() == 0 )
			return null;

		// First pass: only cells that already hold this item type.
		for (Object t : Cells)
		{
			IMEInventoryHandler inv = (IMEInventoryHandler) t;
			if ( inv.containsItemType(input) )
			{
				// cells that already hold this item type come first...
				IAEItemStack after = inv.addItems(input);

				// Reports what this cell stored: input 64 with 10 left over gives 54.
				if ( after == null )
					updateSrc(input.getStackSize(), input);
				else
					updateSrc(input.getStackSize() - after.getStackSize(), input);

				input = after;

				if ( input == null )
					return input;
			}
		}

		for (Object t : Cells)
		{
			IMEInventoryHandler inv = (IMEInventoryHandler) t;
			if ( inv.isPreformatted() && inv.canAccept(input) )
			{
				// this handles cells that are partitioned but don't have the item in them, but could...
				IAEItemStack after = inv.addItems(input);

				if ( after == null )
					updateSrc(input.getStackSize(), input);
				else
					updateSrc(input.getStackSize() - after.getStackSize(), input);

				input = after;

				if ( input == null )
					return input;
			}
		}

		// Last pass: every cell in order takes whatever is left, including cells already tried
		// above.
		for (Object t : Cells)
		{
			IMEInventoryHandler inv = (IMEInventoryHandler) t;

			IAEItemStack after = inv.addItems(input);

			if ( after == null )
				updateSrc(input.getStackSize(), input);
			else
				updateSrc(input.getStackSize() - after.getStackSize(), input);

			input = after;

			if ( input == null )
				return input;
		}

		return input;
	}

	/**
	 * Calls func_70296_d on each registered tile when moved is nonzero; the sign and the stack
	 * itself are not used here.
	 */
	private void updateSrc(long moved, IAEItemStack input)
	{
		if ( src != null )
		{
			if ( moved != 0 )
			{
				for (Object o : src)
				{
					TileEntity te = (TileEntity) o;
					if ( te instanceof TileEntity )
						te.func_70296_d();
				}
			}
		}
	}

	@Override
	public IAEItemStack extractItems(IAEItemStack request)
	{
		IAEItemStack Gathered = request.copy();

		IAEItemStack Req = request.copy();

		// The request is capped at the value func_77639_j gives for the item, so asking for 200
		// with a cap of 64 gathers at most 64.
		int request_stackSize = (int) request.getStackSize();

		if ( request_stackSize > request.getItem().func_77639_j() )
			request_stackSize = request.getItem().func_77639_j();

		Req.setStackSize(request_stackSize);

		Gathered.setStackSize(0);

		// Cells are drained lowest priority first, the reverse of insertion order; Req shrinks by
		// what each cell gives, so later cells are asked only for the rest.
		for (Object t : Lists.reverse(Cells))
		{
			IMEInventoryHandler inv = (IMEInventoryHandler) t;
			IAEItemStack retrieved = inv.extractItems(Req);
			if ( retrieved != null )
			{
				updateSrc(-retrieved.getStackSize(), Req);
				Gathered.incStackSize(retrieved.getStackSize());
				Req.decStackSize(retrieved.getStackSize());
			}

			// Returns as soon as the capped amount is reached; otherwise returns what was
			// gathered, or null if no cell gave anything.
			if ( request_stackSize == Gathered.getStackSize() )
				return Gathered;
		}

		if ( Gathered.getStackSize() == 0 )
			return null;

		return Gathered;
	}

	@Override
	public long getAvailableSpaceByItem(IAEItemStack i, long maxNeeded)
	{
		long totalSpace = 0;
		for (Object c : Cells)
		{
			totalSpace += ( (IMEInventory) c ).getAvailableSpaceByItem(i, maxNeeded);

			// -1 means no limit. Otherwise the sum is cut off once it passes maxNeeded: with
			// maxNeeded 64 and cells offering 40 then 30, the sum reaches 70 and 64 is returned.
			if ( maxNeeded != -1 )
				if ( totalSpace > maxNeeded )
					return maxNeeded; // its full!
		}

		return totalSpace;
	}

	@Override
	public List getPreformattedItems()
	{
		return null;
	}

	/**
	 * An array has no filter of its own, so an enclosing array's second addItems pass skips it.
	 */
	@Override
	public boolean isPreformatted()
	{
		return false;
	}

	@Override
	public void setPreformattedItems(IItemList in)
	{
		;
	}

	@Override
	public void setName(String name)
	{
	};

	@Override
	public int getPriority()
	{
		return priority;
	}

	@Override
	public void setPriority(int priority)
	{
		this.priority = priority;
	}

	@Override
	public String getName()
	{
		return "";
	}

	IGridInterface g;

	@Override
	public void setGrid(IGridInterface grid)
	{
		g = grid;
	}

	@Override
	public IGridInterface getGrid()
	{
		return g;
	}

	@Override
	public void removeGrid(IGridInterface grid, IMEInventoryHandler ignore, List duplicates)
	{
		// Walks the tree below this array. A cell on the given grid, other than ignore, is
		// recorded as a duplicate and not descended into; any other cell is searched in turn.
		for (Iterator i = Cells.iterator(); i.hasNext();)
		{
			IMEInventoryHandler h = (IMEInventoryHandler) i.next();
			if ( h == ignore )
				continue;

			if ( h.getGrid() == grid )
				duplicates.add(h);
			else
				h.removeGrid(grid, ignore, duplicates);
		}
	}

	@Override
	public void validate(List duplicates)
	{
		// A handler already marked as a duplicate is skipped, so its subtree is not searched
		// again.
		if ( duplicates.indexOf(this) != -1 )
			return;

		if ( getGrid() != null )
		{
			// The search starts from the root, so handlers on this grid are found anywhere in the
			// tree and not only below this array.
			IMEInventoryHandler top = this;

			while (top.getParent() != null)
				top = top.getParent();

			top.removeGrid(getGrid(), this, duplicates);
		}

		for (Object c : Cells)
		{
			((IMEInventoryHandler) c).validate(duplicates);
		}
	}

	boolean fuzzyFilter;

	@Override
	public boolean isFuzzyPreformatted()
	{
		return fuzzyFilter;
	}

	@Override
	public void setFuzzyPreformatted(boolean fuzzy)
	{
		fuzzyFilter = fuzzy;
	}

	@Override
	public boolean canAccept(IAEItemStack input)
	{
		// True if any cell would accept; false for an empty array.
		for (Object c : Cells)
			if ( ( (IMEInventoryHandler) c ).canAccept(input) )
				return true;

		return false;
	}

	@Override
	public IItemList getAvailableItems()
	{
		// Fills a fresh ItemList, so each call builds a new list.
		return getAvailableItems(new ItemList());
	}

}
