/*
 * Base for ME network cable tiles: it works out which of the six neighbours a cable links to and
 * stores that as bit masks, which then drive rendering, collision boxes, selection boxes and
 * client sync. On the server, updateConnections zeroes the counters and probes each neighbour
 * through calcConnectsTo, which ORs that side's bit into connectionMask, and into coveredMask when
 * the neighbour counts as covered. connectsTo and the private isCovered only read those bits, and
 * each first calls updateConnections while connections is still -1. Clients never compute the
 * masks; they receive them in handleTilePacket, which must read fields in the exact order
 * configureTilePacket writes them. Facade state lives in the FP proxy, which also handles NBT,
 * extra drops, facade rendering and widening the collision and selection boxes.
 */
package appeng.me.basetiles;

import appeng.api.DimentionalCoord;
import appeng.api.WorldCoord;
import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.tiles.IDirectionalMETile;
import appeng.api.me.tiles.IFulllyOptionalMETile;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.common.AppEng;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.network.IAppEngNetworkTile;
import appeng.interfaces.ICustomCollision;
import appeng.me.tile.TileColorlessCable;
import appeng.proxy.helpers.IFacadeProxy;
import appeng.proxy.helpers.IFacadeTile;
import appeng.render.AppEngBlockRenderer;
import appeng.util.Platform;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public abstract class TileCableBase extends TileME implements IFacadeTile, ICustomCollision
{

	/**
	 * Compared in calcConnectsTo with a neighbour's colour, and only when both tiles report
	 * isColored().
	 */
	abstract public int getColor();

	/**
	 * Returns true whatever SyncTime is passed.
	 */
	public boolean syncStyle(IAppEngNetworkTile.SyncTime time)
	{
		return true;
	}

	/**
	 * Every face gets the same cable icon.
	 */
	@Override
	public Icon getBlockTextureFromSide(ForgeDirection face) { return AppEngTextureRegistry.Blocks.MECable.get();
	}

	/**
	 * Facade state is written after the superclass data; the read override at 64 restores it in
	 * the same way, after super.
	 */
	@Override
	public void func_70310_b(NBTTagCompound data) {
		super.func_70310_b(data);
		FP.writeToNBT(data);
	}

	@Override
	public void func_70307_a(NBTTagCompound data) {
		super.func_70307_a(data);
		FP.readFromNBT(data);
	}

	/**
	 * Chosen once per tile when the field is initialised: a facade proxy from BCProxy when that is
	 * present, otherwise the nFacadeProxy held by the AppEng instance.
	 */
	IFacadeProxy FP = AppEng.getInstance().BCProxy != null ? AppEng.getInstance().BCProxy.createFacadeProxy() : AppEng.getInstance().nFacadeProxy;

	@Override
	public IFacadeProxy getFacadeProxy() {
		return FP;
	}

	/**
	 * Wraps the single item in a list, notifies neighbours, then spawns the drop at this tile's
	 * own position.
	 */
	@Override
	public void dropFacadeItem(ItemStack item) {
		List<ItemStack> l = new ArrayList();
		l.add(item);
		notifyNeightbors();
		Platform.spawnDrops(field_70331_k, field_70329_l, field_70330_m, field_70327_n, l);
	}

	/**
	 * Offsets this tile's position by the face and defers to connectsTo, so the answer comes from
	 * the cached connectionMask.
	 */
	@Override
	public boolean isConnected(ForgeDirection face) {
		return connectsTo(field_70331_k, field_70329_l + face.offsetX, field_70330_m + face.offsetY, field_70327_n + face.offsetZ);
	}

	/**
	 * connections is -1 until the first server-side computation, then counts the connected sides.
	 * Each mask uses one bit per side (0x01 -x, 0x02 +x, 0x04 -y, 0x08 +y, 0x10 -z, 0x20 +z).
	 * coveredMask bits are only ever set together with the same connectionMask bit.
	 */
	protected byte connections = -1;
	protected byte connectionMask = 0;
	protected byte coveredMask = 0;

	/**
	 * A covered TileColorlessCable returns true for every coordinate. Otherwise only the first
	 * axis whose offset from this tile is -1 or +1 is tested against coveredMask, x first, then y,
	 * then z; a coordinate with no such offset, including this tile's own position, gives false.
	 * The world argument is not read.
	 */
	private boolean isCovered(IBlockAccess w, int x, int y, int z)
	{
		if (connections == -1)
		{
			updateConnections();
		}

		if ( this instanceof TileColorlessCable && isCovered(this) )
		{
			// a covered colorless cable counts as covered on every side.
			return true;
		}

		// Same bit layout as connectsTo. A diagonal coordinate such as (x-1, y+1) tests only bit
		// 0x01, because the x check returns first.
		if ( x - field_70329_l == -1 )
		{
			return (coveredMask & 0x01) == 1;
		}
		if ( x - field_70329_l == 1 )
		{
			return (coveredMask & 0x02) == 2;
		}
		if ( y - field_70330_m == -1 )
		{
			return (coveredMask & 0x04) == 4;
		}
		if ( y - field_70330_m == 1 )
		{
			return (coveredMask & 0x08) == 8;
		}
		if ( z - field_70327_n == -1 )
		{
			return (coveredMask & 0x10) == 16;
		}
		if ( z - field_70327_n == 1 )
		{
			return (coveredMask & 0x20) == 32;
		}

		return false;
	}

	/**
	 * The world argument is not read; only the coordinate's offset from this tile matters. For
	 * example, a neighbour at z+1 tests bit 0x20, and any position more than one block away gives
	 * false.
	 */
	public boolean connectsTo(IBlockAccess w, int x, int y, int z)
	{
		if (connections == -1)
		{
			updateConnections();
		}

		if ( x - field_70329_l == -1 )
		{
			return (connectionMask & 0x01) == 1;
		}
		if ( x - field_70329_l == 1 )
		{
			return (connectionMask & 0x02) == 2;
		}
		if ( y - field_70330_m == -1 )
		{
			return (connectionMask & 0x04) == 4;
		}
		if ( y - field_70330_m == 1 )
		{
			return (connectionMask & 0x08) == 8;
		}
		if ( z - field_70327_n == -1 )
		{
			return (connectionMask & 0x10) == 16;
		}
		if ( z - field_70327_n == 1 )
		{
			return (connectionMask & 0x20) == 32;
		}

		return false;
	}

	/*
	 * Transparency testing
	 */
	public boolean isCovered(TileEntity te)
	{
		// A colourless cable defers to hasCover(), any other cable tile is uncovered, and every
		// non-cable tile, including null, counts as covered.
		if ( te instanceof TileColorlessCable )
		{
			return ((TileColorlessCable) te).hasCover();
		}
		else if ( te instanceof TileCableBase )
		{
			return false;
		}
		return true;
	}

	/**
	 * On the client the tile is read from the world, on the server it is looked up through
	 * GridManager. Each success adds one to connections and ORs mv into the masks, so it only
	 * gives a correct count when updateConnections has zeroed them first.
	 */
	public boolean calcConnectsTo(IBlockAccess w, int x, int y, int z, int mv)
	{
		TileEntity te = null;
		if ( Platform.isClient() )
		{
			te = w.func_72796_p(x, y, z);
		}
		else
		{
			te = (TileEntity) AppEng.getInstance().GridManager.getEntityFromCoord( new DimentionalCoord(field_70331_k, x, y, z) );
		}

		// Direction from this tile toward the neighbour; the neighbour is asked about the opposite
		// direction, so both sides must accept the link.
		ForgeDirection directionTo = getLocation().DirectionTo(new WorldCoord(x, y, z));

		// Non-grid tiles, invalid tiles, disabled optional tiles, and a refusal from either side's
		// canConnect all leave the bit unset.
		if ( te instanceof IGridTileEntity )
		{
			if ( !((IGridTileEntity) te).isValid() )
			{
				return false;
			}
			if ( te instanceof IFulllyOptionalMETile && !((IFulllyOptionalMETile) te).isEnabled() )
			{
				return false;
			}

			if ( this instanceof IDirectionalMETile && !((IDirectionalMETile) this).canConnect(directionTo) )
			{
				return false;
			}

			if ( te instanceof IDirectionalMETile )
			{
				if ( !((IDirectionalMETile) te).canConnect(directionTo.getOpposite()) )
				{
					return false;
				}
			}

			// Colours must match only when both tiles are coloured; if either is uncoloured, the
			// link is made without comparing colours.
			if ( this instanceof IColoredMETile && te instanceof IColoredMETile && ((IColoredMETile) this).isColored() && ((IColoredMETile) te).isColored())
			{
				if ( ((IColoredMETile) te).getColor() == getColor() )
				{
					connections++;
					connectionMask |= mv;
					if ( isCovered(te) )
						coveredMask |= mv;
					return true;
				}
				return false;
			}

			connections++;
			connectionMask |= mv;
			if ( isCovered(te) )
				coveredMask |= mv;
			return true;
		}
		return false;
	}

	public void updateConnections()
	{
		// Client masks come only from handleTilePacket, so on the client this call changes
		// nothing.
		if ( Platform.isClient() )
		{
			return;
		}

		// Old masks are kept so that markForUpdate fires only when a mask bit changes; a change in
		// connections alone does not trigger it.
		int old = connectionMask;
		int oldc = coveredMask;

		// calcConnectsTo only adds bits and increments, so everything must be reset before the six
		// probes.
		connections = 0;
		connectionMask = 0;
		coveredMask = 0;

		// The mv values passed here define the bit layout that connectsTo and isCovered decode.
		calcConnectsTo(field_70331_k, field_70329_l - 1, field_70330_m, field_70327_n, 0x01);
		calcConnectsTo(field_70331_k, field_70329_l + 1, field_70330_m, field_70327_n, 0x02);
		calcConnectsTo(field_70331_k, field_70329_l, field_70330_m - 1, field_70327_n, 0x04);
		calcConnectsTo(field_70331_k, field_70329_l, field_70330_m + 1, field_70327_n, 0x08);
		calcConnectsTo(field_70331_k, field_70329_l, field_70330_m, field_70327_n - 1, 0x10);
		calcConnectsTo(field_70331_k, field_70329_l, field_70330_m, field_70327_n + 1, 0x20);

		if ( old != connectionMask || oldc != coveredMask )
		{
			markForUpdate();
		}
	}

	/*
	 * Blink
	 */

	public static HashMap Blinks = new HashMap();

	@Override
	public void init()
	{
		// Connections are computed after the superclass set-up runs.
		super.init();
		updateConnections();
	}

	public static void initBlink(int gIdx)
	{
		Blinks.put(gIdx, true);
	}

	/**
	 * Reads the tile from this tile's own world, not from a passed one. A coloured neighbour whose
	 * colour is a valid index into MECableColors gets that icon; a colour of -1, an index past the
	 * array end, or an uncoloured neighbour falls back to the clear icon.
	 */
	public Icon getTransientTextureFor(int x, int y, int z)
	{
		TileEntity te = field_70331_k.func_72796_p(x, y, z);
		if ( te instanceof IColoredMETile && ((IColoredMETile) te).isColored() )
		{
			int col = ((IColoredMETile) te).getColor();
			if ( col >= 0 && col < AppEngTextureRegistry.Blocks.MECableColors.length )
			{
				return AppEngTextureRegistry.Blocks.MECableColors[col].get();
			}
		}

		return AppEngTextureRegistry.Blocks.MECableClear.get();
	}

	/**
	 * Draws a clear centre cube with half-width Thickness around 0.5, then an arm for each
	 * connected side, running from the block edge to 0.5 - Thickness - pull and textured after
	 * that neighbour. With Thickness 0.1 and pull 0, the -x arm spans x from 0.0 to 0.4. The
	 * override texture is reset to null at the end so that later block rendering is not affected.
	 */
	@SideOnly(Side.CLIENT)
	public void renderCableAtTransient(double Thickness, IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer, double pull)
	{
		AppEngBlockRenderer AppEngRenderer = AppEng.getInstance().AppEngRenderer;

		AppEngRenderer.setOverrideBlockTexture(block, AppEngTextureRegistry.Blocks.MECableClear.get());

		renderer.func_83020_a(0.5 - Thickness, 0.5 - Thickness, 0.5 - Thickness, 0.5 + Thickness, 0.5 + Thickness, 0.5 + Thickness);
		renderer.func_78570_q(block, x, y, z);

		if ( connectsTo(world, x - 1, y, z) )
		{
			AppEngRenderer.setOverrideBlockTexture(block, getTransientTextureFor(x - 1, y, z));
			renderer.func_83020_a(0.0, 0.5 - Thickness, 0.5 - Thickness, 0.5 - Thickness - pull, 0.5 + Thickness, 0.5 + Thickness);
			renderer.func_78570_q(block, x, y, z);
		}

		if ( connectsTo(world, x + 1, y, z) )
		{
			AppEngRenderer.setOverrideBlockTexture(block, getTransientTextureFor(x + 1, y, z));
			renderer.func_83020_a(0.5 + Thickness + pull, 0.5 - Thickness, 0.5 - Thickness, 1.0, 0.5 + Thickness, 0.5 + Thickness);
			renderer.func_78570_q(block, x, y, z);
		}

		if ( connectsTo(world, x, y, z - 1) )
		{
			AppEngRenderer.setOverrideBlockTexture(block, getTransientTextureFor(x, y, z - 1));
			renderer.func_83020_a(0.5 - Thickness, 0.5 - Thickness, 0.0, 0.5 + Thickness, 0.5 + Thickness, 0.5 - Thickness - pull);
			renderer.func_78570_q(block, x, y, z);
		}

		if ( connectsTo(world, x, y, z + 1) )
		{
			AppEngRenderer.setOverrideBlockTexture(block, getTransientTextureFor(x, y, z + 1));
			renderer.func_83020_a(0.5 - Thickness, 0.5 - Thickness, 0.5 + Thickness + pull, 0.5 + Thickness, 0.5 + Thickness, 1.0);
			renderer.func_78570_q(block, x, y, z);
		}

		if ( connectsTo(world, x, y - 1, z) )
		{
			AppEngRenderer.setOverrideBlockTexture(block, getTransientTextureFor(x, y - 1, z));
			renderer.func_83020_a(0.5 - Thickness, 0.0, 0.5 - Thickness, 0.5 + Thickness, 0.5 - Thickness - pull, 0.5 + Thickness);
			renderer.func_78570_q(block, x, y, z);
		}

		if ( connectsTo(world, x, y + 1, z) )
		{
			AppEngRenderer.setOverrideBlockTexture(block, getTransientTextureFor(x, y + 1, z));
			renderer.func_83020_a(0.5 - Thickness, 0.5 + Thickness + pull, 0.5 - Thickness, 0.5 + Thickness, 1.0, 0.5 + Thickness);
			renderer.func_78570_q(block, x, y, z);
		}

		AppEngRenderer.setOverrideBlockTexture(block, null);
	}

	/*
	 * Cables
	 */
	@SideOnly(Side.CLIENT)
	public void renderCableAt(double Thickness, IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer, Icon texture, boolean center, double pull)
	{
		// The same texture is used for the centre and every arm. Since isCovered(world, x, y, z)
		// is given the tile's own position, the covered centre is chosen only for a colourless
		// cable that has a cover.
		AppEngBlockRenderer AppEngRenderer = AppEng.getInstance().AppEngRenderer;

		AppEngRenderer.setOverrideBlockTexture(block, texture);
		if ( center && !isCovered(world, x, y, z) )
		{
			renderer.func_83020_a(0.5 - Thickness, 0.5 - Thickness, 0.5 - Thickness, 0.5 + Thickness, 0.5 + Thickness, 0.5 + Thickness);
			renderer.func_78570_q(block, x, y, z);
		}
		else if ( center && isCovered(world, x, y, z) )
		{
			// The covered centre grows by g on every side: with Thickness 0.1 it spans 0.35 to
			// 0.65 instead of 0.4 to 0.6.
			double g = 0.05;
			renderer.func_83020_a(0.5 - Thickness - g, 0.5 - Thickness - g, 0.5 - Thickness - g, 0.5 + Thickness + g, 0.5 + Thickness + g, 0.5 + Thickness + g);
			renderer.func_78570_q(block, x, y, z);
		}

		// With center false, only connected sides whose neighbour is covered get an arm; with
		// center true, every connected side does.
		if ( connectsTo(world, x - 1, y, z) && (isCovered(world, x - 1, y, z) || center) )
		{
			renderer.func_83020_a(0.0, 0.5 - Thickness, 0.5 - Thickness, 0.5 - Thickness - pull, 0.5 + Thickness, 0.5 + Thickness);
			renderer.func_78570_q(block, x, y, z);
		}

		if ( connectsTo(world, x + 1, y, z) && (isCovered(world, x + 1, y, z) || center) )
		{
			renderer.func_83020_a(0.5 + Thickness + pull, 0.5 - Thickness, 0.5 - Thickness, 1.0, 0.5 + Thickness, 0.5 + Thickness);
			renderer.func_78570_q(block, x, y, z);
		}

		if ( connectsTo(world, x, y, z - 1) && (isCovered(world, x, y, z - 1) || center) )
		{
			renderer.func_83020_a(0.5 - Thickness, 0.5 - Thickness, 0.0, 0.5 + Thickness, 0.5 + Thickness, 0.5 - Thickness - pull);
			renderer.func_78570_q(block, x, y, z);
		}

		if ( connectsTo(world, x, y, z + 1) && (isCovered(world, x, y, z + 1) || center) )
		{
			renderer.func_83020_a(0.5 - Thickness, 0.5 - Thickness, 0.5 + Thickness + pull, 0.5 + Thickness, 0.5 + Thickness, 1.0);
			renderer.func_78570_q(block, x, y, z);
		}

		if ( connectsTo(world, x, y - 1, z) && (isCovered(world, x, y - 1, z) || center) )
		{
			renderer.func_83020_a(0.5 - Thickness, 0.0, 0.5 - Thickness, 0.5 + Thickness, 0.5 - Thickness - pull, 0.5 + Thickness);
			renderer.func_78570_q(block, x, y, z);
		}

		if ( connectsTo(world, x, y + 1, z) && (isCovered(world, x, y + 1, z) || center) )
		{
			renderer.func_83020_a(0.5 - Thickness, 0.5 + Thickness + pull, 0.5 - Thickness, 0.5 + Thickness, 1.0, 0.5 + Thickness);
			renderer.func_78570_q(block, x, y, z);
		}

		AppEngRenderer.setOverrideBlockTexture(block, null);
	}

	@Override
	public void onNeighborBlockChange()
	{
		// Connections are recomputed after the superclass handles the change, on the server only,
		// because updateConnections returns early on the client.
		super.onNeighborBlockChange();
		updateConnections();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		// Rendering goes entirely through the facade proxy with fixed sizes 0.4 and 0.32; the
		// method always returns false.
		FP.facadeRender(renderer, block, this, x, y, z, 0.4f, 0.32f);
		return false;
	}

	@Override
	public void updateClientTile()
	{
		// updateConnections returns immediately whenever Platform.isClient() is true.
		updateConnections();
	}

	/**
	 * Starts from a core box of 0.32 to 0.68 on every axis. A connected side stretches its own
	 * axis to the block edge, while a facade on a side also opens the two other axes to the full 0
	 * to 1 range. For example, a cable connected only at -x gives x 0.0 to 0.68, with y and z from
	 * 0.32 to 0.68.
	 */
	@Override
	public void addCollidingBlockToList(World world, int x, int y, int z, AxisAlignedBB collisionBox, List arrayList, Entity entity)
	{
		AppEngMultiBlock blk = (AppEngMultiBlock) func_70311_o();

		float thickness = 0.18f;
		float xminPos = 0.5f - thickness;
		float xmaxPos = 0.5f + thickness;
		float yminPos = 0.5f - thickness;
		float ymaxPos = 0.5f + thickness;
		float zminPos = 0.5f - thickness;
		float zmaxPos = 0.5f + thickness;

		if ( FP.hasFacade(this, ForgeDirection.WEST) )
		{
			xminPos = 0.0f;
			yminPos = 0.0f;
			ymaxPos = 1.0f;
			zmaxPos = 1.0f;
			zminPos = 0.0f;
		}
		else if ( connectsTo(world, x - 1, y, z) )
		{
			xminPos = 0.0f;
		}

		if ( FP.hasFacade(this, ForgeDirection.EAST) )
		{
			xmaxPos = 1.0f;
			yminPos = 0.0f;
			ymaxPos = 1.0f;
			zmaxPos = 1.0f;
			zminPos = 0.0f;
		}
		else if ( connectsTo(world, x + 1, y, z) )
		{
			xmaxPos = 1.0f;
		}

		if ( FP.hasFacade(this, ForgeDirection.DOWN) )
		{
			yminPos = 0.0f;
			xmaxPos = 1.0f;
			xminPos = 0.0f;
			zmaxPos = 1.0f;
			zminPos = 0.0f;
		}
		else if ( connectsTo(world, x, y - 1, z) )
		{
			yminPos = 0.0f;
		}

		if ( FP.hasFacade(this, ForgeDirection.UP) )
		{
			ymaxPos = 1.0f;
			xmaxPos = 1.0f;
			xminPos = 0.0f;
			zmaxPos = 1.0f;
			zminPos = 0.0f;
		}
		else if ( connectsTo(world, x, y + 1, z) )
		{
			ymaxPos = 1.0f;
		}

		if ( FP.hasFacade(this, ForgeDirection.NORTH) )
		{
			zminPos = 0.0f;
			xmaxPos = 1.0f;
			xminPos = 0.0f;
			ymaxPos = 1.0f;
			yminPos = 0.0f;
		}
		else if ( connectsTo(world, x, y, z - 1) )
		{
			zminPos = 0.0f;
		}

		if ( FP.hasFacade(this, ForgeDirection.SOUTH) )
		{
			zmaxPos = 1.0f;
			xmaxPos = 1.0f;
			xminPos = 0.0f;
			ymaxPos = 1.0f;
			yminPos = 0.0f;
		}
		else if ( connectsTo(world, x, y, z + 1) )
		{
			zmaxPos = 1.0f;
		}

		// extendBusCollision can widen the box further before it is applied.
		AxisAlignedBB b = extendBusCollision(AxisAlignedBB.func_72332_a().func_72299_a(xminPos, yminPos, zminPos, xmaxPos, ymaxPos, zmaxPos));

		// The block's bounds are set only while colliding boxes are gathered, then restored to a
		// full cube, because the Block object is shared by every position that holds it.
		blk.func_71905_a((float) b.field_72340_a, (float) b.field_72338_b, (float) b.field_72339_c, (float) b.field_72336_d, (float) b.field_72337_e, (float) b.field_72334_f);
		blk.configureCollidingBlockToList(world, x, y, z, collisionBox, arrayList, entity);
		blk.func_71905_a(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
	}

	/**
	 * Stretches b to the face in the given orientation and widens the two crossing axes to at
	 * least diff .. 1 - diff. With diff 0.2 and NORTH, min z becomes 0 and x and y cover at least
	 * 0.2 to 0.8. b is changed in place and also returned.
	 */
	public AxisAlignedBB IOBusCollision(float diff, ForgeDirection orientation, AxisAlignedBB b)
	{
		if ( orientation == ForgeDirection.NORTH )
		{
			b.field_72339_c = 0.0;
			b.field_72340_a = Math.min(b.field_72340_a, diff);
			b.field_72336_d = Math.max(b.field_72336_d, 1.0f - diff);
			b.field_72338_b = Math.min(b.field_72338_b, diff);
			b.field_72337_e = Math.max(b.field_72337_e, 1.0f - diff);
		}

		if ( orientation == ForgeDirection.SOUTH )
		{
			b.field_72334_f = 1.0;
			b.field_72340_a = Math.min(b.field_72340_a, diff);
			b.field_72336_d = Math.max(b.field_72336_d, 1.0f - diff);
			b.field_72338_b = Math.min(b.field_72338_b, diff);
			b.field_72337_e = Math.max(b.field_72337_e, 1.0f - diff);
		}

		if ( orientation == ForgeDirection.WEST )
		{
			b.field_72340_a = 0.0;
			b.field_72339_c = Math.min(b.field_72339_c, diff);
			b.field_72334_f = Math.max(b.field_72334_f, 1.0f - diff);
			b.field_72338_b = Math.min(b.field_72338_b, diff);
			b.field_72337_e = Math.max(b.field_72337_e, 1.0f - diff);
		}

		if ( orientation == ForgeDirection.EAST )
		{
			b.field_72336_d = 1.0;
			b.field_72339_c = Math.min(b.field_72339_c, diff);
			b.field_72334_f = Math.max(b.field_72334_f, 1.0f - diff);
			b.field_72338_b = Math.min(b.field_72338_b, diff);
			b.field_72337_e = Math.max(b.field_72337_e, 1.0f - diff);
		}

		if ( orientation == ForgeDirection.DOWN )
		{
			b.field_72338_b = 0.0;
			b.field_72339_c = Math.min(b.field_72339_c, diff);
			b.field_72334_f = Math.max(b.field_72334_f, 1.0f - diff);
			b.field_72340_a = Math.min(b.field_72340_a, diff);
			b.field_72336_d = Math.max(b.field_72336_d, 1.0f - diff);
		}

		if ( orientation == ForgeDirection.UP )
		{
			b.field_72337_e = 1.0;
			b.field_72339_c = Math.min(b.field_72339_c, diff);
			b.field_72334_f = Math.max(b.field_72334_f, 1.0f - diff);
			b.field_72340_a = Math.min(b.field_72340_a, diff);
			b.field_72336_d = Math.max(b.field_72336_d, 1.0f - diff);
		}

		return b;
	}

	/**
	 * Hook used by both the collision and selection box methods; here the box is returned
	 * unchanged.
	 */
	public AxisAlignedBB extendBusCollision(AxisAlignedBB b)
	{
		return b;
	};

	/**
	 * Builds the same box as addCollidingBlockToList, with the same facade and connection rules,
	 * but returns it directly without touching the block's bounds.
	 */
	@Override
	public AxisAlignedBB getSelectedBoundingBoxFromPool(World world, int x, int y, int z)
	{
		float thickness = 0.18f;
		float xminPos = 0.5f - thickness;
		float xmaxPos = 0.5f + thickness;
		float yminPos = 0.5f - thickness;
		float ymaxPos = 0.5f + thickness;
		float zminPos = 0.5f - thickness;
		float zmaxPos = 0.5f + thickness;

		if ( FP.hasFacade(this, ForgeDirection.WEST) )
		{
			xminPos = 0.0f;
			yminPos = 0.0f;
			ymaxPos = 1.0f;
			zmaxPos = 1.0f;
			zminPos = 0.0f;
		}
		else if ( connectsTo(world, x - 1, y, z) )
		{
			xminPos = 0.0f;
		}

		if ( FP.hasFacade(this, ForgeDirection.EAST) )
		{
			xmaxPos = 1.0f;
			yminPos = 0.0f;
			ymaxPos = 1.0f;
			zmaxPos = 1.0f;
			zminPos = 0.0f;
		}
		else if ( connectsTo(world, x + 1, y, z) )
		{
			xmaxPos = 1.0f;
		}

		if ( FP.hasFacade(this, ForgeDirection.DOWN) )
		{
			yminPos = 0.0f;
			xmaxPos = 1.0f;
			xminPos = 0.0f;
			zmaxPos = 1.0f;
			zminPos = 0.0f;
		}
		else if ( connectsTo(world, x, y - 1, z) )
		{
			yminPos = 0.0f;
		}

		if ( FP.hasFacade(this, ForgeDirection.UP) )
		{
			ymaxPos = 1.0f;
			xmaxPos = 1.0f;
			xminPos = 0.0f;
			zmaxPos = 1.0f;
			zminPos = 0.0f;
		}
		else if ( connectsTo(world, x, y + 1, z) )
		{
			ymaxPos = 1.0f;
		}

		if ( FP.hasFacade(this, ForgeDirection.NORTH) )
		{
			zminPos = 0.0f;
			xmaxPos = 1.0f;
			xminPos = 0.0f;
			ymaxPos = 1.0f;
			yminPos = 0.0f;
		}
		else if ( connectsTo(world, x, y, z - 1) )
		{
			zminPos = 0.0f;
		}

		if ( FP.hasFacade(this, ForgeDirection.SOUTH) )
		{
			zmaxPos = 1.0f;
			xmaxPos = 1.0f;
			xminPos = 0.0f;
			ymaxPos = 1.0f;
			yminPos = 0.0f;
		}
		else if ( connectsTo(world, x, y, z + 1) )
		{
			zmaxPos = 1.0f;
		}

		return extendBusCollision(AxisAlignedBB.func_72332_a().func_72299_a(xminPos, yminPos, zminPos, xmaxPos, ymaxPos, zmaxPos));
	}

	@Override
	public boolean getDrops(World w, int x, int y, int z, List arrayList)
	{
		// Appends the facade items that FP reports for this tile, then returns false.
		for (ItemStack is : (List<ItemStack>) FP.getDrops(this))
		{
			arrayList.add(is);
		}

		return false;
	}

	@Override
	public void setGrid(IGridInterface gridInterface)
	{
		// Connections are recomputed once the tile joins a grid.
		super.setGrid(gridInterface);
		updateConnections();
	}

	/**
	 * Fields are read in the same order configureTilePacket writes them: facade data, connections,
	 * connectionMask, coveredMask, gIdx. A re-render is requested for changed connections, a
	 * changed mask or new facades, but not for coveredMask or gIdx changes alone.
	 */
	public void handleTilePacket(DataInputStream stream) throws IOException
	{
		byte oldconnections = connections;
		byte oldconnectionMask = connectionMask;
		boolean newFacades = FP.readFromStream(stream);
		connections = stream.readByte();
		connectionMask = stream.readByte();
		coveredMask = stream.readByte();
		gIdx = stream.readInt();

		if ( connectionMask != oldconnectionMask || connections != oldconnections || newFacades )
		{
			markForUpdate();
		}
	}

	public void configureTilePacket(DataOutputStream data) throws IOException
	{
		FP.writeToStream(data);
		data.writeByte(connections);
		data.writeByte(connectionMask);
		data.writeByte(coveredMask);
		data.writeInt(gIdx);
	}

	/**
	 * Tests this tile's gIdx, which a client gets from the tile packet, against the static Blinks
	 * keys.
	 */
	public boolean isFlashing()
	{
		return Blinks.containsKey(gIdx);
	}

	@SideOnly(Side.CLIENT)
	public void drawFlashes(RenderBlocks renderer)
	{
		// Draws a 0.03-thick beam with pull 0. Passing center true means every connected side gets
		// an arm, whether covered or not.
		renderCableAt(0.03f, this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n, this.func_70311_o(), 0, renderer, AppEngTextureRegistry.Blocks.CableBeam.get(), true, 0.0);
	}

}
