/*
 * Handles any stack Util.isBasicCell accepts, and takes its inventory handler from
 * CellInventory.getCell.
 */
package appeng.common.registries.entries;

import appeng.api.ICellHandler;
import appeng.api.Util;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.me.CellInventory;

import net.minecraft.item.ItemStack;

/** Handles the mod's own storage cells. */
public class BasicCellHandler implements ICellHandler
{
	@Override
	public boolean isCell(ItemStack is)
	{
		return Util.isBasicCell(is);
	}

	@Override
	public IMEInventoryHandler getCellHandler(ItemStack is)
	{
		return CellInventory.getCell(is);
	}
}
