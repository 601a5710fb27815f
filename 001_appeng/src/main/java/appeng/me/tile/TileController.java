/*
 * Keeps the state of one ME grid on its controller tile. configureController receives the
 * network's members and gives each one a GridReference. Each server tick sums the members' drain,
 * draws it from the controller and its energy cells, and sends power status to the members; it
 * then runs crafting and sends item changes to viewers. The storage and crafting views are built
 * lazily and set to null on a storage or pattern event for this grid, so the next getter rebuilds
 * them. Jobs move through craftingQueue and waitingQueue, and a saved random serial lets wireless
 * terminals find the controller.
 */
package appeng.me.tile;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.Util;
import appeng.api.events.GridPatternUpdateEvent;
import appeng.api.events.GridStorageUpdateEvent;
import appeng.api.me.tiles.ICellContainer;
import appeng.api.me.tiles.IExtendedCellProvider;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.IPushable;
import appeng.api.me.tiles.IStorageAware;
import appeng.api.me.util.IAssemblerCluster;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.ICraftRequest;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEngApi;
import appeng.common.AppEngConfiguration;
import appeng.common.AppEngTextureRegistry;
import appeng.common.grid.GridEnumeration;
import appeng.common.network.IAppEngNetworkTile;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IMENetworkContainer;
import appeng.interfaces.INetworkNotifiable;
import appeng.interfaces.IPowerSharing;
import appeng.me.AssemblerPatternInventory;
import appeng.me.GridReference;
import appeng.me.MEInventoryArray;
import appeng.me.MEInventoryHandler;
import appeng.me.MEInventoryNetwork;
import appeng.me.MEInventoryNull;
import appeng.me.NetworkedIMEI;
import appeng.me.basetiles.TilePoweredBase;
import appeng.me.container.ContainerCrafting;
import appeng.me.container.ContainerCraftingMonitor;
import appeng.me.crafting.CraftRequest;
import appeng.me.crafting.Crafting;
import appeng.me.crafting.CraftingInventory;
import appeng.me.crafting.CraftingJobPacket;
import appeng.me.crafting.DelayedCraftRequest;
import appeng.me.crafting.PushCraftRequest;
import appeng.util.ItemList;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;

/**
 * The grid's controller: it is handed the members of its network, powers them, offers their
 * storage as one inventory, collects their crafting patterns and runs the crafting jobs.
 */
public class TileController extends TilePoweredBase implements IGridTileEntity, IGridInterface, INetworkNotifiable, IExtendedCellProvider, IAppEngNetworkTile
{
	/**
	 * Shared by all controllers; each new controller takes the next value, from 1 upward, as its
	 * gridIndex.
	 */
	static int lastGridIndex = 0;
	final int gridIndex = ++lastGridIndex;
	/**
	 * getRef creates this on first use, and every member is handed the same instance.
	 */
	GridReference ref;
	/**
	 * 0 means not yet chosen; on the server, init draws a random value with the sign bit cleared.
	 */
	public long serial;

	/**
	 * The distinct member tiles, in the order the enumeration reported them.
	 */
	List members = new ArrayList();
	/**
	 * conflict marks a second controller. powerDirty forces power status to be sent again on the
	 * next tick. itemsChanged and craftingChanged tell the tick to update viewers.
	 */
	boolean conflict, powerDirty = true, itemsChanged, craftingChanged;
	/**
	 * Smoothed drain: each tick it becomes (old * 19 + new) / 20.
	 */
	float powerUsage;
	/**
	 * 0 when unpowered, otherwise 1 to 5 by fill. It indexes the controller texture and is synced
	 * to clients.
	 */
	byte powerLevel;

	/**
	 * Lazily built views of stored items, craftable items, and both together; null means they are
	 * rebuilt on next use.
	 */
	IMEInventoryHandler cellArray, craftArray, fullArray;
	/**
	 * All encoded patterns of the grid; patternClusters maps each assembler pattern to the cluster
	 * that runs it.
	 */
	HashSet patterns;
	Map patternClusters = new HashMap();

	/**
	 * changes collects item deltas until sendChanges runs. viewers and craftViewers are players to
	 * refresh, and jobs are the requests shown in the crafting monitor.
	 */
	List changes = new ArrayList(), viewers = new ArrayList(), craftViewers = new ArrayList(), jobs = new ArrayList();
	Deque craftingQueue = new ArrayDeque(), waitingQueue = new ArrayDeque();

