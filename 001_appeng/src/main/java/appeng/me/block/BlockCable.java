/*
 * Colored cable block. cableOffset picks both the icon from MECableColors and the color passed to
 * each new TileCable. setColor changes the offset on this block object, so it affects the texture
 * on every side and each tile created afterwards.
 */
package appeng.me.block;

import appeng.api.me.tiles.IColoredMETile;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.me.tile.TileCable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockCable extends BlockCableBase implements IColoredMETile
{

	int cableOffset = 0;

	@Override
	public int getLightOpacity()
	{
		return 1;
	}

	public BlockCable(AppEngMultiBlock mb, int colorOffset)
	{
		super(mb);
		// The offset must be a valid index into MECableColors, since getBlockTextureFromSide reads
		// that array with it.
		cableOffset = colorOffset;
		unlocalizedName = "Cable";
	}

	public void onNeighborBlockChange (World world, int x, int y, int z, int blockid)
	{
		super.onNeighborBlockChange (world, x, y, z, blockid);
		world.func_72845_h(x, y, z);
	}

	@Override
	public  TileEntity createNewTileEntity(World world) {
		return new TileCable(cableOffset);
	}
	
	@Override
	public boolean hasTileEntity(){
		return true;
	}
	
	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		return AppEngTextureRegistry.Blocks.MECableColors[cableOffset].get();
	}
	
	@Override
	public void setColor(int offset)
	{
		cableOffset = offset;
	}

	@Override
	public int getColor()
	{
		return cableOffset;
	}

	@Override
	public boolean isColored()
	{
		return true;
	}
}
