/*
 * Defines the energy cell sub-block. It is an opaque cube that creates a TileEnergyCell when
 * placed and draws the single BlockEnergyCell icon on every side. It declares no activation
 * handling, so interaction comes from AppEngSubBlock.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileEnergyCell;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockEnergyCell extends AppEngSubBlock implements IDismantleable {
	public BlockEnergyCell(AppEngMultiBlock multiBlock) {
		super(multiBlock);
		unlocalizedName = "EnergyCell";
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		return new TileEnergyCell();
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		return AppEngTextureRegistry.Blocks.BlockEnergyCell.get();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public boolean isOpaqueCube() {
		return true;
	}
}
