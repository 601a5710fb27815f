/*
 * Defines the crafting accelerator sub-block. It is an opaque cube that uses the single
 * BlockCraftingCpu icon on every side and creates a TileAssemblerMB when placed. It declares no
 * activation handler, so clicks follow AppEngSubBlock.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileAssemblerMB;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockCraftingAccelerator extends AppEngSubBlock implements IDismantleable {

	public BlockCraftingAccelerator(AppEngMultiBlock multiBlock) {
		super(multiBlock);
		unlocalizedName = "CraftingCPU";
	}

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		// This is the same tile type that BlockHeatVent creates.
		return new TileAssemblerMB();
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		return AppEngTextureRegistry.Blocks.BlockCraftingCpu.get();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}
}
