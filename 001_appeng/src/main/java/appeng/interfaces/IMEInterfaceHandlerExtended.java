/*
 * An IMEInventoryHandler that can also be given a cell index.
 */
package appeng.interfaces;

import appeng.api.me.util.IMEInventoryHandler;

public interface IMEInterfaceHandlerExtended extends IMEInventoryHandler
{
	void setCellIndex(int cellIndex);
}
