package appeng.proxy;

import appeng.proxy.helpers.IFacadeProxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

/**
 * ProxyBC can only be built while BuildCraft|Transport is loaded.
 */
public interface IProxyBC
{
	/** Offers the block as a facade. */
	void addFacade(ItemStack block);

	boolean isFacade(ItemStack is);

	/** The facades of one tile. */
	IFacadeProxy createFacadeProxy();

	boolean isWrench(Item item);

	/**
	 * This only informs a BuildCraft wrench; any other item is ignored.
	 */
	void wrenchUsed(Item item, EntityPlayer player, int x, int y, int z);

	/** Is te a pipe that takes items from a tile on its side opposite to dir? */
	boolean isPipe(TileEntity te, ForgeDirection dir);

	/** Puts the whole stack into that pipe; false when it is none. */
	boolean addItemsToPipe(TileEntity te, ItemStack is, ForgeDirection dir);
}
