/*
 * Defines the controller sub-block of an AppEngMultiBlock. It is an opaque cube that creates a
 * TileController, shows a status face on side 2 with generic textures elsewhere, and opens the
 * controller GUI when activated.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockController extends AppEngSubBlock implements IDismantleable {

	public BlockController(AppEngMultiBlock multiBlock) {
		super(multiBlock);
		unlocalizedName = "Controller";
	}

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		return new TileController();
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
			return AppEngTextureRegistry.Blocks.MEControllerPower[5].get();

		return AppEngTextureRegistry.Blocks.GenericSide.get();
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer player, int side) {
		TileEntity obj = w.func_72796_p(x, y, z);
		// The click is declined with false when no tile entity exists here or when
		// player.func_70093_af() is true. Otherwise GUI_CONTROLLER is requested without a client
		// or server check, and true is returned.
		if (obj == null || player.func_70093_af())
			return false;

		Platform.openGui(player, AppEngGuiHandler.GUI_CONTROLLER, w, x, y, z);
		return true;
	}

}
