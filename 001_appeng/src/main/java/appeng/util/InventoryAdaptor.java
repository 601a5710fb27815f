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

	public abstract ItemStack simulateAdd(ItemStack toBeSimulated);

	/** These return what was (would be) taken, up to how_many; a null filter takes anything. */
	public abstract ItemStack removeItems(int how_many, ItemStack filter);

	public abstract ItemStack simulateRemove(int how_many, ItemStack filter);

	/** As removeItems, matching the filter fuzzily. */
	public abstract ItemStack removeSimilarItems(int how_many, ItemStack filter);

	public abstract ItemStack simulateSimilarRemove(int how_many, ItemStack filter);
}
