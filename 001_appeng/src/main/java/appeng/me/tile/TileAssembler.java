/*
 * Holds 54 slots of encoded assembler patterns and links itself into an assembler multiblock.
 * calculateMultiblockR walks the joined IAssemblerMB tiles and checks the box they fill. It hands
 * each tile the new AssemblerCluster through updateStatus, which stores the cluster and posts a
 * GridPatternUpdateEvent so this grid's TileController drops its pattern set. markViewed stamps
 * each block with the pass number, so one pass visits a block once. Slot changes post the same
 * event, and power drain is 1 only while a cluster is held.
 */
package appeng.me.tile;

import appeng.api.TileRef;
import appeng.api.Util;
import appeng.api.WorldCoord;
import appeng.api.events.GridPatternUpdateEvent;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.api.me.tiles.IAssemblerMB;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.util.IAssemblerCluster;
import appeng.common.AppEng;
import appeng.common.AppEngTextureRegistry;
import appeng.me.basetiles.TileMEWInventory;
import appeng.me.crafting.AssemblerCluster;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;

/**
 * Pattern provider of an assembler multiblock: holds encoded patterns, which its grid may craft
 * while the multiblock is formed.
 */
public class TileAssembler extends TileMEWInventory implements IAssemblerMB, IGridMachine
{
	/**
	 * The cluster this block belongs to, or null while no multiblock is formed; updateStatus sets
	 * it and terminate clears it.
	 */
	AssemblerCluster ac;
	/**
	 * The last pass number handed to markViewed; it stays Long.MIN_VALUE until the first call.
	 */
	long instanceCalc = Long.MIN_VALUE;

	public TileAssembler() {
		// 54 slots; func_94041_b admits only encoded assembler patterns into any of them.
		super( 54 );
	}

	/**
	 * Finds the assembler blocks joined to start and forms a cluster when they fill a box whose
	 * shell is walls and vents only, with at least one assembler inside; clusters they had before
	 * are broken up first. Each block is looked at once per pass.
	 */
	public static void calculateMultiblockR(IAssemblerMB start, long instance)
	{
		// markViewed stamps start and returns its earlier stamp; if that already equals instance,
		// this pass has reached start and the walk is skipped.
		if ( start.markViewed( instance ) == instance )
			return;

		// found works as a breadth-first queue: the loop appends neighbours while walking it, and
		// marking them before appending keeps any tile from being queued twice.
		List<TileEntity> found = new ArrayList<TileEntity>();
		found.add( (TileEntity) start );
		// A set, so a cluster shared by many blocks is listed and destroyed once.
		HashSet old = new HashSet();
		// The bounding box of the found blocks, widened per axis as each one is visited.
		int[] min = { Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE }, max = { Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE };
		for (int i = 0; i < found.size(); i++)
		{
			TileEntity te = found.get( i );
			if ( ( (IAssemblerMB) te ).getCluster() != null )
				old.add( ( (IAssemblerMB) te ).getCluster() );
			int[] p = { te.field_70329_l, te.field_70330_m, te.field_70327_n };
			for (int a = 0; a < 3; a++)
			{
				min[a] = Math.min( min[a], p[a] );
				max[a] = Math.max( max[a], p[a] );
			}
			for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS)
			{
				TileEntity n = te.field_70331_k.func_72796_p( p[0] + d.offsetX, p[1] + d.offsetY, p[2] + d.offsetZ );
				if ( n instanceof IAssemblerMB && ( (IAssemblerMB) n ).markViewed( instance ) != instance )
					found.add( n );
			}
		}

		// The distinct blocks fill their bounding box only when their count equals its volume;
		// e.g. a 3x3x3 box needs 27, so 26 means a gap.
		boolean valid = found.size() == ( max[0] - min[0] + 1 ) * ( max[1] - min[1] + 1 ) * ( max[2] - min[2] + 1 );
		List mb = new ArrayList(), assemblers = new ArrayList();
		int accelerators = 0;
		for (TileEntity te : found)
		{
			// A block lies on the shell when any of its coordinates is on a face of the box.
			boolean shell = te.field_70329_l == min[0] || te.field_70329_l == max[0] || te.field_70330_m == min[1] || te.field_70330_m == max[1]
					|| te.field_70327_n == min[2] || te.field_70327_n == max[2];
			// Assemblers, and blocks whose func_70322_n matches the crafting accelerator's
			// metadata, must sit inside; one on the shell makes the shape invalid.
			boolean inner = te instanceof TileAssembler || te.func_70322_n() == AppEng.getInstance().blkCraftingAccelerator.getMetaData();
			valid &= !( shell && inner );
			if ( te instanceof TileAssembler )
				assemblers.add( new TileRef( te ) );
			else
			{
				mb.add( new TileRef( te ) );
				accelerators += inner ? 1 : 0;
			}
		}
		// A shape without any assembler forms no cluster.
		valid &= !assemblers.isEmpty();

