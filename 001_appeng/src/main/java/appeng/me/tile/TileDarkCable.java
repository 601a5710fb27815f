/*
 * A cable tile with an optional color index and a lit flag. When placed, it copies the color of a
 * colored neighbour, and from then on two colored ends connect only if their colors match. The
 * color and the redstone state are sent to clients in the tile packet. A change to either one
 * triggers a re-render with the lit or dark icon set. A redstone change posts a grid connectivity
 * event, because isEnabled follows the redstone state.
 */
package appeng.me.tile;

import appeng.api.WorldCoord;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.tiles.IDirectionalMETile;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.IOptionalMETile;
import appeng.common.AppEngTextureRegistry;
import appeng.common.network.IAppEngNetworkTile;
import appeng.interfaces.ICustomCollision;
import appeng.me.basetiles.TileCableBase;
import appeng.me.basetiles.TileME;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;

public class TileDarkCable extends TileCableBase implements IAppEngNetworkTile, IGridMachine, IColoredMETile, ICustomCollision, IOptionalMETile
{

	/**
	 * On the client this mirrors the redstone state received in the tile packet, and it picks the
	 * lit or dark icons.
	 */
	boolean isLit;

	/**
	 * This is an index into the colored icon arrays, and -1 means uncolored; isColored treats any
	 * negative value the same way.
	 */
	int color = -1;

	@Override
	public boolean isColored()
	{
		return color >= 0;
	}

	@Override
	public boolean requiresRedstoneUpdates()
	{
		return true;
	}

	public TileDarkCable()
	{
		isLit = false;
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

	@Override
	public void setOrientationBySide(EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		super.setOrientationBySide( player, side, hitX, hitY, hitZ );

		ForgeDirection orientation = ForgeDirection.getOrientation( side );

		WorldCoord pos = new WorldCoord( field_70329_l, field_70330_m, field_70327_n );
		// The position steps one block against the side's direction; for example, side 1 (UP)
		// looks at the tile at y-1.
		pos.add( orientation, -1 );

		TileEntity te = field_70331_k.func_72796_p( pos.x, pos.y, pos.z );
		// Only a colored neighbour changes the color; otherwise the current value, -1 for a new
		// cable, is kept.
		if ( te instanceof IColoredMETile )
		{
			if ( ((IColoredMETile)te).isColored() )
			{
				color = ((IColoredMETile)te).getColor();
			}
		}
	}

	@Override
	public boolean connectsTo(IBlockAccess world, int x, int y, int z)
	{
		TileEntity te = world.func_72796_p( x, y, z );

		ForgeDirection directionTo = getLocation().DirectionTo( new WorldCoord( x, y, z ) );

		if ( te instanceof IDirectionalMETile )
		{
			// The neighbour is asked from its own point of view, hence the opposite direction, and
			// a refusal ends the check.
			if ( !((IDirectionalMETile) te).canConnect( directionTo.getOpposite() ) )
				return false;
		}

		// Two colored ends join only on an exact color match; if either is uncolored, it joins
		// any TileME, as the grid links them.
		if ( te instanceof IColoredMETile )
		{
			if ( isColored() && ((IColoredMETile) te).isColored() )
				return ((IColoredMETile) te).getColor() == getColor();
		}

		return te instanceof TileME;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		// This renderer flag is cleared again before the base rendering runs, so it applies only
		// to the two cable passes.
		renderer.field_78661_f = true;

		Icon cableColor;

		if ( isLit )
		{
			cableColor = color == -1 ? AppEngTextureRegistry.Blocks.MECableClear.get() : AppEngTextureRegistry.Blocks.MECableColors[color].get();
		}
		else
		{
			cableColor = color == -1 ? AppEngTextureRegistry.Blocks.MECableClearDark.get() : AppEngTextureRegistry.Blocks.MEDarkCableColors[color].get();
		}

		// The colored icon is drawn in an inner pass at 0.11, then the plain cable icon in an
		// outer pass at 0.18.
		renderCableAt( 0.11, world, x, y, z, block, modelId, renderer, cableColor, true, 0.0 );

		renderCableAt( 0.18, world, x, y, z, block, modelId, renderer, AppEngTextureRegistry.Blocks.MECable.get(), false, 0.06 );

		renderer.field_78661_f = false;

		super.renderWorldBlock( world, x, y, z, block, modelId, renderer );
		return true;
	}

	@Override
	public void func_70307_a(NBTTagCompound data)
	{
		super.func_70307_a( data );
		// The color is stored as a byte, so -1 survives a save and load.
		color = data.func_74771_c( "co" );
	}

	@Override
	public void func_70310_b(NBTTagCompound data)
	{
		super.func_70310_b( data );
		data.func_74774_a( "co", (byte) color );
	}

	@Override
	public boolean isBlockNormalCube()
	{
		return false;
	}

	@Override
	public void setColor(int offset)
	{
		color = offset;
	}

	@Override
	public int getColor()
	{
		return color;
	}

	@Override
	public void handleTilePacket(DataInputStream stream)
	{
		try
		{
			int oldColor = color;
			boolean oldisLit = isLit;
			// The read order must match configureTilePacket: parent data first, then the color
			// byte, then the redstone boolean.
			super.handleTilePacket( stream );
			color = stream.readByte();
			isLit = stream.readBoolean();

			// A re-render is requested only when the color or lit state actually changed.
			if ( oldisLit != isLit || oldColor != color )
				markForUpdate();

		}
		catch (IOException e)
		{
		}
	}

	@Override
	public boolean canConnectRedstone(int side)
	{
		return true;
	}

	@Override
	public void configureTilePacket(DataOutputStream data)
	{
		try
		{
			super.configureTilePacket( data );
			data.writeByte( (byte) color );
			data.writeBoolean( getRedstoneState() );
		}
		catch (IOException e)
		{
		}
	}

	@Override
	public void onUpdateRedstone()
	{
		super.onUpdateRedstone();
		// The event lets the grid re-check this cable, since isEnabled depends on the redstone
		// state.
		MinecraftForge.EVENT_BUS.post( new GridTileConnectivityEvent( this, field_70331_k, getLocation() ) );
		markForUpdate();
	}

	@Override
	public float getPowerDrainPerTick()
	{
		return 0.0f;
	}

	@Override
	public boolean isEnabled()
	{
		return getRedstoneState();
	}

}
