/*
 * Defines the interface sub-block, an opaque cube whose tile comes from
 * AppEng.getInstance().createInterfaceTile(). A wrench click rotates a TileInterfaceBase and posts
 * a connectivity event. Any other click on a present tile, with player.func_70093_af() false,
 * opens the interface GUI.
 */
package appeng.me.block;

import appeng.api.WorldCoord;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.common.AppEng;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileInterfaceBase;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class BlockInterface extends AppEngSubBlock implements IDismantleable {
	public BlockInterface(AppEngMultiBlock multiBlock) {
		super(multiBlock);
		unlocalizedName = "Interface";
	}

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer player, int side) {
		TileEntity te = w.func_72796_p(x, y, z);
		ItemStack eq = player.func_71045_bC();

		// This check comes before the null test. Because instanceof also fails on null, a missing
		// tile skips to the rejection below.
		if (Platform.isWrench(player, eq, x, y, z) && te instanceof TileInterfaceBase) {
			TileInterfaceBase ate = (TileInterfaceBase) te;

			ate.cycleOrientation();
			ate.markForUpdate();
			ate.notifyNeightbors();

			// The event is posted after the orientation change, markForUpdate and
			// notifyNeightbors, so it follows the tile's own update.
			MinecraftForge.EVENT_BUS.post(new GridTileConnectivityEvent(ate, w, new WorldCoord(x, y, z)));

			return true;
		}

		if (te == null || player.func_70093_af())
			return false;

		Platform.openGui(player, AppEngGuiHandler.GUI_INTERFACE, w, x, y, z);
		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		// The concrete tile type is chosen by the AppEng instance, not by this block. The wrench
		// branch acts only when that tile is a TileInterfaceBase.
		return AppEng.getInstance().createInterfaceTile();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		return AppEngTextureRegistry.Blocks.BlockInterface.get();
	}
}
