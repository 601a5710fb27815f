package appeng.api.me.tiles;

import appeng.api.me.util.IMEInventoryHandler;

/**
 * Adds named views to the single provideCell() of ICellProvider.
 */
public interface IExtendedCellProvider extends ICellProvider
{
	/** viewName is "ALL", "STORED" or "CRAFTABLE". */
	IMEInventoryHandler provideCell(String viewName);
}
