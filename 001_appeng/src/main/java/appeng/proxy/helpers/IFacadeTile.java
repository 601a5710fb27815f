package appeng.proxy.helpers;

import net.minecraft.item.ItemStack;

/** A tile that can carry facades. */
public interface IFacadeTile
{
	IFacadeProxy getFacadeProxy();

	void dropFacadeItem(ItemStack is);
}
