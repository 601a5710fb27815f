/*
 * Supplies one inventory handler and answers power use for adding items with a multiplier.
 */
package appeng.api.me.tiles;

import appeng.api.me.util.IMEInventoryHandler;

public interface ICellProvider
{
	IMEInventoryHandler provideCell();

	int usePowerForAddition(int items, int multiplier);
}
