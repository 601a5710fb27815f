/*
 * Specializes BlockTerminal into the crafting terminal. It creates a TileCraftingTerminal, sets
 * the inherited GuiToOpen field to the crafting terminal GUI, and replaces only the side 2
 * texture.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.me.tile.TileCraftingTerminal;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockCraftingTerminal extends BlockTerminal {

	public BlockCraftingTerminal(AppEngMultiBlock multiBlock) {
		super(multiBlock);
		// This is assigned after super(...) returns, so this value is the one the instance keeps.
		GuiToOpen = AppEngGuiHandler.GUI_CRAFTING_TERMINAL;
		unlocalizedName = "CraftingTerminal";
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		return new TileCraftingTerminal();
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		// Side 2 shows the first MECraftingTerminals icon, and every other side defers to
		// BlockTerminal's mapping.
		return side == 2 ? AppEngTextureRegistry.Blocks.MECraftingTerminals[0].get() : super.getBlockTextureFromSide(side);
	}
}