	public TileController() {
		maxStoredPower = 10000;
	}

	GridReference getRef()
	{
		if ( ref == null )
			ref = new GridReference( this );
		return ref;
	}

	/** Called by the grid enumeration with the network's nodes; an empty list means a second controller. */
	public void configureController(List nodes)
	{
		// The LinkedHashSet drops tiles reached through more than one node but keeps their order.
		LinkedHashSet found = new LinkedHashSet();
		for (Object n : nodes)
			found.add( ( (GridEnumeration.NetworkNode) n ).getTile() );
		members = new ArrayList( found );
		// An empty node list flags a conflict, and updateTileEntity then keeps the grid unpowered.
		conflict = nodes.isEmpty();

		// Power relays look their neighbours' grids up, so they are handed theirs last.
		for (Object m : members)
			if ( !( m instanceof IPowerSharing ) )
				( (IGridTileEntity) m ).setGrid( getRef() );
		for (Object m : members)
			if ( m instanceof IPowerSharing )
				( (IGridTileEntity) m ).setGrid( getRef() );

		// The member set changed, so every cached view and the pattern set are dropped and power
		// status is sent again.
		cellArray = craftArray = fullArray = null;
		patterns = null;
		itemsChanged = powerDirty = true;
		markForUpdate();
	}

	@Override
	public void init()
	{
		super.init();
		// Only the server subscribes to grid events and enters the locateable registry.
		if ( Platform.isServer() )
		{
			MinecraftForge.EVENT_BUS.register( this );
			// A serial loaded from NBT is kept, so terminals encoded earlier still find this
			// controller.
			if ( serial == 0 )
				serial = new Random().nextLong() & Long.MAX_VALUE;
			AppEngApi.LocateableRegistry.updateLocateable( serial, this );
		}
	}

	@Override
	protected void terminate()
	{
		super.terminate();
		MinecraftForge.EVENT_BUS.unregister( this );
		AppEngApi.LocateableRegistry.updateLocateable( serial, null );
	}

	@ForgeSubscribe
	public void storageUpdate(GridStorageUpdateEvent e)
	{
		// Events name their grid; only events for this controller's grid touch its caches.
		if ( e.grid != null && e.grid.getController() == this )
		{
			// After a storage change the stored and full views are rebuilt, while the craftable
			// view stays.
			cellArray = fullArray = null;
			itemsChanged = powerDirty = true;
		}
	}

	@ForgeSubscribe
	public void patternUpdate(GridPatternUpdateEvent e)
	{
		if ( e.grid != null && e.grid.getController() == this )
		{
			// After a pattern change the pattern set and the views built on it are dropped, while
			// cellArray stays.
			patterns = null;
			craftArray = fullArray = null;
			itemsChanged = true;
		}
	}

	@Override
	public void updateTileEntity()
	{
		super.updateTileEntity();
		if ( Platform.isClient() )
			return;

		float drain = 0;
		for (Object m : members)
			if ( m instanceof IGridMachine )
				drain += ( (IGridMachine) m ).getPowerDrainPerTick();
		// powerUsage moves a twentieth of the way toward the drain each tick; e.g. from 0 with a
		// steady drain of 20 it goes to 1, then 1.95.
		powerUsage = ( powerUsage * 19 + drain ) / 20;

		// Drawing the drain doubles as the power test: a conflict or too little energy leaves the
		// grid unpowered for this tick.
		boolean power = !conflict && useMEEnergy( drain, "grid" );
		// Members are told only when power flips or powerDirty asks, not on every tick.
		if ( power != isPowered() || powerDirty )
		{
			powerDirty = false;
			setPowerStatus( power );
			for (Object m : members)
				( (IGridTileEntity) m ).setPowerStatus( power );
		}

		// E.g. 5000 of 10000 stored gives 1 + (int) 2.0 = 3, and a full store gives 5.
		byte level = (byte) ( !power ? 0 : 1 + (int) ( 4 * storedPower / maxStoredPower ) );
		if ( level != powerLevel )
		{
			powerLevel = level;
			markForUpdate();
		}

		// An unpowered grid neither crafts nor sends changes; itemsChanged stays set until power
		// returns.
		if ( !power )
			return;

		runCrafting();

		if ( itemsChanged )
			sendChanges();

		if ( craftingChanged )
		{
			// craftingChanged is cleared first. Players whose open screen is not a
			// ContainerCraftingMonitor are skipped.
			craftingChanged = false;
			for (Object p : craftViewers)
				if ( ( (EntityPlayer) p ).field_71070_bA instanceof ContainerCraftingMonitor )
					( (ContainerCraftingMonitor) ( (EntityPlayer) p ).field_71070_bA ).updateClient();
		}
	}

