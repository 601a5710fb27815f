/*
 * Adds a 3x3 crafting grid from TileCraftingTerminal to the terminal container. Whenever the grid
 * changes, its nine stacks are copied into a fresh InventoryCrafting and the result of
 * findMatchingRecipeOutput is written to craftResult. The constructor runs this once, so the
 * result matches the grid as soon as the container opens.
 */
package appeng.me.container;

import appeng.gui.ContainerNull;
import appeng.me.tile.TileCraftingTerminal;
import appeng.util.Platform;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.tileentity.TileEntity;

public class ContainerCraftingTerminal extends ContainerTerminal {

	@Override
	public void func_75130_a(IInventory par1iInventory) {
		// Writes into the copy notify the ContainerNull handler rather than this container, so
		// filling it does not call this method again.
		InventoryCrafting ic = new InventoryCrafting(new ContainerNull(), 3, 3);
		for (int x = 0; x < 9; x++)
			ic.func_70299_a(x,
					((TileCraftingTerminal) myTE).craftMatrix
							.func_70301_a(x));
		craftResult.func_70299_a(0, Platform.findMatchingRecipeOutput(ic,
				this.myTE.field_70331_k));
	}

	public ContainerCraftingTerminal(InventoryPlayer ip,
			TileEntity te) {
		super(ip, te, false);
		func_75130_a(((TileCraftingTerminal) te).craftMatrix);
	}
}
