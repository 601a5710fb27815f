package appeng.api.me.items;

import appeng.api.IAEItemStack;

import net.minecraft.item.ItemStack;

/**
 * Items that implement this count as basic cells in Util.isBasicCell.
 */
public interface IStorageCell
{
	int BytePerType(ItemStack cellItem);

	int getBytes(ItemStack cellItem);

	int getTotalTypes(ItemStack cellItem);

	boolean isBlackListed(ItemStack cellItem, IAEItemStack requestedAddition);

	/** Whether this cell may itself be stored in a storage cell. */
	boolean storableInStorageCell();
}
