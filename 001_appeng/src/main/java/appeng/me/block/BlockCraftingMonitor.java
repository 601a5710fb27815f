/*
 * Defines the crafting monitor sub-block, an opaque cube backed by TileCraftingMonitor. Activation
 * is resolved on the server, which checks that the tile is on a grid and powered. If so, it opens
 * the monitor GUI and passes the player to the grid's addCraftingPlayer. If not, it sends a
 * localized chat message instead.
 */
package appeng.me.block;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileCraftingMonitor;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockCraftingMonitor extends AppEngSubBlock implements IDismantleable {

	public BlockCraftingMonitor(AppEngMultiBlock multiBlock) {
		super(multiBlock);
		unlocalizedName = "CraftingMonitor";
	}

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer player, int side) {
		TileEntity obj = w.func_72796_p(x, y, z);
		if (obj == null || player.func_70093_af())
			return false;

		// The client returns true without acting, so the click is consumed locally while the
		// server decides what happens.
		if (Platform.isClient())
			return true;

		// The cast has no instanceof check, so the tile at this position must implement
		// IGridTileEntity, or the cast throws.
		IGridTileEntity gte = (IGridTileEntity) obj;

		// A missing grid sends ChatMsg.NoController, and a grid without power sends
		// ChatMsg.NoPowerCM. Every server path still returns true.
		if (gte.getGrid() != null) {
			if (gte.isPowered()) {
				Platform.openGui(player, AppEngGuiHandler.GUI_CRAFTINGMONITOR, w, x, y, z);

				// The grid is read again and null-checked before the player is added.
				IGridInterface gi = gte.getGrid();
				if (gi != null)
					gi.addCraftingPlayer(player);
			} else
				Platform.LocalizedChatMsg("ChatMsg.NoPowerCM", player);
		} else
			Platform.LocalizedChatMsg("ChatMsg.NoController", player);

		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		return new TileCraftingMonitor();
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
			return AppEngTextureRegistry.Blocks.MECraftingMonitors[0].get();

		return AppEngTextureRegistry.Blocks.GenericSide.get();
	}

}
