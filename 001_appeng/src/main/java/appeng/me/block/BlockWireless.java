/*
 * A solid block, named WirelessAccessPoint, that creates a TileWireless and opens the wireless GUI
 * when clicked. Every face uses the same BlockWireless texture.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileWireless;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockWireless extends AppEngSubBlock implements IDismantleable
{

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	public BlockWireless(AppEngMultiBlock parentBlock) {
		super(parentBlock);
		this.unlocalizedName = "WirelessAccessPoint";
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z,
			EntityPlayer p, int side)
	{
		TileEntity tile = w.func_72796_p(x, y, z);

		// There is no Platform.isClient check here, so Platform.openGui is called on whichever
		// side handles the click. False is returned when there is no tile or func_70093_af is
		// true.
		if ( tile != null && !p.func_70093_af() )
		{
			Platform.openGui(p, AppEngGuiHandler.GUI_WIRELESS, w, x, y, z);
			return true;
		}

		return false;
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		return new TileWireless();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		return AppEngTextureRegistry.Blocks.BlockWireless.get();
	}

}
