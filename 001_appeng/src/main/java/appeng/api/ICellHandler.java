/*
 * Lets other code recognise its own kind of storage cell item and supply the inventory handler for
 * it.
 */
package appeng.api;

import appeng.api.me.util.IMEInventoryHandler;

import net.minecraft.item.ItemStack;

public interface ICellHandler
{
	boolean isCell(ItemStack is);

	IMEInventoryHandler getCellHandler(ItemStack is);
}
