/*
 * Defines the basic import bus, a BlockCableBase whose TileInputCable is tagged Version.Basic. The
 * Fuzzy and Precision blocks extend it and change only that tag. Activation first defers to the
 * cable base. A wrench then cycles the tile's orientation and announces the change on the Forge
 * event bus. Otherwise the IO cable GUI opens for every version except Basic.
 */
package appeng.me.block;

import appeng.api.WorldCoord;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.api.me.tiles.ITileIOCable;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.me.tile.TileInputCable;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class BlockInputCableBasic extends BlockCableBase {
	public BlockInputCableBasic(AppEngMultiBlock multiBlock) {
		super(multiBlock);
		unlocalizedName = "ImportBus";
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		return AppEngTextureRegistry.Blocks.MECableColors[0].get();
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		TileInputCable tile = new TileInputCable();
		// The version is set on the new tile before it is returned, which is why subclasses
		// override this method only to pick a different Version.
		tile.ver = ITileIOCable.Version.Basic;
		return tile;
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer player, int side) {
		// When BlockCableBase handles the click, nothing else in this method runs.
		if (super.onBlockActivated(w, x, y, z, player, side))
			return true;

		TileEntity te = w.func_72796_p(x, y, z);
		ItemStack eq = player.func_71045_bC();

		if (Platform.isWrench(player, eq, x, y, z) && te instanceof TileInputCable) {
			TileInputCable ate = (TileInputCable) te;

			// The orientation is cycled first, then the tile is marked for update and its
			// neighbors are notified. After that, a GridTileConnectivityEvent for these
			// coordinates is posted on MinecraftForge.EVENT_BUS.
			ate.cycleOrientation();
			ate.markForUpdate();
			ate.notifyNeightbors();

			MinecraftForge.EVENT_BUS.post(new GridTileConnectivityEvent(ate, w, new WorldCoord(x, y, z)));

			return true;
		}

		if (te != null && !player.func_70093_af()) {
			if (te instanceof TileInputCable) {
				TileInputCable tic = (TileInputCable) te;
				// A Basic bus returns false here, so it never opens the IO cable GUI. A tile of
				// another type still returns true without opening anything.
				if (tic.ver == ITileIOCable.Version.Basic)
					return false;

				Platform.openGui(player, AppEngGuiHandler.GUI_IO_CABLE, w, x, y, z);
			}

			return true;
		}
		return false;
	}
}
