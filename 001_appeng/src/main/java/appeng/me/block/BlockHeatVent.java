/*
 * Defines the heat vent sub-block, which creates a TileAssemblerMB. It opens the assembler
 * multiblock GUI only when its IAssemblerMB tile reports isComplete().
 */
package appeng.me.block;

import appeng.api.me.tiles.IAssemblerMB;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileAssemblerMB;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockHeatVent extends AppEngSubBlock implements IDismantleable {
	public BlockHeatVent(AppEngMultiBlock multiBlock) {
		super(multiBlock);
		unlocalizedName = "HeatVent";
	}

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer player, int side) {
		TileEntity te = w.func_72796_p(x, y, z);
		if (te == null || player.func_70093_af())
			return false;

		if (te instanceof IAssemblerMB) {
			IAssemblerMB mb = (IAssemblerMB) te;
			// An incomplete assembly returns false, so the click is not handled and no GUI opens
			// on either side.
			if (!mb.isComplete())
				return false;

			// Only the server opens the GUI. The client, and any tile that is not an IAssemblerMB,
			// fall through to return true without acting.
			if (Platform.isServer()) {
				Platform.openGui(player, AppEngGuiHandler.GUI_ASSEMBLERMB, w, x, y, z);
				return true;
			}
		}

		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		return AppEngTextureRegistry.Blocks.BlockHeatVent.get();
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		return new TileAssemblerMB();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}
}
