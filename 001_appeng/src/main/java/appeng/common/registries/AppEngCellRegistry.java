/*
 * Keeps cell handlers in the order they were added. A stack is answered by the first handler whose
 * isCell accepts it. The static helpers go through AppEngApi.CellRegistry and give false or null
 * while it is unset.
 */
package appeng.common.registries;

import appeng.api.ICellHandler;
import appeng.api.ICellRegistry;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEngApi;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/** The cell handlers, asked in the order they were added. */
public class AppEngCellRegistry implements ICellRegistry
{
	final List<ICellHandler> handlers = new ArrayList<ICellHandler>();

	@Override
	public void addCellHandler(ICellHandler h)
	{
		// null is dropped so the loops never call a null handler; the same handler may be added
		// twice.
		if ( h != null )
			handlers.add(h);
	}

	@Override
	public boolean isCellHandled(ItemStack is)
	{
		// A null stack gives false without asking any handler.
		if ( is != null )
			for (ICellHandler h : handlers)
				if ( h.isCell(is) )
					return true;
		return false;
	}

	@Override
	public IMEInventoryHandler getHandlerForCell(ItemStack is)
	{
		if ( is != null )
			for (ICellHandler h : handlers)
				if ( h.isCell(is) )
					return h.getCellHandler(is);
		return null;
	}

	public static boolean isCell(ItemStack is)
	{
		return AppEngApi.CellRegistry != null && AppEngApi.CellRegistry.isCellHandled(is);
	}

	/** null when no handler takes the stack. */
	public static IMEInventoryHandler getCellHandler(ItemStack is)
	{
		return AppEngApi.CellRegistry == null ? null : AppEngApi.CellRegistry.getHandlerForCell(is);
	}
}
