/*
 * Exposes a list of IAEItemStack entries through IMEInventory. containsItemType scans the list,
 * and getAvailableItems copies each entry into a caller-supplied item list. Every write or count
 * request gets a fixed answer.
 */
package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.me.util.IMEInventory;
import appeng.util.ItemList;

import java.util.List;

import net.minecraft.tileentity.TileEntity;

/**
 * Read-only view over a list of IAEItemStack entries. Nothing can be added or extracted, and
 * item counts report 0. The list is kept by reference, so later changes to it show up here.
 */
public class IMEAEListInventory implements IMEInventory
{

	protected List list;

	public IMEAEListInventory(List list, TileEntity src) {
		// Only the list is stored; src is not kept.
		this.list = list;
	}

	@Override
	public long getTotalItemTypes()
	{
		return list.size();
	}

	@Override
	public long storedItemTypes()
	{
		// Always 1, whatever the list size, while getTotalItemTypes gives the size.
		return 1;
	}

	@Override
	public long storedItemCount()
	{
		return 0;
	}

	@Override
	public long remainingItemTypes()
	{
		return 0;
	}

	@Override
	public long remainingItemCount()
	{
		return 0;
	}

	@Override
	public boolean containsItemType(IAEItemStack i)
	{
		// Linear scan using the probe's equals; every element must be an IAEItemStack or this loop
		// throws ClassCastException.
		for (IAEItemStack o : ((List<IAEItemStack>) list))
		{
			if ( i.equals(o) )
				return true;
		}

		return false;
	}

	@Override
	public long countOfItemType(IAEItemStack i)
	{
		return 0;
	}

	@Override
	public IAEItemStack addItems(IAEItemStack stack)
	{
		// The whole stack comes back as leftover, so nothing is ever accepted.
		return stack;
	}

	@Override
	public IAEItemStack extractItems(IAEItemStack request)
	{
		return null;
	}

	@Override
	public IItemList getAvailableItems(IItemList o)
	{
		// Entries go in through add, so they count as ordinary stock in o.
		for (IAEItemStack t : ((List<IAEItemStack>) list))
		{
			o.add(t);
		}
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
		return 0;
	}

	@Override
	public IItemList getAvailableItems()
	{
		return this.getAvailableItems(new ItemList());
	}

}
