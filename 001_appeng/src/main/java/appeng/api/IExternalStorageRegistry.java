/*
 * Collects IExternalStorageHandlers and finds the one that can handle a given tile.
 */
package appeng.api;

import net.minecraft.tileentity.TileEntity;

public interface IExternalStorageRegistry
{
	void addExternalStorageInterface(IExternalStorageHandler h);

	IExternalStorageHandler getHandler(TileEntity te);
}
