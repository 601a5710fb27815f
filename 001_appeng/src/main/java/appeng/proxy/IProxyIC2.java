/*
 * Adds macerator and compressor recipes, and adds tiles to or removes them from an energy net.
 */
package appeng.proxy;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public interface IProxyIC2
{
	void addMaceratorRecipe(ItemStack in, ItemStack out);

	void addCompressorRecipe(ItemStack in, ItemStack out);

	void addToEnergyNet(TileEntity te);

	void removeFromEnergyNet(TileEntity te);
}
