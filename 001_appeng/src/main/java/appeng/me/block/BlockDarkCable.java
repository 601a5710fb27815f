/*
 * Defines the dark cable variant of BlockCableBase. It creates a TileDarkCable and uses the first
 * MEDarkCableColors icon for every side.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.me.tile.TileDarkCable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockDarkCable extends BlockCableBase {
	public BlockDarkCable(AppEngMultiBlock multiBlock) {
		super(multiBlock);
		unlocalizedName = "DarkCable";
	}

	@Override
	public void onNeighborBlockChange(World w, int x, int y, int z, int blockID) {
		super.onNeighborBlockChange(w, x, y, z, blockID);

		// This runs only after the inherited neighbor-change handling has finished, and it applies
		// w.func_72845_h to this block's own position.
		w.func_72845_h(x, y, z);
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		return new TileDarkCable();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		return AppEngTextureRegistry.Blocks.MEDarkCableColors[0].get();
	}
}
