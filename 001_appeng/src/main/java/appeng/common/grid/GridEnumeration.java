/*
 * Tracks ME grid tiles per world as nodes keyed by coordinate and works out which of them form
 * networks. addNode, rmvNode and updateNode only queue work, and update then drains two queues in
 * order. The first pass retests each queued node's six sides and queues neighbours whose link
 * changed. The second pass walks the recorded links breadth-first from each queued node, gathers
 * members and controllers, and hands the member list to a lone controller or clears the grid of
 * every member otherwise. The pass counter networkIteration stamps nodes so each is handled at
 * most once per pass.
 */
package appeng.common.grid;

import appeng.api.DimentionalCoord;
import appeng.api.WorldCoord;
import appeng.api.exceptions.AppEngException;
import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.tiles.IDirectionalMETile;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.INonSignalBlock;
import appeng.api.me.tiles.IOptionalMETile;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class GridEnumeration
{

	/**
	 * One tracked tile at one coordinate; the type flags are fixed from the tile at construction,
	 * while connections holds the sides found linked in the latest connection pass.
	 */
	public class NetworkNode
	{

		IGridTileEntity te;
		DimentionalCoord dc;
		/**
		 * Stamp of the last pass that handled this node, compared with the enumeration's counter;
		 * it starts at the minimum so it differs from every real pass, since update increments
		 * before use.
		 */
		long networkIteration;
		/**
		 * Pass in which a non-signal node was last listed by a network walk.
		 */
		long listedIteration = Long.MIN_VALUE;
		public boolean isController;
		public boolean isOptional;
		public boolean isNonSignal;
		EnumSet connections;
		/**
		 * Set on removal so network checks still queued for this node are skipped.
		 */
		public boolean isDead;

		NetworkNode(IGridTileEntity _te)
		{
			te = _te;
			isDead = false;
			networkIteration = Long.MIN_VALUE;
			// The coordinate is captured once; the map key and hashCode both rely on it.
			dc = Platform.getDimentionalCoord( te );
			isController = _te instanceof TileController;
			isOptional = _te instanceof IOptionalMETile;
			isNonSignal = _te instanceof INonSignalBlock;
			connections = EnumSet.noneOf( ForgeDirection.class );
		}

		/**
		 * Queues a connection retest for each neighbour on a side whose link changed, then keeps
		 * dirs as the new connections. Example: connections {NORTH, UP} and dirs {UP, EAST} give
		 * intersect {UP} and union {NORTH, UP, EAST}; a normal node queues its NORTH and EAST
		 * neighbours, while an optional node queues all three, so its neighbours are rechecked
		 * even on sides that look unchanged.
		 */
		public void updateConnections(GridEnumeration enumeration, EnumSet dirs)
		{

			EnumSet intersect = connections.clone();
			intersect.retainAll( dirs );

			EnumSet union = connections.clone();
			union.addAll( dirs );

			if ( !isOptional )
				union.removeAll( intersect );

			Iterator i = union.iterator();
			while (i.hasNext()) {
				ForgeDirection direction = (ForgeDirection) i.next();

				DimentionalCoord neighborCoord = dc.copy();
				neighborCoord.add( direction, 1 );
				NetworkNode neighbor = findNode( neighborCoord );

				if ( neighbor != null )
					enumeration.queueUpdate( neighbor );
			}

			// Stores the caller's set itself rather than a copy.
			connections = dirs;
		}

		public IGridTileEntity getTile()
		{
			return te;
		}

		@Override
		public int hashCode()
		{
			// Hashes by coordinate, matching the key under which the node is stored.
			return dc.hashCode();
		}

	};

	public GridEnumeration() {
		nodeLocations = new HashMap();
		queuedUpdates = new LinkedList();
		networkUpdates = new LinkedList();
	}

	/**
	 * World to a map from coordinate to node; a world's map is created only when a node is first
	 * created in it.
	 */
	private HashMap nodeLocations;
	private Queue queuedUpdates;
	private Queue networkUpdates;

	public void queueNetworkCheck(NetworkNode networkNode)
	{
		// A disabled optional node never starts a network walk.
		if ( networkNode.isOptional && !( (IOptionalMETile) networkNode.te ).isEnabled() )
			return;

		networkUpdates.add( networkNode );
	}

	public void queueUpdate(NetworkNode networkNode)
	{
		queuedUpdates.add( networkNode );
	}

	/**
	 * A side counts as linked only if a node sits at the adjacent coordinate, that tile is not a
	 * disabled optional, the two tiles are not both colored with different colors, and each
	 * directional tile accepts the side facing the other: the source is asked about dir, the
	 * neighbour about its opposite.
	 */
	private boolean testConnection(IGridTileEntity src, ForgeDirection dir)
	{
		TileEntity te = (TileEntity) src;

		DimentionalCoord dc = Platform.getDimentionalCoord( src );
		dc.x += dir.offsetX;
		dc.y += dir.offsetY;
		dc.z += dir.offsetZ;

		NetworkNode otherNode = findNodeByCoord( dc );

		if ( otherNode == null )
			return false;

		IGridTileEntity otherTile = otherNode.getTile();

		if ( otherTile != null )
		{
			if ( otherTile instanceof IOptionalMETile && !( (IOptionalMETile) otherTile ).isEnabled() )
				return false;

			// Looking the neighbour up again by its tile rebinds that node to the tile instance;
			// this returns null if no node sits at the tile's own coordinate.
			NetworkNode node = findNode( otherTile, false );
			if ( node == null )
				return false;

			// Color matters only when both tiles are colored; an uncolored tile links to any
			// color.
			if ( otherTile instanceof IColoredMETile &&
					src instanceof IColoredMETile && ( (IColoredMETile) otherTile ).isColored() && ( (IColoredMETile) src ).isColored()
					&& (((IColoredMETile)otherTile).getColor() != ((IColoredMETile)src).getColor() ) )
				return false;

			if ( otherTile instanceof IDirectionalMETile )
			{
				IDirectionalMETile directional = (IDirectionalMETile) otherTile;
				if ( !directional.canConnect( dir.getOpposite() ) )
					return false;
			}

			if ( src instanceof IDirectionalMETile )
			{
				IDirectionalMETile directional = (IDirectionalMETile) src;
				if ( !directional.canConnect( dir ) )
					return false;
			}

			return true;
		}

		return false;
	}

	public IGridTileEntity getEntityFromCoord(DimentionalCoord dc)
	{
		NetworkNode node = findNodeByCoord( dc );
		if ( node == null )
			return null;
		return node.te;
	}

	NetworkNode findNodeByCoord(DimentionalCoord dc)
	{
		HashMap worldNodes = null;

		if ( nodeLocations.containsKey( dc.getWorld() ) )
		{
			worldNodes = (HashMap) nodeLocations.get( dc.getWorld() );
			return (NetworkNode) worldNodes.get( dc );
		}
		else
			return null;
	}

	/**
	 * Returns the node at the tile's coordinate, rebinding it to this tile; with createNode false
	 * a missing node gives null, with true the world map and a new node are created as needed.
	 */
	NetworkNode findNode(IGridTileEntity te, boolean createNode)
	{
		DimentionalCoord dc = Platform.getDimentionalCoord( te );

		HashMap worldNodes = null;

		if ( nodeLocations.containsKey( te.getWorld() ) )
		{
			worldNodes = (HashMap) nodeLocations.get( te.getWorld() );
			NetworkNode node = (NetworkNode) worldNodes.get( dc );
			if ( node != null ) {
				node.te = te;
				return node;
			}
		}
		else if ( createNode )
			nodeLocations.put( te.getWorld(), worldNodes = new HashMap() );

		if ( createNode ) {
			NetworkNode node = new NetworkNode( te );
			worldNodes.put( node.dc, node );
			return node;
		}
		else
			return null;
	}

	private NetworkNode findNode(DimentionalCoord dc)
	{
		HashMap worldNodes = ((HashMap) nodeLocations.get( dc.getWorld() ));

		if ( worldNodes != null )
			return (NetworkNode) worldNodes.get( dc );

		return null;
	}

	/**
	 * Pass counter; update advances it twice per call so the two passes have distinct stamps and
	 * nodes stamped in the connection pass are not skipped by the network pass.
	 */
	long networkIteration = Long.MIN_VALUE;

	public void update()
	{
		networkIteration++;

		int updates = 0;

		while (!queuedUpdates.isEmpty())
		{

			NetworkNode node = (NetworkNode) queuedUpdates.poll();

			// Skips duplicates within this pass, including neighbours re-queued by
			// updateConnections after they were already retested.
			if ( node.networkIteration == networkIteration )
				continue;

			node.networkIteration = networkIteration;

			EnumSet set = EnumSet.noneOf( ForgeDirection.class );
			IGridTileEntity te = node.getTile();

			if ( testConnection( te, ForgeDirection.SOUTH ) )
				set.add( ForgeDirection.SOUTH );

			if ( testConnection( te, ForgeDirection.NORTH ) )
				set.add( ForgeDirection.NORTH );

			if ( testConnection( te, ForgeDirection.EAST ) )
				set.add( ForgeDirection.EAST );

			if ( testConnection( te, ForgeDirection.WEST ) )
				set.add( ForgeDirection.WEST );

			if ( testConnection( te, ForgeDirection.UP ) )
				set.add( ForgeDirection.UP );

			if ( testConnection( te, ForgeDirection.DOWN ) )
				set.add( ForgeDirection.DOWN );

			updates++;
			// This may append neighbours to queuedUpdates, which the loop keeps draining until
			// empty.
			node.updateConnections( this, set );
		}

		networkIteration++;

		// network configuration.
		while (!networkUpdates.isEmpty())
		{
			NetworkNode node = (NetworkNode) networkUpdates.poll();

			if ( node.isDead )
				continue;

			// A node reached by an earlier walk in this pass already belongs to a configured
			// network, and a non-signal node listed earlier is skipped as a start too.
			if ( node.networkIteration == networkIteration || ( node.isNonSignal && node.listedIteration == networkIteration ) )
				continue;

			List list = new LinkedList();
			Queue next = new LinkedList();
			List controllers = new ArrayList();
			next.add( node );

			while (!next.isEmpty())
			{
				NetworkNode current = (NetworkNode) next.poll();

				if ( current.networkIteration == networkIteration )
					continue;

				list.add( current );

				// Non-signal nodes join the member list but are neither stamped nor expanded, so
				// the walk never continues through them and several walks in one pass may list the
				// same one; listedIteration records that it was listed.
				if ( current.isNonSignal )
				{
					current.listedIteration = networkIteration;
					continue;
				}

				current.networkIteration = networkIteration;

				if ( current.isController )
					controllers.add( (TileController) current.getTile() );

				if ( current.connections.contains( ForgeDirection.SOUTH ) )
					findNewMembers( ForgeDirection.SOUTH, current, list, next, networkIteration );

				if ( current.connections.contains( ForgeDirection.NORTH ) )
					findNewMembers( ForgeDirection.NORTH, current, list, next, networkIteration );

				if ( current.connections.contains( ForgeDirection.EAST ) )
					findNewMembers( ForgeDirection.EAST, current, list, next, networkIteration );

				if ( current.connections.contains( ForgeDirection.WEST ) )
					findNewMembers( ForgeDirection.WEST, current, list, next, networkIteration );

				if ( current.connections.contains( ForgeDirection.UP ) )
					findNewMembers( ForgeDirection.UP, current, list, next, networkIteration );

				if ( current.connections.contains( ForgeDirection.DOWN ) )
					findNewMembers( ForgeDirection.DOWN, current, list, next, networkIteration );
			}

			// Disabled optional members are dropped before configuring, so their grid is left as
			// it was.
			Iterator iterator = list.iterator();
			while (iterator.hasNext())
			{
				NetworkNode member = (NetworkNode) iterator.next();
				if ( member.isOptional && !( (IOptionalMETile) member.te ).isEnabled() )
					iterator.remove();
			}

			if ( controllers.isEmpty() )
			{
				Iterator j = list.iterator();
				while (j.hasNext())
					( (NetworkNode) j.next() ).getTile().setGrid( null );
			}
			else if ( controllers.size() > 1 )
			{
				// With two or more controllers the members lose their grid and each controller is
				// configured with an empty list.
				Iterator j = list.iterator();
				while (j.hasNext())
					( (NetworkNode) j.next() ).getTile().setGrid( null );

				iterator = controllers.iterator();
				while (iterator.hasNext())
				{
					( (TileController) iterator.next() ).configureController( new ArrayList() );
				}
			}
			else
			// only one controller..
			{
				iterator = controllers.iterator();
				while (iterator.hasNext())
				{
					( (TileController) iterator.next() ).configureController( list );
				}
			}

		}

	}

	/**
	 * Queues the node on the given side if it exists, is not a disabled optional and is not yet
	 * stamped this pass; it follows current's recorded connections without rechecking the
	 * neighbour's own.
	 */
	private void findNewMembers(ForgeDirection dir, NetworkNode current, List list, Queue next, long iteration)
	{
		DimentionalCoord dc = current.dc.copy();
		dc.add( dir, 1 );

		NetworkNode neighbor = findNode( dc );

		if ( neighbor != null )
		{
			if ( neighbor.getTile() instanceof IOptionalMETile && !( (IOptionalMETile) neighbor.getTile() ).isEnabled() )
				return;

			if ( neighbor.networkIteration == iteration )
				return;

			next.add( neighbor );
		}
	}

	/**
	 * The node is keyed by the tile's own coordinate, while dc from w and loc only locates
	 * neighbours. Neighbours get just a network check, which runs after the connection pass of the
	 * same update, so the new node's links are known by then; a controller also starts its own
	 * walk.
	 */
	public void addNode(IGridTileEntity te, World w, WorldCoord loc) throws AppEngException
	{
		DimentionalCoord dc = new DimentionalCoord( w, loc.x, loc.y, loc.z );

		NetworkNode node = findNode( te, true );

		queueUpdate( node );
		if ( node.isController )
			queueNetworkCheck( node );

		triggerNetworkUpdateAt( dc, ForgeDirection.UP );
		triggerNetworkUpdateAt( dc, ForgeDirection.DOWN );
		triggerNetworkUpdateAt( dc, ForgeDirection.NORTH );
		triggerNetworkUpdateAt( dc, ForgeDirection.SOUTH );
		triggerNetworkUpdateAt( dc, ForgeDirection.EAST );
		triggerNetworkUpdateAt( dc, ForgeDirection.WEST );
	}

	/**
	 * Marks the node dead before dropping it from the map, so its queued network checks are
	 * skipped; each surviving neighbour gets a connection retest and a network check, as its link
	 * toward this coordinate disappears.
	 */
	public void rmvNode(World w, WorldCoord loc) throws AppEngException
	{
		DimentionalCoord dc = new DimentionalCoord( w, loc.x, loc.y, loc.z );

		HashMap worldNodes = ((HashMap) nodeLocations.get( w ));

		if ( worldNodes != null ) {
			// tell the node that its dead.
			NetworkNode node = (NetworkNode) worldNodes.get( dc );
			if ( node != null ) {
				node.isDead = true;
			}

			// remove it from the world.
			worldNodes.remove( dc );
		}

		// update remaining nodes.
		triggerUpdateAt( dc, ForgeDirection.UP );
		triggerUpdateAt( dc, ForgeDirection.DOWN );
		triggerUpdateAt( dc, ForgeDirection.NORTH );
		triggerUpdateAt( dc, ForgeDirection.SOUTH );
		triggerUpdateAt( dc, ForgeDirection.EAST );
		triggerUpdateAt( dc, ForgeDirection.WEST );
	}

	/**
	 * Retests the node's own sides, and retests and network-checks each neighbour; the node itself
	 * gets no network check here.
	 */
	public void updateNode(World w, WorldCoord loc) throws AppEngException
	{
		DimentionalCoord dc = new DimentionalCoord( w, loc.x, loc.y, loc.z );

		NetworkNode node = findNode( dc );

		if ( node != null )
			queueUpdate( node );

		triggerUpdateAt( dc, ForgeDirection.UP );
		triggerUpdateAt( dc, ForgeDirection.DOWN );
		triggerUpdateAt( dc, ForgeDirection.NORTH );
		triggerUpdateAt( dc, ForgeDirection.SOUTH );
		triggerUpdateAt( dc, ForgeDirection.EAST );
		triggerUpdateAt( dc, ForgeDirection.WEST );
	}

	/**
	 * Copies dc before offsetting so the caller's coordinate stays the same across the six calls.
	 */
	private void triggerUpdateAt(DimentionalCoord dc, ForgeDirection dir)
	{
		dc = dc.copy();
		dc.add( dir, 1 );

		NetworkNode node = findNode( dc );
		if ( node != null )
		{
			queueUpdate( node );
			queueNetworkCheck( node );
		}
	}

	private void triggerNetworkUpdateAt(DimentionalCoord dc, ForgeDirection dir)
	{
		dc = dc.copy();
		dc.add( dir, 1 );

		NetworkNode node = findNode( dc );
		if ( node != null )
			queueNetworkCheck( node );
	}

	/**
	 * Drops the world's whole coordinate map; lookups in that world return null until a node is
	 * created there again.
	 */
	public void deleteWorld(World world)
	{
		nodeLocations.remove( world );
	}

}
