/*
 * Bridges game events to the grid enumeration on the server. Event handlers only append requests
 * to two static queues, one for multiblock recalculation and one for tile add, remove, error and
 * update. tickStart runs once per world tick and drains the entries for that world: multiblocks
 * first, then grid changes, then one GridEnumeration.update. Unloading a world drops its nodes and
 * queued requests, and updateInstance, advanced on chunk events and each tick, is passed as a
 * stamp to bulk and multiblock updates.
 */
package appeng.common.grid;

import appeng.api.DimentionalCoord;
import appeng.api.events.GridErrorEvent;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.api.events.GridTileLoadEvent;
import appeng.api.events.GridTileUnloadEvent;
import appeng.api.events.MultiBlockUpdateEvent;
import appeng.api.me.tiles.IAssemblerMB;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngTile;
import appeng.interfaces.IBulkNetworkTile;
import appeng.me.tile.TileStorageMonitor;
import appeng.util.Platform;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.network.Player;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.event.world.ChunkWatchEvent;
import net.minecraftforge.event.world.WorldEvent;

public class MEGridEvents implements ITickHandler
{

	/**
	 * Requests queue here from event handlers and are drained per world during that world's tick.
	 * Entries for worlds that never tick stay queued until that world unloads.
	 */
	public static Queue requests = new LinkedList();
	public static Queue mbupdates = new LinkedList();
	/**
	 * Counts world ticks across all worlds; advanced at each tickStart.
	 */
	public static long tickInstance = Long.MIN_VALUE;
	private long updateInstance = Long.MIN_VALUE;

	/**
	 * One node registry for all worlds; its node maps are split per world but its work queues are
	 * shared.
	 */
	private GridEnumeration ge;

	public MEGridEvents() {
		ge = new GridEnumeration();
	}

	public IGridTileEntity getEntityFromCoord(DimentionalCoord dc)
	{
		return ge.getEntityFromCoord( dc );
	}

	/**
	 * When a chunk starts being watched, every IBulkNetworkTile found in the looked-up chunk's
	 * values gets a bulk update for that player, all with the same new stamp.
	 */
	@ForgeSubscribe
	public void watchChunkUpdate(ChunkWatchEvent.Watch e)
	{
		updateInstance++;
		for (Object te : e.player.field_70170_p.func_72964_e( e.chunk.field_77276_a, e.chunk.field_77275_b ).field_76648_i.values())
		{
			if ( te instanceof IBulkNetworkTile )
				( (IBulkNetworkTile) te ).bulkUpdate( updateInstance, (Player) (Object) e.player );
		}
	}

	@ForgeSubscribe
	public void onPlayerInteract(PlayerInteractEvent e)
	{
		// Only uncanceled right-clicks on a block go on; a TileStorageMonitor whose block is an
		// AppEngMultiBlock then receives the event.
		if ( e == null || e.isCanceled() || e.action != PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK )
			return;

		int blkID = e.entityPlayer.field_70170_p.func_72798_a( e.x, e.y, e.z );
		int meta = e.entityPlayer.field_70170_p.func_72805_g( e.x, e.y, e.z );

		if ( blkID > 0 )
		{
			Block block = Block.field_71973_m[blkID];
			if ( block instanceof AppEngMultiBlock && block.hasTileEntity( meta ) )
			{
				TileEntity te = e.entityPlayer.field_70170_p.func_72796_p( e.x, e.y, e.z );
				if ( te instanceof TileStorageMonitor )
					( (TileStorageMonitor) te ).onPlayerInteract( e );
			}
		}
	}

	/**
	 * On chunk load every AppEngTile among the chunk's values is told through onChunkLoad.
	 */
	@ForgeSubscribe
	public void watchChunkUpdate(ChunkEvent.Load e)
	{
		updateInstance++;
		for (Object te : e.getChunk().field_76648_i.values())
		{
			if ( te instanceof AppEngTile )
				( (AppEngTile) te ).onChunkLoad();
		}
	}