	void sendChanges()
	{
		itemsChanged = false;
		// changes is swapped for a fresh list, so deltas noted while sending go into the next
		// batch.
		List sent = changes;
		changes = new ArrayList();

		// IStorageAware members get the whole available item list, not just the deltas.
		IItemList all = getCellArray().getAvailableItems();
		for (Object m : members)
			if ( m instanceof IStorageAware )
				( (IStorageAware) m ).onNetworkInventoryChange( all );

		for (Object p : viewers)
			if ( ( (EntityPlayer) p ).field_71070_bA instanceof IMENetworkContainer )
			{
				NetworkedIMEI imei = ( (IMENetworkContainer) ( (EntityPlayer) p ).field_71070_bA ).GetNetworkIME();
				// An IOException for one player is ignored, and the loop goes on to the next.
				try
				{
					imei.postChanges( sent );
					for (Object pk : imei.getDataPacket())
						PacketDispatcher.sendPacketToPlayer( (Packet) pk, (Player) p );
				}
				catch (IOException e)
				{
				}
			}
	}

	/* power */

	float availablePower()
	{
		// The controller's own store plus that of every energy cell member.
		float p = storedPower;
		for (Object m : members)
			if ( m instanceof TileEnergyCell )
				p += ( (TileEnergyCell) m ).storedPower;
		return p;
	}

	@Override
	public boolean useMEEnergy(float amt, String for_what)
	{
		// When power is not required, every draw succeeds and takes nothing.
		if ( !AppEngConfiguration.requirePower )
			return true;

		// Both the check and the draw use the scaled amount; e.g. 10 at multiplier 2 needs 20
		// available.
		amt *= AppEngConfiguration.powerUsageMultiplier;
		if ( availablePower() < amt )
			return false;

		// The draw takes from the controller first, then from the cells in member order until the
		// rest is covered. The availablePower check above makes sure the total is there.
		float take = Math.min( storedPower, amt );
		storedPower -= take;
		amt -= take;
		for (Object m : members)
			if ( amt > 0 && m instanceof TileEnergyCell )
			{
				take = Math.min( ( (TileEnergyCell) m ).storedPower, amt );
				( (TileEnergyCell) m ).storedPower -= take;
				amt -= take;
			}
		return true;
	}

	@Override
	public void refundMEEnergy(float amt, String for_what)
	{
		addMEPower( amt );
	}

	/** Fills the controller first, then the grid's energy cells; returns what did not fit. */
	@Override
	public double addMEPower(double amt)
	{
		double left = super.addMEPower( amt );
		for (Object m : members)
			if ( left > 0 && m instanceof TileEnergyCell )
				left = ( (TileEnergyCell) m ).addMEPower( left );
		return left;
	}

	@Override
	public int usePowerForAddition(int items, int multiplier)
	{
		if ( !AppEngConfiguration.requirePower || items <= 0 )
			return items;

		float each = multiplier * AppEngConfiguration.powerUsageMultiplier;
		// can is how many items the energy pays for. E.g. multiplier 4, usage multiplier 1 and 10
		// available gives floor(10 / 4) = 2 of 5 items. A cost of zero or less lets all items
		// through.
		int can = each <= 0 ? items : (int) Math.min( items, Math.floor( availablePower() / each ) );
		// useMEEnergy applies the usage multiplier itself, so it is passed can * multiplier
		// unscaled. 0 is returned when nothing can be paid.
		return can > 0 && useMEEnergy( can * multiplier, "addition" ) ? can : 0;
	}

	/** Draws from this grid, or through its power relays from the grids beyond them. */
	public boolean useMEEnergyRecursive(float amt, List visited)
	{
		// visited holds the controllers already asked, so a loop of relays ends; a repeat visit
		// answers false.
		if ( visited.contains( this ) )
			return false;
		visited.add( this );
		if ( useMEEnergy( amt, "shared" ) )
			return true;
		for (Object m : members)
			if ( m instanceof IPowerSharing && ( (IPowerSharing) m ).useEnergy( (int) Math.ceil( amt ), visited ) )
				return true;
		return false;
	}

