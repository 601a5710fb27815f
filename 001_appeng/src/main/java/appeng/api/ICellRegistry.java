/*
 * Collects ICellHandlers so that a cell ItemStack can be checked and mapped to the handler serving
 * it.
 */
package appeng.api;

import appeng.api.me.util.IMEInventoryHandler;

import net.minecraft.item.ItemStack;

public interface ICellRegistry
{
	void addCellHandler(ICellHandler h);

	boolean isCellHandled(ItemStack is);

	IMEInventoryHandler getHandlerForCell(ItemStack is);
}