	@ForgeSubscribe
	public void calculateMB(MultiBlockUpdateEvent e)
	{
		// Multiblock requests use their own queue, which is drained before grid requests each
		// tick.
		if ( Platform.isServer() )
			mbupdates.add( new MEUpdateRequest( e.te, e.world, e.coord, MEUpdateRequest.operation.Update ) );
	}

	@ForgeSubscribe
	public void worldUnload(WorldEvent.Unload w)
	{
		// Requests are drained only by their own world's tick, so purging both queues keeps them
		// from outliving the world.
		if ( Platform.isServer() )
		{
			ge.deleteWorld( w.world );
			purgeWorld( requests, w.world );
			purgeWorld( mbupdates, w.world );
		}
	}

	private static synchronized void purgeWorld(Queue q, World w)
	{
		Iterator it = q.iterator();
		while (it.hasNext())
			if ( ( (MEUpdateRequest) it.next() ).w == w )
				it.remove();
	}

	@ForgeSubscribe
	public void errorGrid(GridErrorEvent error)
	{
		// An error request carries no tile and is handled like a removal at its coordinate.
		if ( Platform.isServer() )
			requests.add( new MEUpdateRequest( null, error.world, error.coord, MEUpdateRequest.operation.Error ) );
	}

	@ForgeSubscribe
	public void updateGrid(GridTileConnectivityEvent up)
	{
		if ( Platform.isServer() )
			requests.add( new MEUpdateRequest( up.te, up.world, up.coord, MEUpdateRequest.operation.Update ) );
	}

	@ForgeSubscribe
	public void addToGrid(GridTileLoadEvent add)
	{
		if ( Platform.isServer() )
			requests.add( new MEUpdateRequest( add.te, add.world, add.coord, MEUpdateRequest.operation.Add ) );
	}

	@ForgeSubscribe
	public void rmvToGrid(GridTileUnloadEvent rmv)
	{
		if ( Platform.isServer() )
			requests.add( new MEUpdateRequest( rmv.te, rmv.world, rmv.coord, MEUpdateRequest.operation.Remove ) );
	}

	@Override
	public synchronized void tickStart(EnumSet type, Object... tickData)
	{
		// The ticking world is the first tick datum, and only requests for that world are drained.
		World w = (World) tickData[0];

		tickInstance++;
		updateInstance++;

		Iterator mbreqs = mbupdates.iterator();
		while (mbreqs.hasNext()) {
			MEUpdateRequest req = (MEUpdateRequest) mbreqs.next();
			if ( req.w == w ) {
				// A failing multiblock calculation is printed and its request is still removed, so
				// it is not retried.
				try {
					if ( req.te instanceof IAssemblerMB )
						( (IAssemblerMB) req.te ).calculateMultiblock( updateInstance );
				}
				catch (Exception err) {
					err.printStackTrace();
				}
				mbreqs.remove();
			}
		}

		// With no grid requests the update pass is skipped, so work already queued inside the
		// enumeration waits for a tick that has requests.
		if ( requests.isEmpty() )
			return;

		Iterator reqs = requests.iterator();
		while (reqs.hasNext()) {
			MEUpdateRequest req = (MEUpdateRequest) reqs.next();
			if ( req.w == w ) {
				// Any exception from the grid is dropped silently, and the request is removed
				// either way.
				try {
					if ( req.op == MEUpdateRequest.operation.Add )
						ge.addNode( req.te, w, req.loc );
					else if ( req.op == MEUpdateRequest.operation.Remove || req.op == MEUpdateRequest.operation.Error )
						ge.rmvNode( w, req.loc );
					else
						ge.updateNode( w, req.loc );
				}
				catch (Exception err) {
				}
				reqs.remove();
			}
		}

		// One update settles all the changes applied above together.
		ge.update();
	}

	@Override
	public void tickEnd(EnumSet type, Object... tickData)
	{
	}

	@Override
	public EnumSet ticks()
	{
		// Registers for world ticks only, which is why tickData[0] is cast to World.
		return EnumSet.of( TickType.WORLD );
	}

	@Override
	public String getLabel()
	{
		return "AppEng Network Calculation";
	}

}
