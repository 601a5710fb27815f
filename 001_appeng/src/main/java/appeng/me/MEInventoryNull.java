/*
 * A handler that stores nothing: addItems and calculateItemAddition hand the whole input back,
 * extraction yields null, and content queries report nothing held. It still reports 1 free type
 * and 9999999 remaining items and bytes, yet canAccept and canHoldNewItem are false. Every setter
 * here is ignored.
 */
package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.util.ItemList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;

public class MEInventoryNull implements IMEInventory, IMEInventoryHandler
{

	/**
	 * Starts empty and is read only by getTotalItemTypes.
	 */
	List Stacks = new ArrayList();

	@Override
	public long storedItemTypes()
	{
		return 0;
	}

	@Override
	public long storedItemCount()
	{
		return 0;
	}

	@Override
	public long remainingItemTypes()
	{
		return 1;
	}

	@Override
	public long remainingItemCount()
	{
		return 9999999;
	}

	@Override
	public boolean containsItemType(IAEItemStack i)
	{
		return false;
	}

	@Override
	public long getTotalItemTypes()
	{
		return Stacks.size();
	}

	@Override
	public long countOfItemType(IAEItemStack i)
	{
		return 0;
	}

	@Override
	public IAEItemStack addItems(IAEItemStack input)
	{
		// Returning the input unchanged tells a caller nothing was stored, so an array's last pass
		// moves on to the next cell.
		return input;
	}

	@Override
	public IAEItemStack extractItems(IAEItemStack request)
	{
		return null;
	}

	@Override
	public IItemList getAvailableItems(IItemList o)
	{
		return o;
	}

	@Override
	public IAEItemStack calculateItemAddition(IAEItemStack stack)
	{
		return stack;
	}

	@Override
	public long getAvailableSpaceByItem(IAEItemStack i, long maxNeeded)
	{
		// Zero space keeps this handler from adding to an array's total, despite the large
		// remainingItemCount.
		return 0;
	}

	@Override
	public IItemList getAvailableItems()
	{
		return getAvailableItems(new ItemList());
	}

	@Override
	public int getPriority()
	{
		return 0;
	}

	@Override
	public void setPriority(int priority)
	{

	}

	@Override
	public long totalBytes()
	{
		return 9999999;
	}

	@Override
	public long freeBytes()
	{
		return 9999999;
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
		return false;
	}

	@Override
	public void setUpdateTarget(TileEntity e)
	{
	}

	@Override
	public List getPreformattedItems()
	{
		return null;
	}

	@Override
	public void setPreformattedItems(IItemList in)
	{
	}

	@Override
	public boolean isPreformatted()
	{
		return false;
	}

	@Override
	public boolean isFuzzyPreformatted()
	{
		return false;
	}

	@Override
	public void setFuzzyPreformatted(boolean fuzzy)
	{
	}

	@Override
	public void setName(String name)
	{
	}

	@Override
	public String getName()
	{
		return null;
	}

	@Override
	public void setGrid(IGridInterface grid)
	{
	}

	@Override
	public IGridInterface getGrid()
	{
		return null;
	}

	@Override
	public void setParent(IMEInventoryHandler parent)
	{
	}

	@Override
	public IMEInventoryHandler getParent()
	{
		// setParent is ignored, so a validate climb that reaches this handler stops here.
		return null;
	}

	@Override
	public void removeGrid(IGridInterface grid, IMEInventoryHandler ignore, List duplicates)
	{
	}

	/**
	 * No children and no grid, so validation does nothing.
	 */
	@Override
	public void validate(List duplicates)
	{
	}

	@Override
	public boolean canAccept(IAEItemStack input)
	{
		// Rejects every item, so an enclosing array's canAccept gets nothing from this cell.
		return false;
	}

}
