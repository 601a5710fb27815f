/*
 * A colored cable segment whose color index is stored as a byte under "co", used to pick the
 * texture for its inner layer, and returned through `getColor`.
 */
package appeng.me.tile;

import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEngTextureRegistry;
import appeng.common.network.IAppEngNetworkTile;
import appeng.me.basetiles.TileCableBase;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.IBlockAccess;

public class TileCable extends TileCableBase implements IGridTileEntity, IColoredMETile, IAppEngNetworkTile
{
	@Override
	public boolean isColored()
	{
		return true;
	}
	
	@Override
	public boolean requiresTickingUpdates()
	{
		return false;
	}
	
	/**
	 * Index into `MECableColors`, so it must stay within that array's bounds or rendering will
	 * fail.
	 */
	public int ColorOffset = 0;

	public TileCable()
	{
		ColorOffset = 0;
	}

	public TileCable(int colorOffset)
	{
		ColorOffset = colorOffset;
	}

	@Override
	public int getLightValue()
	{
		return 0;
	}

	@Override
	public int getLightOpacity()
	{
		return 1;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		renderer.field_78661_f = true;
		// The cable is drawn in two passes: a colored core at 0.11, then a plain outer layer at
		// 0.18 with a 0.06 offset. The renderer flag is reset afterwards because the renderer is
		// shared.
		renderCableAt( 0.11, world, x, y, z, block, modelId, renderer, AppEngTextureRegistry.Blocks.MECableColors[ColorOffset].get(), true, 0 );
		renderCableAt( 0.18, world, x, y, z, block, modelId, renderer, AppEngTextureRegistry.Blocks.MECable.get(), false, 0.06 );
		renderer.field_78661_f = false;

		super.renderWorldBlock( world, x, y, z, block, modelId, renderer );
		return true;
	}

	@Override
	public void func_70307_a(NBTTagCompound par1nbtTagCompound)
	{
		super.func_70307_a( par1nbtTagCompound );
		ColorOffset = par1nbtTagCompound.func_74771_c( "co" );
	}

	@Override
	public void func_70310_b(NBTTagCompound par1nbtTagCompound)
	{
		super.func_70310_b( par1nbtTagCompound );
		// Stored as a byte, so any offset outside -128 to 127 would wrap when reloaded.
		par1nbtTagCompound.func_74774_a( "co", (byte) ColorOffset );
	}

	@Override
	public boolean isBlockNormalCube()
	{
		return false;
	}

	@Override
	public void setColor(int offset)
	{
		ColorOffset = offset;
	}

	@Override
	public int getColor()
	{
		return ColorOffset;
	}

	@Override
	public void configureTilePacket(DataOutputStream data)
	{
		try
		{
			super.configureTilePacket( data );
		}
		catch (IOException e)
		{
		}
	}

	@Override
	public void handleTilePacket(DataInputStream stream)
	{
		try
		{
			super.handleTilePacket( stream );
		}
		catch (IOException e)
		{
		}
	}

}