		// A valid shape that was wholly one cluster with the same corners keeps that cluster
		// untouched.
		if ( valid && old.size() == 1 )
		{
			AssemblerCluster c = (AssemblerCluster) old.iterator().next();
			if ( c.min.equals( new WorldCoord( min[0], min[1], min[2] ) ) && c.max.equals( new WorldCoord( max[0], max[1], max[2] ) ) )
				return;
		}

		// Every old cluster is destroyed even when the new shape is invalid, so an invalid shape
		// ends with no cluster.
		for (Object c : old)
			( (AssemblerCluster) c ).destroy();

		if ( !valid )
			return;

		AssemblerCluster c = new AssemblerCluster( new WorldCoord( min[0], min[1], min[2] ), new WorldCoord( max[0], max[1], max[2] ) );
		c.MB = mb;
		c.Assemblers = assemblers;
		c.accelerators = accelerators;
		// Every block gets the new cluster; TileAssemblerMB blocks also post a connectivity event
		// at their location.
		for (TileEntity te : found)
		{
			( (IAssemblerMB) te ).updateStatus( c );
			if ( te instanceof TileAssemblerMB )
				MinecraftForge.EVENT_BUS.post( new GridTileConnectivityEvent( (TileAssemblerMB) te, te.field_70331_k, ( (TileAssemblerMB) te ).getLocation() ) );
		}
		// Only the first TileAssemblerMB found is sent sendUpdate(true, null).
		for (TileEntity te : found)
			if ( te instanceof TileAssemblerMB )
			{
				( (TileAssemblerMB) te ).sendUpdate( true, null );
				break;
			}
	}

	@Override
	public IAssemblerCluster getCluster()
	{
		return ac;
	}

	@Override
	public boolean isComplete()
	{
		return ac != null;
	}

	@Override
	public void calculateMultiblock(long instance)
	{
		calculateMultiblockR( this, instance );
	}

	@Override
	public void updateStatus(IAssemblerCluster cluster)
	{
		ac = (AssemblerCluster) cluster;
		patternsChanged();
	}

	@Override
	public long markViewed(long instance)
	{
		// Callers compare the returned earlier stamp with instance to learn whether this pass had
		// already reached the block.
		long old = instanceCalc;
		instanceCalc = instance;
		return old;
	}

	/** A hole in the multiblock breaks it up. */
	@Override
	protected void terminate()
	{
		super.terminate();
		// ac is copied and cleared before destroy, so isComplete is already false while the
		// cluster is torn down.
		AssemblerCluster c = ac;
		ac = null;
		if ( c != null )
			c.destroy();
	}

	void patternsChanged()
	{
		// Without a grid nothing is posted.
		if ( getGrid() != null )
			MinecraftForge.EVENT_BUS.post( new GridPatternUpdateEvent( field_70331_k, getLocation(), getGrid() ) );
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		super.func_70299_a( slot, stack );
		// After any slot change the grid is told its pattern set may differ.
		patternsChanged();
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack is = super.func_70298_a( slot, amount );
		patternsChanged();
		return is;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		return Util.isAssemblerPattern( is ) && Util.getAssemblerPattern( is ).isEncoded();
	}

	@Override
	public int func_70297_j_()
	{
		return 1;
	}

	@Override
	public String func_70303_b()
	{
		return "ME Pattern Provider";
	}

	@Override
	public boolean requiresTickingUpdates()
	{
		return false;
	}

	@Override
	public float getPowerDrainPerTick()
	{
		// Draws 1 per tick while in a cluster, nothing otherwise.
		return ac == null ? 0 : 1;
	}

	@Override
	public Icon getBlockTextureFromSide(ForgeDirection side)
	{
		return AppEngTextureRegistry.Blocks.BlockAssembler.get();
	}
}
