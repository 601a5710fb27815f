package appeng.util;

import appeng.util.inv.AdaptorIInventory;
import appeng.util.inv.AdaptorList;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeDirection;

/** Puts items into and takes them from something that holds items. */
public abstract class InventoryAdaptor
{
	/** An adaptor for a List of ItemStacks, an IInventory or a player's inventory; null for anything else. */
	public static InventoryAdaptor getAdaptor(Object te, ForgeDirection d)
	{
		// The player is checked before List and IInventory, so a player always gets their own
		// inventory. The side d is not used by any branch.
		if ( te instanceof EntityPlayer )
			return new AdaptorIInventory(((EntityPlayer) te).field_71071_by);
		if ( te instanceof List )
			return new AdaptorList((List) te);
		if ( te instanceof IInventory )
			return new AdaptorIInventory((IInventory) te);
		return null;
	}

	/** These return what did not fit, null when all did. */
	public abstract ItemStack addItems(ItemStack toBeAdded);

	/**
	 * Changes nothing, and returns on the same rule as addItems.
	 */
	public abstract ItemStack simulateAdd(ItemStack toBeSimulated);

	/**
	 * What is (with modulate) or would be taken, up to how_many; a null filter takes anything, and
	 * fuzzy matches the filter fuzzily.
	 */
	protected abstract ItemStack remove(int how_many, ItemStack filter, boolean fuzzy, boolean modulate);

	/**
	 * These four differ only in the two flags passed. The simulate forms leave the inventory
	 * unchanged.
	 */
	public ItemStack removeItems(int how_many, ItemStack filter)
	{
		return remove( how_many, filter, false, true );
	}

	public ItemStack simulateRemove(int how_many, ItemStack filter)
	{
		return remove( how_many, filter, false, false );
	}

	public ItemStack removeSimilarItems(int how_many, ItemStack filter)
	{
		return remove( how_many, filter, true, true );
	}

	public ItemStack simulateSimilarRemove(int how_many, ItemStack filter)
	{
		return remove( how_many, filter, true, false );
	}
}
