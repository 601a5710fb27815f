/*
 * Defines the drive sub-block, an opaque cube backed by TileDrive with distinct textures for the
 * bottom, top, drive face and status face. Activation follows a fixed order. A wrench first
 * rotates the tile's orientation, then a missing tile or player.func_70093_af() declines the
 * click. After that, the client consumes the click, and the server asks the tile to open its own
 * GUI.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.common.base.AppEngTile;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileDrive;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockDrive extends AppEngSubBlock implements IDismantleable {

	public BlockDrive(AppEngMultiBlock multiBlock) {
		super(multiBlock);
		unlocalizedName = "Drive";
	}

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		return new TileDrive();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		if (side == 0)
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		if (side == 1)
			return AppEngTextureRegistry.Blocks.GenericTop.get();
		if (side == 2)
			return AppEngTextureRegistry.Blocks.BlockDriveFace.get();
		// Side 3 uses the first entry of the first row of MEDriveStatus.
		if (side == 3)
			return AppEngTextureRegistry.Blocks.MEDriveStatus[0][0].get();

		return AppEngTextureRegistry.Blocks.GenericSide.get();
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer player, int side) {
		TileEntity te = w.func_72796_p(x, y, z);
		ItemStack eq = player.func_71045_bC();

		// The wrench branch runs before the null and func_70093_af() checks, so it acts regardless
		// of that flag. The instanceof test also excludes a null tile.
		if (Platform.isWrench(player, eq, x, y, z) && te instanceof TileDrive) {
			TileDrive c = (TileDrive) te;
			// Platform.cycleOrientations is called with false, and its result is stored back into
			// the tile. markForUpdate is then called on the tile.
			c.orientation = Platform.cycleOrientations(c.orientation, false);
			c.markForUpdate();
			return true;
		}

		if (te == null || player.func_70093_af())
			return false;

		if (Platform.isClient())
			return true;

		// A tile that is not an AppEngTile gets no GUI, but the click still returns true.
		if (te != null && te instanceof AppEngTile) {
			AppEngTile ate = (AppEngTile) te;
			ate.openGui(player);
		}
		return true;
	}
}
