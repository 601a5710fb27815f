/*
 * Registers a macerator recipe from an input stack to an output stack.
 */
package appeng.proxy;

import net.minecraft.item.ItemStack;

public interface IProxyMekanism
{
	void addMaceratorRecipe(ItemStack in, ItemStack out);
}
