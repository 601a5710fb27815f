/*
 * Helpers bound to one IMEInventory through Util.getIMEInventoryUtil: counting items of a type and
 * extracting items for a recipe slot.
 */
package appeng.api.me.util;

import appeng.api.IAEItemStack;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public interface IMEInventoryUtil
{
	long getItemCountByType(IAEItemStack is);

	ItemStack extractItemsByRecipe(World w, IRecipe r, ItemStack output, InventoryCrafting ci, ItemStack providedTemplate, int slot);
}