	/**
	 * Follows the same visit rule as useMEEnergyRecursive, but it only checks and draws nothing.
	 */
	public boolean canUseEnergyRecursive(float amt, List visited)
	{
		if ( visited.contains( this ) )
			return false;
		visited.add( this );
		if ( !AppEngConfiguration.requirePower || availablePower() >= amt * AppEngConfiguration.powerUsageMultiplier )
			return true;
		for (Object m : members)
			if ( m instanceof IPowerSharing && ( (IPowerSharing) m ).canUseEnergy( (int) Math.ceil( amt ), visited ) )
				return true;
		return false;
	}

	@Override
	public void triggerPowerUpdate()
	{
		powerDirty = true;
	}

	@Override
	protected int getMaxStoredPower()
	{
		return (int) maxStoredPower;
	}

	@Override
	public float getPowerUsageAvg()
	{
		return powerUsage;
	}

	/* storage */

	@Override
	public IMEInventoryHandler getCellArray()
	{
		if ( cellArray == null )
		{
			// Gathers every cell handler of the ICellContainer members, stamps each with its
			// container's priority, and joins them into one network inventory.
			List handlers = new ArrayList();
			for (Object m : members)
				if ( m instanceof ICellContainer && ( (ICellContainer) m ).getCellArray() != null )
					for (Object h : ( (ICellContainer) m ).getCellArray())
					{
						( (IMEInventoryHandler) h ).setPriority( ( (ICellContainer) m ).getPriority() );
						handlers.add( h );
					}
			cellArray = MEInventoryNetwork.getMEInventoryNetwork( handlers, this, new ItemList() );
			// If getMEInventoryNetwork gives null, an MEInventoryNull is used, so this getter
			// never returns null.
			if ( cellArray == null )
				cellArray = new MEInventoryNull();
			cellArray.setGrid( getRef() );
		}
		return cellArray;
	}

	@Override
	public IMEInventoryHandler getCraftableArray()
	{
		if ( craftArray == null )
			craftArray = new MEInventoryHandler( new CraftingInventory( this, getPatterns() ) );
		return craftArray;
	}

	@Override
	public IMEInventoryHandler getFullCellArray()
	{
		if ( fullArray == null )
			fullArray = MEInventoryArray.getMEInventoryArray( new ArrayList( Arrays.asList( getCellArray(), getCraftableArray() ) ) );
		return fullArray;
	}

	@Override
	public IMEInventoryHandler provideCell(String view)
	{
		// An unpowered grid offers no inventory. Any view other than STORED or CRAFTABLE gets the
		// full array.
		if ( !isPowered() )
			return null;
		if ( "STORED".equals( view ) )
			return getCellArray();
		return "CRAFTABLE".equals( view ) ? getCraftableArray() : getFullCellArray();
	}

	@Override
	public IMEInventoryHandler provideCell()
	{
		return provideCell( "ALL" );
	}

	@Override
	public void notifyAddItems(IAEItemStack added)
	{
		// Additions are summed into changes for the next sendChanges.
		Platform.sumItemToList( changes, added.copy() );
		itemsChanged = true;

		// Requests waiting for this item are done by what arrives.
		long n = added.getStackSize();
		ItemStack is = Platform.getSharedItemStack( added );
		// The loop walks a copy of the queue so requests can be removed during it. markCrafted is
		// called once per arrived item while a matching request still has an amount, and requests
		// reaching 0 leave the queue.
		for (Object o : waitingQueue.toArray())
		{
			CraftRequest cr = (CraftRequest) o;
			if ( Platform.isSameItem( cr.getRequest(), is ) )
				while (n > 0 && cr.getAmount() > 0)
				{
					cr.markCrafted();
					n--;
				}
			if ( cr.getAmount() <= 0 )
				waitingQueue.remove( cr );
		}
	}

	@Override
	public void notifyExtractItems(IAEItemStack removed)
	{
		IAEItemStack ns = removed.copy();
		// Extractions enter changes as negative sizes.
		ns.setStackSize( -ns.getStackSize() );
		Platform.sumItemToList( changes, ns );
		itemsChanged = true;
	}

