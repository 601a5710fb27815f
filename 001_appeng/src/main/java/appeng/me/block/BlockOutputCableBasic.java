/*
 * The basic export bus block. It uses the first cable color texture on every face and creates a
 * TileOutputCable set to the Basic version. A click goes to BlockCableBase first. If the parent
 * declines it, a wrench rotates the output cable and announces the connectivity change, and any
 * other click opens the I/O cable GUI.
 */
package appeng.me.block;

import appeng.api.WorldCoord;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.api.me.tiles.ITileIOCable;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.me.tile.TileOutputCable;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class BlockOutputCableBasic extends BlockCableBase {

	public BlockOutputCableBasic(AppEngMultiBlock parentBlock) {
		super(parentBlock);
		this.unlocalizedName = "ExportBus";
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		return AppEngTextureRegistry.Blocks.MECableColors[0].get();
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer p, int facing) {

		// The parent's handling comes first. The wrench and GUI checks below run only when it
		// returns false.
		if ( super.onBlockActivated(world, x, y, z, p, facing) )
			return true;

		TileEntity tile = world.func_72796_p(x, y, z);
		ItemStack currentItem = p.func_71045_bC();

		// This branch needs both a wrench and a TileOutputCable. A wrench used on any other tile
		// drops through to the GUI branch below.
		if ( Platform.isWrench(p, currentItem, x, y, z) && tile instanceof TileOutputCable ) {
			TileOutputCable tg = (TileOutputCable) tile;
			// After rotating, the tile is marked for update and its neighbors are notified. Then a
			// GridTileConnectivityEvent is posted with this position.
			tg.cycleOrientation();
			tg.markForUpdate();
			tg.notifyNeightbors();
			MinecraftForge.EVENT_BUS.post(new GridTileConnectivityEvent(tg, world, new WorldCoord(x, y, z)));
			return true;
		} else if ( tile != null ) {
			// When func_70093_af is true for the player, nothing opens and the method returns
			// false.
			if (!p.func_70093_af()) {
				Platform.openGui(p, AppEngGuiHandler.GUI_IO_CABLE, world, x, y,
						z);
				return true;
			}
		}

		return false;
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		TileOutputCable newTe = new TileOutputCable();
		// Each subclass overrides this method to set its own version. This block sets Basic.
		newTe.ver = ITileIOCable.Version.Basic;
		return newTe;
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

}
