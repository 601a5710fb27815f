/*
 * Adds pulverizer recipes at an energy cost, with an optional secondary output.
 */
package appeng.proxy;

import net.minecraft.item.ItemStack;

public interface IProxyTE
{
	void addPulverizerRecipe(int energy, ItemStack in, ItemStack out);

	void addPulverizerRecipe(int energy, ItemStack in, ItemStack out, ItemStack secondary);
}
