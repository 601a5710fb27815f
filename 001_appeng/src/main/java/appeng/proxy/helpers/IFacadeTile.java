package appeng.proxy.helpers;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeDirection;

/** A tile that can carry facades. */
public interface IFacadeTile
{
	/**
	 * The proxy that keeps this tile's facades.
	 */
	IFacadeProxy getFacadeProxy();

	void dropFacadeItem(ItemStack is);

	/** Whether the tile connects on that side. */
	boolean isConnected(ForgeDirection side);
}
