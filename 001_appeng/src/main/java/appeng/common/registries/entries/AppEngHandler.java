package appeng.common.registries.entries;

import appeng.api.IExternalStorageHandler;
import appeng.api.me.tiles.ITileInterfaceApi;
import appeng.api.me.util.IMEInventory;

import net.minecraft.tileentity.TileEntity;

/** Lets a storage bus see another network through its ME interface. */
public class AppEngHandler implements IExternalStorageHandler
{
	@Override
	public boolean canHandle(TileEntity te)
	{
		return te instanceof ITileInterfaceApi;
	}

	@Override
	public IMEInventory getInventory(TileEntity te)
	{
		// null for any tile that is not an ME interface, so any tile can be passed.
		return canHandle( te ) ? ((ITileInterfaceApi) te).getApiArray() : null;
	}
}
