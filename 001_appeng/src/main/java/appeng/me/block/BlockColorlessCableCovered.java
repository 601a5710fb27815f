/*
 * Covered cable block. Like the clear cable, it creates a TileColorlessCable for each placement,
 * but it draws the MECable icon on every side and is named "CoveredCable".
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.me.tile.TileColorlessCable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockColorlessCableCovered extends BlockCableBase
{

	public BlockColorlessCableCovered(AppEngMultiBlock mb)
	{
		super(mb);
		unlocalizedName = "CoveredCable";
	}
	
	public void onNeighborBlockChange (World world, int x, int y, int z, int blockid)
	{
		super.onNeighborBlockChange (world, x, y, z, blockid);
		// Runs the base neighbor handling first and then the world call at this block's
		// coordinates, the same order the other cable blocks use.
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
		return AppEngTextureRegistry.Blocks.MECable.get();
	}
}
