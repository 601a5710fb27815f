/*
 * Clear, uncolored cable block. Every side uses the MECableClear icon and each placement creates a
 * TileColorlessCable. A neighbor change runs the base handling and then the world call at this
 * position.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.me.tile.TileColorlessCable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockColorlessCable extends BlockCableBase
{

	public BlockColorlessCable(AppEngMultiBlock mb)
	{
		super(mb);
		// Shares the "Cable" name with the colored cable block.
		unlocalizedName = "Cable";
	}
	
	public void onNeighborBlockChange (World world, int x, int y, int z, int blockid)
	{
		super.onNeighborBlockChange (world, x, y, z, blockid);
		world.func_72845_h(x, y, z);
	}

	
	@Override
	public int getLightOpacity()
	{
		return 1;
	}


	@Override
	public  TileEntity createNewTileEntity(World world) {
		return new TileColorlessCable();
	}
	
	@Override
	public boolean hasTileEntity(){
		return true;
	}
	
	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		return AppEngTextureRegistry.Blocks.MECableClear.get();
	}
}
