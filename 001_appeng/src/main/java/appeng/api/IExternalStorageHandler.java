package appeng.api;

import appeng.api.me.util.IMEInventory;

import net.minecraft.tileentity.TileEntity;

/**
 * Lets other mods expose a tile's storage to the grid as an IMEInventory.
 */
public interface IExternalStorageHandler
{
	boolean canHandle(TileEntity te);

	/** null when the tile cannot be handled. */
	IMEInventory getInventory(TileEntity te);
}
