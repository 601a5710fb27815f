/*
 * A solid block that creates a TileTerminal. On a server-side click it opens the terminal GUI and
 * registers the player as a viewer of the tile's grid. When the tile has no grid, the player gets
 * the NoController chat message instead. Only side 2 shows the terminal face.
 */
package appeng.me.block;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileTerminal;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockTerminal extends AppEngSubBlock implements IDismantleable
{

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	public BlockTerminal(AppEngMultiBlock parentBlock) {
		super(parentBlock);
		this.unlocalizedName = "Terminal";
	}

	/**
	 * The GUI id that onBlockActivated opens. It is a non-final, package-private instance field,
	 * so it can be reassigned for this block.
	 */
	AppEngGuiHandler GuiToOpen = AppEngGuiHandler.GUI_TERMINAL;

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z,
			EntityPlayer p, int side)
	{
		TileEntity tile = w.func_72796_p(x, y, z);

		if ( tile != null && !p.func_70093_af() )
		{
			// The client reports the click as handled and stops. Opening the GUI and registering
			// the viewer happen only on the server.
			if ( Platform.isClient() )
				return true;

			// The tile at this position must implement IGridTileEntity, because the cast is
			// unchecked.
			IGridTileEntity gte = (IGridTileEntity) tile;
			if ( gte.getGrid() != null )
			{
				Platform.openGui(p, GuiToOpen, w, x, y, z);

				// getGrid is read again after the GUI opens and is null-checked before the viewer
				// is added.
				IGridInterface grid = gte.getGrid();
				if ( grid != null )
					grid.addViewingPlayer(p);
			}
			else
				Platform.LocalizedChatMsg("ChatMsg.NoController", p);

			// True is returned whether or not a grid was found. The click counts as handled even
			// when only the chat message is sent.
			return true;
		}

		return false;
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		return new TileTerminal();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		if ( side == 0 )
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		else if ( side == 1 )
			return AppEngTextureRegistry.Blocks.GenericTop.get();
		else if ( side == 2 )
			return AppEngTextureRegistry.Blocks.METerminals[0].get();

		return AppEngTextureRegistry.Blocks.GenericSide.get();
	}
}
