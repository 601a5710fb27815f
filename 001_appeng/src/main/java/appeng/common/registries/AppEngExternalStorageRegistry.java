/*
 * Keeps external storage handlers in the order they were added; getHandler returns the first whose
 * canHandle accepts the tile.
 */
package appeng.common.registries;

import appeng.api.IExternalStorageHandler;
import appeng.api.IExternalStorageRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;

public class AppEngExternalStorageRegistry implements IExternalStorageRegistry
{
	final List<IExternalStorageHandler> handlers = new ArrayList<IExternalStorageHandler>();

	@Override
	public void addExternalStorageInterface(IExternalStorageHandler h)
	{
		// Duplicates are kept, and the earlier copy is asked first.
		handlers.add(h);
	}

	/** The first handler that can handle the tile, null for none. */
	@Override
	public IExternalStorageHandler getHandler(TileEntity te)
	{
		for (IExternalStorageHandler h : handlers)
			if ( h.canHandle(te) )
				return h;
		return null;
	}
}
