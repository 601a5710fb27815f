/*
 * Registers grinder recipes: an input stack, its output and the number of turns.
 */
package appeng.api;

import net.minecraft.item.ItemStack;

public interface IGrinderRecipeManager
{
	void addRecipe(ItemStack in, ItemStack out, int turns);
}
