/*
 * A cable tile that reports colour -1 and needs no ticking. It draws its cable 0.18 thick when its
 * metadata matches the covered colourless cable block, or 0.11 otherwise, before the inherited
 * rendering runs. Packet work goes to the base class.
 */
package appeng.me.tile;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEng;
import appeng.common.network.IAppEngNetworkTile;
import appeng.me.basetiles.TileCableBase;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

/**
 * Cable without a colour: it is no IColoredMETile, so it joins cables of every colour. The covered
 * variant (BlockColorlessCableCovered) shares this tile.
 */
public class TileColorlessCable extends TileCableBase implements IGridTileEntity, IAppEngNetworkTile
{
	public boolean hasCover()
	{
		// A null field_70331_k counts as no cover, without checking metadata.
		return field_70331_k != null && func_70322_n() == AppEng.getInstance().blkColorlessCableCovered.getMetaData();
	}

	@Override
	public int getColor()
	{
		return -1;
	}

	@Override
	public boolean requiresTickingUpdates()
	{
		return false;
	}

	@Override
	public int getLightOpacity()
	{
		return 1;
	}

	@Override
	public boolean isBlockNormalCube()
	{
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		// field_78661_f is set only around the cable pass and is reset before super draws, so the
		// base rendering runs with it off.
		renderer.field_78661_f = true;
		renderCableAtTransient( hasCover() ? 0.18 : 0.11, world, x, y, z, block, modelId, renderer, 0 );
		renderer.field_78661_f = false;
		super.renderWorldBlock( world, x, y, z, block, modelId, renderer );
		return true;
	}

	@Override
	public void configureTilePacket(DataOutputStream data)
	{
		// An IOException from the inherited packet code is caught and ignored, so the packet holds
		// what was written before it. The same holds for reading in handleTilePacket.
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
