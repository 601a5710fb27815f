/*
 * Exposes a list of plain ItemStacks through IMEInventory as entries that can be requested.
 * getAvailableItems converts each stack and reports it as requestable rather than stored.
 * containsItemType scans the list. Adds, extractions and counts get fixed answers.
 */
package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.me.util.IMEInventory;
import appeng.util.AEItemStack;
import appeng.util.ItemList;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class IMEListInventory implements IMEInventory
{

	protected List list;

	public IMEListInventory(List list, TileEntity src) {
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
		// Whether a match is found depends on how the probe's equals treats a plain ItemStack.
		for (ItemStack o : ((List<ItemStack>) list))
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
		// The whole stack is returned as leftover, so nothing is ever accepted.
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
		for (ItemStack t : ((List<ItemStack>) list))
		{
			// Each stack becomes a requestable entry, so a list of three stacks adds three
			// requestable entries.
			o.addRequestable(AEItemStack.create(t));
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
