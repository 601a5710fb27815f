package appeng.api.me.util;

import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** An encoded crafting pattern, kept in its ItemStack's NBT. */
public interface IAssemblerPattern
{
	boolean isEncoded();

	/** The 9 grid entries. */
	ItemStack[] getCraftingMatrix();

	/** A copy of the output. */
	ItemStack getOutput();

	/**
	 * matrix should hold 9 entries, matching getCraftingMatrix, and the result goes into the
	 * stack's NBT.
	 */
	void encodePattern(ItemStack[] matrix, ItemStack output);

	/** The ingredients, summed per kind. */
	List condensedRequirements();

	/**
	 * The grid filled with the ingredients: copies when pool is null, else taken from pool (what
	 * cannot be had is added to missing, what was taken to used); null when not all were there.
	 */
	InventoryCrafting getCraftingInv(World w, IMEInventory pool, List missing, List used);

	/**
	 * Works the output out from the given grid, which can differ from getOutput.
	 */
	ItemStack getRecipeOutput(InventoryCrafting ic, World w);

	/** The interface tile holding this pattern, if any. */
	TileEntity getInterface();
}
