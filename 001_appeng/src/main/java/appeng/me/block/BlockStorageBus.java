/*
 * A storage bus block built on BlockCableBase that creates a TileStorageBus. A click goes to the
 * parent first. If the parent declines it, a wrench rotates the bus, notifies neighbors and the
 * grid, and informs BCProxy when it exists. Any other click opens the tile's own GUI through
 * AppEngTile.openGui.
 */
package appeng.me.block;

import appeng.api.WorldCoord;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.common.AppEng;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngTile;
import appeng.me.tile.TileStorageBus;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class BlockStorageBus extends BlockCableBase {

	public BlockStorageBus(AppEngMultiBlock parentBlock) {
		super(parentBlock);
		this.unlocalizedName = "StorageBus";
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		return AppEngTextureRegistry.Blocks.MECableColors[0].get();
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int facing) {

		if ( super.onBlockActivated(world, x, y, z, player, facing) )
			return true;

		TileEntity tile = world.func_72796_p(x, y, z);

		// A missing tile, or func_70093_af being true, ends the method with false. This happens
		// before the wrench check, so in these cases the bus is never rotated.
		if ( tile == null || player.func_70093_af() )
			return false;

		ItemStack currentItem = player.func_71045_bC();

		if ( Platform.isWrench(player, currentItem, x, y, z) ) {
			// The tile is fetched again at the same position, and this copy is the one
			// type-checked and rotated below.
			TileEntity te = world.func_72796_p(x, y, z);
			if ( te instanceof TileStorageBus ) {

				TileStorageBus tg = (TileStorageBus) te;
				tg.cycleOrientation();
				tg.markForUpdate();
				tg.notifyNeightbors();
				MinecraftForge.EVENT_BUS.post(new GridTileConnectivityEvent(tg, world, new WorldCoord(x, y, z)));

				// BCProxy is optional. The wrench notification runs only when it is non-null.
				if ( AppEng.getInstance().BCProxy != null )
					AppEng.getInstance().BCProxy.wrenchUsed(currentItem.func_77973_b(), player, x, y, z);

				return true;
			}
		}

		// A wrench used on a tile that is not a TileStorageBus also reaches this point. True is
		// returned even when the tile is not an AppEngTile and no GUI opens.
		if ( tile != null && tile instanceof AppEngTile )
			((AppEngTile) tile).openGui(player);

		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		return new TileStorageBus();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

}