	/** Restocks an interface's slots from the network as its export configuration says. */
	@Override
	public void requestUpdate(IGridTileEntity te)
	{
		if ( !( te instanceof TileInterfaceBase ) || !isPowered() )
			return;

		TileInterfaceBase ti = (TileInterfaceBase) te;
		IMEInventoryHandler net = getCellArray();
		for (int x = 0; x < ti.Exports.func_70302_i_(); x++)
		{
			ItemStack want = ti.Exports.func_70301_a( x );
			ItemStack have = ti.func_70301_a( x );
			// Each slot falls into one of three cases. A stack that differs from the export
			// setting goes back to the network. A matching stack above the wanted size returns its
			// surplus. Too few or none pulls the shortfall. E.g. want 16 and have 20: 4 are
			// offered, and if 1 is handed back the slot keeps 17.
			if ( have != null && ( want == null || !Platform.isSameItem( want, have ) ) )
				have = Platform.addItems( net, have );
			else if ( have != null && have.field_77994_a > want.field_77994_a )
			{
				ItemStack extra = have.func_77979_a( have.field_77994_a - want.field_77994_a );
				extra = Platform.addItems( net, extra );
				if ( extra != null )
					have.field_77994_a += extra.field_77994_a;
			}
			else if ( want != null && ( have == null || have.field_77994_a < want.field_77994_a ) )
			{
				ItemStack req = want.func_77946_l();
				// E.g. want 16 and have 10: 6 are requested, and whatever arrives is added to the
				// 10.
				req.field_77994_a -= have == null ? 0 : have.field_77994_a;
				ItemStack got = Platform.extractItems( net, req );
				if ( got != null )
				{
					if ( have != null )
						got.field_77994_a += have.field_77994_a;
					have = got;
				}
			}
			// The slot is rewritten on every pass, even when nothing changed.
			ti.func_70299_a( x, have );
		}
		ti.reqUpdate = false;
		ti.loopsSinceUpdate = 0;
	}

	/* crafting */

	HashSet getPatterns()
	{
		if ( patterns == null )
		{
			patterns = new HashSet();
			// patternClusters is refilled with the set. Assemblers count only while in a cluster,
			// and interfaces give their Crafting patterns with themselves as interface and no
			// cluster.
			patternClusters.clear();
			for (Object m : members)
				if ( m instanceof TileAssembler && ( (TileAssembler) m ).getCluster() != null )
					addPatterns( (IInventory) m, null, ( (TileAssembler) m ).getCluster() );
				else if ( m instanceof TileInterfaceBase )
					addPatterns( ( (TileInterfaceBase) m ).Crafting, (TileEntity) m, null );
		}
		return patterns;
	}

	void addPatterns(IInventory inv, TileEntity iface, IAssemblerCluster cluster)
	{
		for (int x = 0; x < inv.func_70302_i_(); x++)
		{
			ItemStack is = inv.func_70301_a( x );
			if ( is != null && Util.isAssemblerPattern( is ) )
			{
				AssemblerPatternInventory p = AssemblerPatternInventory.getAssemblerPattern( is );
				if ( p.isEncoded() )
				{
					// The interface is null for assembler patterns; runCrafting relies on this to
					// require a cluster.
					p.setInterface( iface );
					patterns.add( p );
					if ( cluster != null )
						patternClusters.put( p, cluster );
				}
			}
		}
	}

	@Override
	public IAssemblerPattern getPatternFor(ItemStack req)
	{
		return Crafting.findRecipe( getPatterns(), req );
	}

	/** The stack if the grid has a pattern for it, else null. */
	public ItemStack getCraftAmount(ItemStack is)
	{
		return is == null || getPatternFor( is ) == null ? null : is;
	}

	void runCrafting()
	{
		// getPatterns runs first so patternClusters is current. Copying its values to a HashSet
		// cycles each cluster once, however many patterns it serves.
		getPatterns();
		for (Object c : new HashSet( patternClusters.values() ))
			( (IAssemblerCluster) c ).cycleCpus();

		for (Object o : craftingQueue.toArray())
		{
			CraftRequest cr = (CraftRequest) o;
			// A pattern request is skipped this tick when the pattern is gone, or when it runs in
			// an assembler and its cluster is missing or can't take another craft. Otherwise the
			// cluster counts the craft with addCraft.
			if ( cr.getAmount() > 0 && cr.canTry() )
			{
				IAssemblerPattern p = null;
				if ( cr.requirePattern() )
				{
					p = getPatternFor( cr.getRequest() );
					IAssemblerCluster c = (IAssemblerCluster) patternClusters.get( p );
					if ( p == null || ( p.getInterface() == null && ( c == null || !c.canCraft() ) ) )
						continue;
					if ( c != null )
						c.addCraft();
				}
				// Craft may add requests to either queue; the loop walks a snapshot, so new ones
				// wait until the next tick.
				cr.Craft( this, p, getCellArray(), craftingQueue, waitingQueue );
			}
			// A finished request leaves every queue and the job list.
			if ( cr.getAmount() <= 0 )
				removeFromCraftingQueues( cr );
		}
	}

