/*
 * Defines the IO port sub-block, an opaque cube backed by TileIOPort that opens the IO port GUI on
 * activation. It uses a generic bottom, its own top and one shared side texture.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileIOPort;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockIOPort extends AppEngSubBlock implements IDismantleable {

	public BlockIOPort(AppEngMultiBlock multiBlock) {
		super(multiBlock);
		unlocalizedName = "IOPort";
	}

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer player, int side) {
		TileEntity te = w.func_72796_p(x, y, z);
		// The click is declined when no tile exists or when player.func_70093_af() is true.
		// Otherwise GUI_IO_PORT is requested without a client or server check, and true is
		// returned.
		if (te == null || player.func_70093_af())
			return false;

		Platform.openGui(player, AppEngGuiHandler.GUI_IO_PORT, w, x, y, z);

		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		return new TileIOPort();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		// Side 0 shows GenericBottom, side 1 shows BlockIOPortTop, and every other side value
		// shows BlockIOPortSide.
		if (side == 0)
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		if (side == 1)
			return AppEngTextureRegistry.Blocks.BlockIOPortTop.get();

		return AppEngTextureRegistry.Blocks.BlockIOPortSide.get();
	}
}
