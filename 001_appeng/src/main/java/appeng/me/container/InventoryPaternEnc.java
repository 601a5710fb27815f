/*
 * Keeps a 3x3 crafting grid mirrored into the pattern encoder's recipe inventory: each change is
 * written to both, and the matching recipe output is stored in recipe slot 9. The container's tile
 * must be a TilePatternEncoder, or the constructor's casts throw.
 */
package appeng.me.container;

import appeng.common.AppEngInternalInventory;
import appeng.gui.AppEngContainer;
import appeng.me.tile.TilePatternEncoder;
import appeng.util.Platform;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryPaternEnc extends InventoryCrafting {

	public InventoryPaternEnc(AppEngContainer par1Container, World world) {
		super(par1Container, 3, 3);
		worldObj = world;
		
		craftingRecipe = ((TilePatternEncoder)par1Container.getTile()).recipe;
		patternStorage = ((TilePatternEncoder)par1Container.getTile()).storage;
	}

	public AppEngInternalInventory craftingRecipe;
	public AppEngInternalInventory patternStorage;
	World worldObj;
	
	// when set, change() does not recompute the recipe output
	public boolean lockChanges = false;
	public ItemStack func_70298_a(int slot, int amount)
	{
		super.func_70298_a(slot,amount);
		// The returned stack comes from the recipe inventory, not from the grid.
		ItemStack i = craftingRecipe.func_70298_a(slot,amount);
		change();
		return i;
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		// Setting the same item again does nothing, so no rewrite and no recipe lookup happen.
		if ( Platform.isSameItem( this.func_70301_a(slot),stack) )
			return;
		
		super.func_70299_a(slot, stack);
		craftingRecipe.func_70299_a(slot, stack);
		change();
	}
	
	public void change()
	{
		if ( lockChanges )
			return;
		
		// A null or zero-id result clears slot 9, so an invalid grid shows no
		// output.
		ItemStack out = Platform.findMatchingRecipeOutput(this, worldObj);
		if ( out != null && out.field_77993_c > 0 )
			craftingRecipe.func_70299_a(9, out);
		else
			craftingRecipe.func_70299_a(9, null);
	}
}
