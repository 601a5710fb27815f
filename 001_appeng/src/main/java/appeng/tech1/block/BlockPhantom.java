package appeng.tech1.block;

import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.tech1.tile.TileGrinder;
import appeng.tech1.tile.TilePhantom;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** An invisible block holding an item in the world: the crank standing on a grinder, which a click turns. */
public class BlockPhantom extends AppEngSubBlock
{
	public BlockPhantom(AppEngMultiBlock mb) {
		super( mb );
		unlocalizedName = "Phantom";
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer player, int side)
	{
		TileEntity te = w.func_72796_p( x, y, z ), below = w.func_72796_p( x, y - 1, z );
		// Only a phantom standing directly on a grinder acts as a crank; anything else leaves the
		// click unhandled.
		if ( !(te instanceof TilePhantom) || !(below instanceof TileGrinder) )
			return false;
		// Active is set only when the turn counted, so clients see the crank move just then.
		if ( ((TileGrinder) below).applyTurn() )
		{
			((TilePhantom) te).Active = 20;
			((TilePhantom) te).markForUpdate();
		}
		// True even when the turn was refused, since the click still hit a crank.
		return true;
	}

	/** Drops nothing of its own: its tile gives back the item it holds. */
	@Override
	public void getDrops(World w, int x, int y, int z, int fortune, ArrayList drops)
	{
	}

	/**
	 * Not opaque and lets all light through, as the block itself draws nothing.
	 */
	@Override
	public boolean isOpaqueCube()
	{
		return false;
	}

	@Override
	public int getLightOpacity()
	{
		return 0;
	}

	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World w)
	{
		return new TilePhantom();
	}
}
