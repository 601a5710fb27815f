/*
 * Wraps one storage inventory as a single cell handler, adding a priority, an optional item
 * filter, a fuzzy-match flag and a cell index. Content queries go straight to the wrapped
 * inventory, while addItems, calculateItemAddition and getAvailableSpaceByItem first check
 * canAccept. An insertion or extraction that moves items is reported through updateSrc to the
 * registered tiles, which are held as TileRef so a tile that no longer exists is skipped. Byte
 * statistics are 0 here, and grid validation ends at this handler because it has no children.
 */
package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.TileRef;
import appeng.api.exceptions.AppEngTileMissingException;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.interfaces.ICellFeedBack;
import appeng.interfaces.IMEInterfaceHandlerExtended;
import appeng.interfaces.INetworkNotifiable;
import appeng.util.ItemList;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class MEInventoryHandler implements IMEInterfaceHandlerExtended
{

	/**
	 * Index passed to ICellFeedBack tiles in updateSrc after each move.
	 */
	int myCellIndex;

	int priority;
	/**
	 * Null means unpartitioned; when set, getPreformattedItems casts it to ItemList.
	 */
	IItemList filter;

	boolean fuzzyFilter;
	IMEInventoryHandler parent;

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

	List src; // update target.

	IMEInventory inv;

	/**
	 * An MEInventoryArray is rejected with a RuntimeException; only a plain inventory may be
	 * wrapped.
	 */
	public MEInventoryHandler(IMEInventory obj)
	{
		inv = obj;
		if ( obj instanceof MEInventoryArray )
		{
			throw new RuntimeException("Invalid usage of InvHandler");
		}
	}

	@Override
	public long storedItemTypes()
	{
		return inv.storedItemTypes();
	}

	@Override
	public long storedItemCount()
	{
		return inv.storedItemCount();
	}

	@Override
	public long remainingItemCount()
	{
		return inv.remainingItemCount();
	}

	@Override
	public long remainingItemTypes()
	{
		return inv.remainingItemTypes();
	}

	@Override
	public boolean containsItemType(IAEItemStack i)
	{
		return inv.containsItemType(i);
	}

	@Override
	public long getTotalItemTypes()
	{
		return inv.getTotalItemTypes();
	}

	@Override
	public long countOfItemType(IAEItemStack i)
	{
		return inv.countOfItemType(i);
	}

	/**
	 * Calls func_70296_d on each tile; the try surrounds the whole loop, so the first missing tile
	 * ends it for the tiles after it.
	 */
	void updateTE()
	{
		try
		{
			if ( src != null )
				for (Object o : src)
				{
					TileRef srci = (TileRef) o;
					TileEntity tx = (TileEntity) srci.getTile();
					tx.func_70296_d();
				}
		}
		catch (AppEngTileMissingException e)
		{
			// the tile is gone, nothing to mark dirty
		}
	}

	@Override
	public boolean canAccept(IAEItemStack s)
	{
		// With a filter, the item must match one entry, fuzzily or precisely according to the
		// flag, and an empty filter accepts nothing; with no filter every item is accepted.
		if ( isPreformatted() )
		{
			List l = getPreformattedItems();

			for (int x = 0; x < l.size(); x++)
			{
				if ( isFuzzyPreformatted() )
				{
					if ( Platform.isSameItemFuzzy((ItemStack) l.get(x), Platform.getSharedItemStack(s)) )
						return true;
				}
				else
				{
					if ( Platform.isSameItemPrecise((ItemStack) l.get(x), Platform.getSharedItemStack(s)) )
						return true;
				}
			}

			return false;
		}
		return true;
	}

	/**
	 * A positive moved is reported as an addition and a negative one as an extraction, each with its
	 * absolute size: -5 becomes notifyExtractItems with 5. A missing tile is skipped and the loop
	 * goes on.
	 */
	private void updateSrc(long moved, IAEItemStack input)
	{
		if ( src != null )
		{

			for (Object o : src)
			{
				try
				{
					TileEntity te = (TileEntity) ( (TileRef) o ).getTile();
					if ( te instanceof INetworkNotifiable )
					{
						IAEItemStack vo = input.copy();
						if ( moved > 0 )
						{
							vo.setStackSize(moved);
							( (INetworkNotifiable) te ).notifyAddItems(vo);
						}
						else
						{
							vo.setStackSize(-moved);
							( (INetworkNotifiable) te ).notifyExtractItems(vo);
						}
					}

					if ( te instanceof ICellFeedBack )
					{
						( (ICellFeedBack) te ).updateCellIndex(myCellIndex);
					}

					if ( te instanceof TileEntity )
						te.func_70296_d();
				}
				catch (AppEngTileMissingException e)
				{
				}
			}
		}
	}

	@Override
	public IAEItemStack addItems(IAEItemStack input)
	{
		if ( input == null )
			return null;

		if ( input.getStackSize() == 0 )
			return null;

		// A rejected item comes back whole, so an enclosing array moves on to its next cell.
		if ( !canAccept(input) )
			return input;

		IAEItemStack Out = inv.addItems(input);
		if ( Out == null )
		{
			updateSrc(input.getStackSize(), input);
			return null;
		}

		// Only the part actually stored is reported, input minus remainder; a remainder of the
		// same size means nothing moved.
		if ( Out.getStackSize() != input.getStackSize() )
			updateSrc(input.getStackSize() - Out.getStackSize(), input);

		return Out;
	}

	@Override
	public IAEItemStack extractItems(IAEItemStack request)
	{
		if ( request == null )
			return null;

		if ( request.getStackSize() == 0 )
			return null;

		IAEItemStack Out = inv.extractItems(request);
		if ( Out != null )
		{
			// The negative count makes updateSrc send notifyExtractItems; updateTE then calls
			// func_70296_d on the tiles again.
			updateSrc(-Out.getStackSize(), request);
			updateTE();
		}
		return Out;
	}

	@Override
	public IItemList getAvailableItems(IItemList out)
	{
		return inv.getAvailableItems(out);
	}

	@Override
	public IAEItemStack calculateItemAddition(IAEItemStack input)
	{
		if ( input == null )
			return null;

		if ( input.getStackSize() == 0 )
			return null;

		if ( !canAccept(input) )
			return input;

		return inv.calculateItemAddition(input);
	}

	@Override
	public long getAvailableSpaceByItem(IAEItemStack i, long maxNeeded)
	{
		// Zero space when the filter rejects the item, which keeps it out of an array's total.
		if ( canAccept(i) )
			return inv.getAvailableSpaceByItem(i, maxNeeded);
		return 0;
	}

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
	public long totalBytes()
	{
		// Byte and unused counts are 0, so an array summing them gets nothing from this kind of
		// cell.
		return 0;
	}

	@Override
	public long freeBytes()
	{
		return 0;
	}

	@Override
	public long usedBytes()
	{
		return 0;
	}

	@Override
	public long unusedItemCount()
	{
		return 0;
	}

	@Override
	public boolean canHoldNewItem()
	{
		// Derived from the wrapped inventory's remaining type slots.
		return this.remainingItemTypes() > 0;
	}

	@Override
	public void setUpdateTarget(TileEntity e)
	{
		if ( src == null )
			src = new ArrayList();

		// Each tile is wrapped in a TileRef, so every later use goes through getTile and may raise
		// AppEngTileMissingException.
		src.add(new TileRef(e));
	}

	@Override
	public List getPreformattedItems()
	{
		return ( (ItemList) filter ).getSharedItems();
	}

	@Override
	public void setPreformattedItems(IItemList in)
	{
		filter = in;
	}

	@Override
	public boolean isPreformatted()
	{
		return ( filter != null );
	}

	@Override
	public void setName(String name)
	{
	}

	@Override
	public String getName()
	{
		return "unnamed";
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

	/**
	 * No children, so an array's tree walk stops here.
	 */
	@Override
	public void removeGrid(IGridInterface grid, IMEInventoryHandler ignore, List duplicates)
	{

	}

	@Override
	public void validate(List duplicates)
	{

	}

	@Override
	public void setCellIndex(int cellIndex)
	{
		myCellIndex = cellIndex;
	}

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
	public IItemList getAvailableItems()
	{
		return getAvailableItems(new ItemList());
	}

}
