/*
 * Defines the level emitter as a BlockCableBase backed by TileLevelEmitter. Activation runs in
 * order. The cable base gets the first chance, then a wrench cycles the emitter's orientation,
 * posts a GridTileConnectivityEvent and reports the wrench use to BCProxy when it is set.
 * Otherwise the level emitter GUI opens.
 */
package appeng.me.block;

import appeng.api.WorldCoord;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.common.AppEng;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.me.tile.TileLevelEmitter;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class BlockLevelEmitter extends BlockCableBase {
	public BlockLevelEmitter(AppEngMultiBlock multiBlock) {
		super(multiBlock);
		unlocalizedName = "LevelEmitter";
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		return AppEngTextureRegistry.Blocks.MECableColors[0].get();
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer player, int side) {
		if (super.onBlockActivated(w, x, y, z, player, side))
			return true;

		TileEntity te = w.func_72796_p(x, y, z);
		ItemStack eq = player.func_71045_bC();

		if (Platform.isWrench(player, eq, x, y, z)) {
			te = w.func_72796_p(x, y, z);
			// A wrench used on a tile that is not a TileLevelEmitter does not return here, so it
			// falls through to the GUI path below.
			if (te instanceof TileLevelEmitter) {
				TileLevelEmitter ate = (TileLevelEmitter) te;

				ate.cycleOrientation();
				ate.markForUpdate();
				ate.notifyNeightbors();

				MinecraftForge.EVENT_BUS.post(new GridTileConnectivityEvent(ate, w, new WorldCoord(x, y, z)));

				// BCProxy is told about the wrench only when it is non-null. It receives
				// eq.func_77973_b() from the held stack, along with the player and this position.
				if (AppEng.getInstance().BCProxy != null)
					AppEng.getInstance().BCProxy.wrenchUsed(eq.func_77973_b(), player, x, y, z);

				return true;
			}
		}

		// The click is rejected for a missing tile or when player.func_70093_af() is true.
		// Otherwise GUI_LEVELEMITTER is requested without a client or server check.
		if (te == null || player.func_70093_af())
			return false;

		Platform.openGui(player, AppEngGuiHandler.GUI_LEVELEMITTER, w, x, y, z);
		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		return new TileLevelEmitter();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}
}