	@Override
	public ICraftRequest craftingRequest(ItemStack what)
	{
		return craftingRequest( what, false, true );
	}

	/** A job for what: crafted by a pattern of the grid, or, with none, waiting for it to arrive. */
	@Override
	public ICraftRequest craftingRequest(ItemStack what, boolean showInMonitor, boolean recursive)
	{
		CraftRequest cr;
		if ( getPatternFor( what ) == null )
			waitingQueue.add( cr = new DelayedCraftRequest( what ) );
		else
		{
			craftingQueue.add( cr = new CraftRequest( what ) );
			cr.allowPrereqs = recursive;
		}
		if ( showInMonitor )
			jobs.add( cr );
		OnCraftingChange();
		return cr;
	}

	@Override
	public ICraftRequest waitingRequest(ItemStack what)
	{
		// A waiting request is neither put in the monitor nor flagged as a crafting change.
		CraftRequest cr = new DelayedCraftRequest( what );
		waitingQueue.add( cr );
		return cr;
	}

	@Override
	public ICraftRequest pushRequest(ItemStack willAdd, IPushable out, boolean allowcraft)
	{
		CraftRequest cr = new PushCraftRequest( willAdd, out, allowcraft );
		craftingQueue.add( cr );
		return cr;
	}

	public ICraftRequest pushRequest(ItemStack willAdd, IPushable out, boolean allowcraft, boolean showInMonitor)
	{
		ICraftRequest cr = pushRequest( willAdd, out, allowcraft );
		if ( showInMonitor )
			jobs.add( cr );
		return cr;
	}

	/** A player's order at the terminal gte: the job is requested, and the player is shown the item being crafted. */
	@Override
	public void craftGui(EntityPlayerMP pmp, IGridTileEntity gte, ItemStack s)
	{
		craftingRequest( s, true, true );
		Platform.openGui( pmp, AppEngGuiHandler.GUI_CRAFTING, gte.getWorld(), gte.getLocation().x, gte.getLocation().y, gte.getLocation().z );
		// Slot 0 of ii is filled only if the screen that opened is a ContainerCrafting.
		if ( pmp.field_71070_bA instanceof ContainerCrafting )
			((ContainerCrafting) pmp.field_71070_bA).ii.func_70299_a( 0, s );
	}

	public void removeFromCraftingQueues(CraftRequest cr)
	{
		// A request may sit in any of these lists, so it is removed from all of them.
		craftingQueue.remove( cr );
		waitingQueue.remove( cr );
		jobs.remove( cr );
		OnCraftingChange();
	}

	/** Storage changed: requests only waiting (not for an outside machine) are given up, so their jobs try again. */
	@Override
	public void resetWaitingQueue()
	{
		for (Object o : waitingQueue.toArray())
			if ( ( (CraftRequest) o ).canTry() )
				( (CraftRequest) o ).completeChildren( this );
	}

	@Override
	public void OnCraftingChange()
	{
		craftingChanged = true;
	}

	/** The monitored jobs still to do, as stacks of what is left. */
	public List getJobList()
	{
		List out = new ArrayList();
		// Jobs with nothing left are left out, and each stack's size is set to the amount still to
		// do.
		for (Object o : jobs)
			if ( ( (CraftRequest) o ).getAmount() > 0 )
			{
				ItemStack is = ( (CraftRequest) o ).getRequest().func_77946_l();
				is.field_77994_a = ( (CraftRequest) o ).getAmount();
				out.add( is );
			}
		return out;
	}

	CraftRequest findJob(ItemStack is)
	{
		// Returns the first monitored job for the same item that still has work; a null stack
		// finds none.
		for (Object o : jobs)
			if ( is != null && ( (CraftRequest) o ).getAmount() > 0 && Platform.isSameItem( ( (CraftRequest) o ).getRequest(), is ) )
				return (CraftRequest) o;
		return null;
	}

