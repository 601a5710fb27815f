/*
 * A solid block, named Partitioner, that creates a TilePartitioner and opens the preformatter GUI
 * when clicked. Side 0 uses the generic bottom texture, side 1 the preformatter top, and every
 * other side the preformatter side texture.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TilePartitioner;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockPreformatter extends AppEngSubBlock implements
		IDismantleable
{

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	public BlockPreformatter(AppEngMultiBlock parentBlock) {
		super(parentBlock);
		this.unlocalizedName = "Partitioner";
	}

	@Override
	public TileEntity createNewTileEntity(World w) {
		// The tile class follows the unlocalized name Partitioner rather than this block's class
		// name.
		return new TilePartitioner();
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
			return AppEngTextureRegistry.Blocks.BlockPreformatter.get();

		return AppEngTextureRegistry.Blocks.BlockPreformatterSide.get();
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z,
			EntityPlayer p, int side)
	{
		TileEntity tile = w.func_72796_p(x, y, z);

		// If there is no tile, or func_70093_af is true for the player, the method opens nothing
		// and returns false.
		if ( tile != null && !p.func_70093_af() ) {
			Platform.openGui(p, AppEngGuiHandler.GUI_PREFORMATTER, w, x, y, z);
			return true;
		}

		return false;
	}
}
