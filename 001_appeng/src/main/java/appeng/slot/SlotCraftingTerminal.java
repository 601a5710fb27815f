/*
 * Serves as the crafting terminal's result slot. Nothing can be put into it. Taking from it lowers
 * each filled grid slot by one, then refills the result from the grid that remains.
 */
package appeng.slot;

import appeng.gui.ContainerNull;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/** The crafting terminal's result: taking it uses one of each item of the grid, and the next result is worked out. */
public class SlotCraftingTerminal extends AppEngSlot
{
	final TileEntity te;
	final IInventory matrix;

	public SlotCraftingTerminal(TileEntity te, EntityPlayer p, IInventory matrix, IInventory result, int idx, int x, int y) {
		super( result, idx, x, y );
		this.te = te;
		this.matrix = matrix;
	}

	@Override
	public boolean func_75214_a(ItemStack is)
	{
		return false;
	}

	@Override
	public void func_82870_a(EntityPlayer p, ItemStack is)
	{
		// A scratch 3 by 3 grid on a ContainerNull, used only to look up the recipe.
		InventoryCrafting ic = new InventoryCrafting( new ContainerNull(), 3, 3 );
		for (int x = 0; x < matrix.func_70302_i_(); x++)
		{
			// Two slots holding 3 planks each hold 2 afterwards, and those 2 are what the next
			// lookup sees.
			if ( matrix.func_70301_a( x ) != null )
				matrix.func_70298_a( x, 1 );
			ic.func_70299_a( x, matrix.func_70301_a( x ) );
		}
		// The result comes from the tile's world; with no match the result slot gets whatever
		// findMatchingRecipeOutput returns.
		field_75224_c.func_70299_a( 0, Platform.findMatchingRecipeOutput( ic, te.field_70331_k ) );
		super.func_82870_a( p, is );
	}
}
