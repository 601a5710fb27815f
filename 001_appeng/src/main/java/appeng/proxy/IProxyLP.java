package appeng.proxy;

import appeng.api.me.util.IMEInventory;

import net.minecraft.tileentity.TileEntity;

public interface IProxyLP
{
	boolean isRequestPipe(TileEntity te);

	/** What the request pipe's network can deliver, as an ME inventory. */
	IMEInventory getInv(TileEntity te);
}