	public CraftingJobPacket getJobStatus(ItemStack is)
	{
		CraftingJobPacket cjp = new CraftingJobPacket();
		CraftRequest cr = findJob( is );
		// With no matching job the packet is returned empty, with Target unset.
		if ( cr != null )
		{
			cjp.Target = cr.getRequest().func_77946_l();
			cjp.Target.field_77994_a = cr.getAmount();
			cr.populateJobPacket( cjp );
		}
		return cjp;
	}

	public void cancelCrafting(ItemStack job, ItemStack subjob)
	{
		CraftRequest cr = findJob( job );
		if ( cr != null )
			cr.cancel( subjob, this );
	}

	/* players, machines, wireless */

	@Override
	public void addViewingPlayer(EntityPlayer p)
	{
		// A player is listed only once, however often the screen is opened.
		if ( !viewers.contains( p ) )
			viewers.add( p );
	}

	@Override
	public void rmvViewingPlayer(EntityPlayer p)
	{
		viewers.remove( p );
	}

	@Override
	public void addCraftingPlayer(EntityPlayer p)
	{
		if ( !craftViewers.contains( p ) )
			craftViewers.add( p );
	}

	@Override
	public void rmvCraftingPlayer(EntityPlayer p)
	{
		craftViewers.remove( p );
	}

	@Override
	public List getMachines()
	{
		List out = new ArrayList();
		for (Object m : members)
			if ( m instanceof IGridMachine )
				out.add( m );
		return out;
	}

	/** Each block type of the grid with its count. */
	public List getParts()
	{
		List out = new ArrayList();
		for (Object m : members)
		{
			TileEntity te = (TileEntity) m;
			// sumItemToList counts members by block and metadata, so ten tiles of one kind make
			// one stack of 10.
			Platform.sumItemToList( out, new ItemStack( te.func_70311_o(), 1, te.func_70322_n() ) );
		}
		return out;
	}

	public String getMsg()
	{
		// A conflict overrides the power state, and the low-power line appears only when the grid
		// is offline without a conflict.
		String state = conflict ? "{Controller Conflict}" : isPowered() ? "{Online}" : "{Offline}";
		return " - " + state + "\n{Energy Used}: " + (int) powerUsage + " {Units / t}" + ( !conflict && !isPowered() ? "\n{Power is low}" : "" );
	}

	/** Links a wireless terminal to this controller. */
	public void encodeWireless(ItemStack term)
	{
		// The serial is written as a decimal string under encKey, the key init registered it with.
		Platform.openNbtData( term ).func_74778_a( "encKey", Long.toString( serial ) );
	}

	/** Distance to the nearest access point of the grid that has p in range, or -1 if none has. */
	public double inWirelessRange(EntityPlayer p)
	{
		double best = -1;
		for (Object m : members)
			if ( m instanceof TileWireless && ( (TileWireless) m ).isPowered() && ( (TileWireless) m ).field_70331_k == p.field_70170_p )
			{
				TileWireless w = (TileWireless) m;
				double d = Math.sqrt( p.func_70092_e( w.field_70329_l + 0.5, w.field_70330_m + 0.5, w.field_70327_n + 0.5 ) );
				if ( d <= w.getRange() && ( best < 0 || d < best ) )
					best = d;
			}
		return best;
	}

	/* grid interface */

	@Override
	public int getGridIndex()
	{
		return gridIndex;
	}

	@Override
	public TileEntity getController()
	{
		return this;
	}

	@Override
	public Icon getBlockTextureFromSide(ForgeDirection side)
	{
		// powerLevel, from 0 to 5, picks the texture.
		return AppEngTextureRegistry.Blocks.MEControllerPower[powerLevel].get();
	}

	@Override
	public boolean syncStyle(SyncTime st)
	{
		return true;
	}

	@Override
	public void configureTilePacket(DataOutputStream data)
	{
		try
		{
			// Only powerLevel is synced; handleTilePacket reads it back and marks the tile for
			// redraw.
			data.writeByte( powerLevel );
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
			powerLevel = stream.readByte();
			markForUpdate();
		}
		catch (IOException e)
		{
		}
	}

	@Override
	public void func_70310_b(NBTTagCompound tag)
	{
		super.func_70310_b( tag );
		// Saving the serial keeps terminal links across reloads; gridIndex is not saved and is
		// handed out afresh.
		tag.func_74772_a( "serial", serial );
	}

	@Override
	public void func_70307_a(NBTTagCompound tag)
	{
		super.func_70307_a( tag );
		serial = tag.func_74763_f( "serial" );
	}
}
