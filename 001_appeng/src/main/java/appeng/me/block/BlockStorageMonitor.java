/*
 * A solid block that creates a TileStorageMonitor. It defines no click handler here, so activation
 * is left to AppEngSubBlock.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileStorageMonitor;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockStorageMonitor extends AppEngSubBlock implements
		IDismantleable
{

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	public BlockStorageMonitor(AppEngMultiBlock parentBlock) {
		super(parentBlock);
		this.unlocalizedName = "StorageMonitor";
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		return new TileStorageMonitor();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		// Only side 2 shows the monitor face, the first MEStorageMonitor texture. Sides 0 and 1
		// get the generic bottom and top, and every other side gets the generic side texture.
		if ( side == 0 )
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		else if ( side == 1 )
			return AppEngTextureRegistry.Blocks.GenericTop.get();
		else if ( side == 2 )
			return AppEngTextureRegistry.Blocks.MEStorageMonitor[0].get();

		return AppEngTextureRegistry.Blocks.GenericSide.get();
	}

}
