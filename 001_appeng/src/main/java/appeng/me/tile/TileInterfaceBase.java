/*
 * Implements an ME interface tile that lets outside callers see and use the network's storage,
 * pushes items out to neighbouring pipes or inventories, and answers crafting queries through the
 * grid. It keeps two internal inventories. Crafting posts a pattern update event to the grid
 * whenever it changes. Exports is an export config that updateTileEntity compares against the
 * tile's own slots; any drift sets reqUpdate, and the grid is then asked for an update. The four
 * item API methods each check power and grid, then go through getApiArray, which exposes the
 * network's cells only while Exports is empty. Orientation picks a single side for pushing and
 * connecting, or all six when UNKNOWN, and it travels in tile packets together with the facade
 * state.
 */
package appeng.me.tile;

import appeng.api.WorldCoord;
import appeng.api.events.GridPatternUpdateEvent;
import appeng.api.exceptions.AppEngTileMissingException;
import appeng.api.me.tiles.IDirectionalMETile;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.IPushable;
import appeng.api.me.tiles.ITileInterfaceApi;
import appeng.api.me.tiles.InterfaceCraftingPattern;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.InterfaceCraftingResponse;
import appeng.common.AppEng;
import appeng.common.AppEngInternalInventory;
import appeng.common.AppEngTextureRegistry;
import appeng.common.network.IAppEngNetworkTile;
import appeng.interfaces.InvOperation;
import appeng.me.MEIInventoryWrapper;
import appeng.me.basetiles.TileMEWInventory;
import appeng.me.crafting.CraftingManager;
import appeng.me.crafting.ICraftingManagerOwner;
import appeng.proxy.helpers.IFacadeProxy;
import appeng.proxy.helpers.IFacadeTile;
import appeng.util.AEItemStack;
import appeng.util.InventoryAdaptor;
import appeng.util.ItemList;
import appeng.util.Platform;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;

public class TileInterfaceBase extends TileMEWInventory implements IFacadeTile,
		ICraftingManagerOwner, IPushable, IInventory, ITileInterfaceApi, IAppEngNetworkTile, IGridMachine, IDirectionalMETile
{

	/**
	 * Holds crafting items. Any change to it posts a GridPatternUpdateEvent (see InvChanged), and
	 * getDrops empties it into the drop list.
	 */
	public AppEngInternalInventory Crafting;
	/**
	 * Export config, built with the same ExportSize as the tile's own inventory, so slot x of each
	 * lines up in the drift scan. While it holds anything, getApiArray stops returning the grid's
	 * cell array.
	 */
	public AppEngInternalInventory Exports;

	/**
	 * Set by slot changes, grid changes, finished crafting jobs and config drift. Starts true so
	 * that a new tile asks the grid for an update on its first tick.
	 */
	public boolean reqUpdate = true;
	/**
	 * Replaced by a new list on every neighbour change and handed out as is by
	 * getLogisticsPowerSources.
	 */
	List PowerPipes;

	/**
	 * Facade proxy picked in the constructor and used for rendering, drops, NBT and packet sync of
	 * facades.
	 */
	IFacadeProxy FP;

	/**
	 * The superclass handler runs for every inventory, but only a change to Crafting fires the
	 * pattern event, and only while the tile is on a grid.
	 */
	@Override
	public void InvChanged(IInternalInventory inv, int slot, InvOperation op)
	{
		super.InvChanged(inv, slot, op);
		if ( Crafting == inv )
		{
			if ( getGrid() != null )
				MinecraftForge.EVENT_BUS.post( new GridPatternUpdateEvent( field_70331_k, getLocation(), getGrid() ) );
		}
	}

	/**
	 * Falls back to a MEIInventoryWrapper over this tile when there is no grid, no power, or a
	 * non-empty Exports. The API methods below therefore reach the network's cell array only when
	 * all three conditions allow it.
	 */
	@Override
	public IMEInventory getApiArray()
	{
		if ( getGrid() == null || !hasPower )
			return new MEIInventoryWrapper( this, null );

		if ( Exports.isEmpty() )
			return getGrid().getCellArray();
		return new MEIInventoryWrapper( this, null );
	}

	/**
	 * Tick counter for the drift scan in updateTileEntity.
	 */
	public int loopsSinceUpdate = 0;

	/**
	 * A new manager replaces this one on every setGrid. jobDone compares against the current
	 * instance, so a finished job reported by an older manager no longer sets reqUpdate.
	 */
	private CraftingManager craftingManager;

	/**
	 * Saved under "craft". A load without that key keeps the current value, which the constructor
	 * sets to true.
	 */
	public boolean enableCrafting;

	/**
	 * Draws the facades first, then shrinks the core box by one sixteenth on each side that has a
	 * facade so the two do not overlap. For example, facades on EAST and UP give an X range of 0
	 * to 15/16 and a Y range of 0 to 15/16.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		FP.facadeRender( renderer, block, this, x, y, z, 0, 0 );

		float minX = 0;
		float minY = 0;
		float minZ = 0;

		float maxX = 1;
		float maxY = 1;
		float maxZ = 1;

		float thickness = 1.0f / 16.0f;

		if ( FP.hasFacade( this, ForgeDirection.EAST ) )
			maxX -= thickness;
		if ( FP.hasFacade( this, ForgeDirection.WEST ) )
			minX += thickness;
		if ( FP.hasFacade( this, ForgeDirection.UP ) )
			maxY -= thickness;
		if ( FP.hasFacade( this, ForgeDirection.DOWN ) )
			minY += thickness;
		if ( FP.hasFacade( this, ForgeDirection.SOUTH ) )
			maxZ -= thickness;
		if ( FP.hasFacade( this, ForgeDirection.NORTH ) )
			minZ += thickness;

		renderer.func_83020_a( minX, minY, minZ, maxX, maxY, maxZ );

		// These per-face renderer values depend on orientation. They are put back to 0 after
		// drawing so the next block drawn with the same renderer does not inherit them.
		if ( orientation == ForgeDirection.UP )
		{
			renderer.field_78662_g = 3;
			renderer.field_78683_h = 3;
			renderer.field_78679_j = 3;
			renderer.field_78685_i = 3;
		}

		if ( orientation == ForgeDirection.SOUTH )
		{
			renderer.field_78679_j = 2;
			renderer.field_78685_i = 1;
		}

		if ( orientation == ForgeDirection.NORTH )
		{
			renderer.field_78681_k = 3;
			renderer.field_78675_l = 3;
			renderer.field_78679_j = 1;
			renderer.field_78685_i = 2;
		}

		if ( orientation == ForgeDirection.EAST )
		{
			renderer.field_78681_k = 2;
			renderer.field_78675_l = 1;
			renderer.field_78662_g = 1;
			renderer.field_78683_h = 2;
		}

		if ( orientation == ForgeDirection.WEST )
		{
			renderer.field_78681_k = 1;
			renderer.field_78675_l = 2;
			renderer.field_78662_g = 2;
			renderer.field_78683_h = 1;
		}

		boolean res = renderer.func_78570_q( block, x, y, z );

		renderer.field_78675_l = 0;
		renderer.field_78681_k = 0;
		renderer.field_78662_g = 0;
		renderer.field_78683_h = 0;
		renderer.field_78679_j = 0;
		renderer.field_78685_i = 0;

		return res;
	}

	/**
	 * Returns 0 without power or grid. The long room is capped at Integer.MAX_VALUE so that a very
	 * large network cannot overflow the int result.
	 */
	@Override
	public int apiCurrentAvailableSpace(ItemStack Request, int amt)
	{
		if ( !hasPower )
			return 0;
		if ( getGrid() == null )
			return 0;

		IMEInventory ime = getApiArray();
		if ( ime == null )
			return 0;

		long room = ime.getAvailableSpaceByItem( AEItemStack.create( Request ), amt );
		if ( room >= Integer.MAX_VALUE )
			return Integer.MAX_VALUE;
		return (int) room;
	}

	/**
	 * A null request comes back as null. Without power or grid the result is also null, meaning
	 * nothing was extracted.
	 */
	@Override
	public ItemStack apiExtractNetworkItem(ItemStack Request, boolean doExtract)
	{
		if ( Request == null )
			return Request;

		if ( !hasPower )
			return null;
		if ( getGrid() == null )
			return null;

		IMEInventory ime = getApiArray();
		if ( ime == null )
			return null;

		// Simulation: the copy keeps the requested size when the network holds more, otherwise it
		// is cut down to the stored count, clamped to int. For example, a request for 64 with 10
		// stored returns 10; with none stored, null, as the real run gives.
		if ( doExtract )
			return Platform.extractItems( ime, Request );

		long howMany = ime.countOfItemType( AEItemStack.create( Request ) );
		if ( howMany <= 0 )
			return null;
		ItemStack result = Request.func_77946_l();

		if ( howMany > Request.field_77994_a )
			return result;

		result.field_77994_a = (howMany > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) howMany);
		return result;
	}

	/**
	 * Returns what was not stored; when unpowered or off the grid, that is the whole request. With
	 * doAdd, power is bought first for the request's count.
	 */
	@Override
	public ItemStack apiAddNetworkItem(ItemStack Request, boolean doAdd)
	{
		if ( Request == null )
			return Request;

		if ( !hasPower )
			return Request;
		if ( getGrid() == null )
			return Request;

		IMEInventory ime = getApiArray();
		if ( ime == null )
			return Request;

		if ( doAdd )
		{
			int howMany = getGrid().usePowerForAddition( Request.field_77994_a, 1 );
			// Power covers every item: all of them are added, and Platform.refundEnergy receives
			// whatever addItems left over.
			if ( howMany >= Request.field_77994_a )
				return Platform.refundEnergy( getGrid(), Platform.addItems( ime, Request ), "interface api" );

			// Power covers only howMany items: a part of that size is taken from a copy of the
			// request and added, and any of it left over goes back onto the copy's count. Example:
			// 64 requested, power for 40, 5 of those refused, so 24 + 5 = 29 are returned.
			Request = Request.func_77946_l();
			ItemStack myPart = Request.func_77979_a( howMany );
			myPart = Platform.addItems( ime, myPart );
			if ( myPart != null )
				Request.field_77994_a += myPart.field_77994_a;
			return Request;
		}
		else
			return Platform.calculateItemAddition( ime, Request );
	}

	/**
	 * Gives an empty list rather than null when off the grid, unpowered, or without an inventory.
	 * Stacks with a count of 0 or less are left out of the result.
	 */
	@Override
	public List apiGetNetworkContents()
	{
		if ( getGrid() == null )
			return new ArrayList();
		if ( !hasPower )
			return new ArrayList();

		IMEInventory ime = getApiArray();
		if ( ime == null )
			return new ArrayList();

		List out = ime.getAvailableItems( new ItemList() ).getItems();
		List output = new ArrayList();

		Iterator iterator = out.iterator();
		while (iterator.hasNext())
		{
			ItemStack stack = (ItemStack) iterator.next();
			if ( stack.field_77994_a > 0 )
				output.add( stack.func_77946_l() );
		}

		return output;
	}

	/**
	 * Looks at the block one step away in dir. Without the BCProxy there are no pipes, so the
	 * answer is false.
	 */
	private boolean hasPipe(ForgeDirection dir)
	{
		WorldCoord entityPos = getLocation();
		entityPos.add( dir, 1 );
		TileEntity te = field_70331_k.func_72796_p( entityPos.x, entityPos.y, entityPos.z );
		if ( AppEng.getInstance().BCProxy != null )
			return AppEng.getInstance().BCProxy.isPipe( te, dir );
		return false;
	}

	/**
	 * All or nothing from this side: null if the pipe proxy accepted the stack, otherwise the same
	 * stack unchanged.
	 */
	public ItemStack pushToPipe(ForgeDirection dir, ItemStack is)
	{
		if ( is == null )
			return is;
		WorldCoord entityPos = getLocation();
		entityPos.add( dir, 1 );
		TileEntity te = field_70331_k.func_72796_p( entityPos.x, entityPos.y, entityPos.z );

		if ( AppEng.getInstance().BCProxy != null && AppEng.getInstance().BCProxy.addItemsToPipe( te, is, dir ) )
			return null;

		return is;
	}

	/**
	 * Returns what the neighbour did not take, asking its adaptor for the face that points back at
	 * this tile.
	 */
	public ItemStack pushToInv(ForgeDirection dir, ItemStack is)
	{
		if ( is == null )
			return is;

		WorldCoord wc = getLocation();
		wc.add( dir, 1 );
		TileEntity te = field_70331_k.func_72796_p( wc.x, wc.y, wc.z );

		// When this tile has no orientation, a neighbouring interface is skipped, so two
		// omnidirectional interfaces do not feed each other. An oriented tile may push into one.
		if ( te != null && !(orientation.equals( ForgeDirection.UNKNOWN ) && (te instanceof TileInterfaceBase)) )
		{
			InventoryAdaptor ia = InventoryAdaptor.getAdaptor( te, dir.getOpposite() );
			if ( ia != null )
				is = ia.addItems( is );
		}

		return is;
	}

	/**
	 * Joining or leaving a grid sets reqUpdate, notifies neighbours and installs a new crafting
	 * manager.
	 */
	@Override
	public void setGrid(IGridInterface g)
	{
		super.setGrid( g );
		reqUpdate = true;
		notifyNeightbors();
		craftingManager = new CraftingManager( this );
	}

	/**
	 * Adds the Crafting contents and the facade items to drops, clearing each Crafting slot as it
	 * goes. The tile's own slots and Exports are not added here.
	 */
	@Override
	public boolean getDrops(World w, int x, int y, int z, List drops)
	{
		IInventory inv = Crafting;

		for (int a = 0; a < inv.func_70302_i_(); ++a)
		{
			ItemStack is = inv.func_70301_a( a );
			if ( is != null )
			{
				drops.add( is );
				inv.func_70299_a( a, (ItemStack) null );
			}
		}

		for (ItemStack is : (List<ItemStack>) FP.getDrops( this ))
			drops.add( is );

		return false;
	}

	/**
	 * Taking items out of a slot sets reqUpdate so that the grid rechecks this tile.
	 */
	@Override
	public ItemStack func_70298_a(int slot, int qty)
	{
		ItemStack o = super.func_70298_a( slot, qty );
		reqUpdate = true;
		return o;
	}

	/**
	 * Setting a slot sets reqUpdate for the same reason.
	 */
	@Override
	public void func_70299_a(int slot, ItemStack is)
	{
		super.func_70299_a( slot, is );
		reqUpdate = true;
	}

	/**
	 * Does nothing off the grid or for items the current manager is already crafting. Otherwise
	 * the controller's crafting request result is passed to the manager as prerequisites.
	 */
	void requestCrafting(ItemStack i)
	{
		IGridInterface gi = getGrid();
		if ( gi != null )
		{
			if ( craftingManager.isCrafting( i ) )
				return;

			TileController tc = (TileController) gi.getController();
			craftingManager.requestedPreReqs( tc.craftingRequest( i, true, true ) );
		}
	}

	@Override
	public void updateTileEntity()
	{
		// Once 33 ticks have passed since loopsSinceUpdate was last reset (when the grid services
		// an update, or when an update is flagged with no grid), and while no update is pending,
		// the export config in Exports is compared slot by slot with the real inventory on every
		// tick until a mismatch is found. Any difference in presence, item or count flags an
		// update. The first mismatch is enough, so the scan stops there.
		if ( loopsSinceUpdate++ > 32 && !reqUpdate )
		{
			for (int x = 0; x < Exports.func_70302_i_(); x++)
			{
				ItemStack wanted = Exports.func_70301_a( x );
				ItemStack held = func_70301_a( x );

				if ( wanted == null && held == null )
					continue;

				if ( wanted == null || held == null )
				{
					reqUpdate = true;
					break;
				}

				if ( !Platform.isSameItem( wanted, held ) )
				{
					reqUpdate = true;
					break;
				}

				if ( wanted.field_77994_a != held.field_77994_a )
				{
					reqUpdate = true;
					break;
				}
			}
		}

		if ( reqUpdate )
		{
			// With a grid, requestUpdate is called on every tick while reqUpdate stays set; this
			// method never clears the flag.
			IGridInterface gi = getGrid();

			if ( reqUpdate && gi != null )
				gi.requestUpdate( this );
			else
				loopsSinceUpdate = 0;
		}
	}

	/**
	 * Both the tile's own inventory (through super) and Exports take ExportSize. Facades come from
	 * the BCProxy when it is present, otherwise from the built-in proxy.
	 */
	public TileInterfaceBase(int ExportSize, int CraftingSize)
	{
		super( ExportSize );

		Crafting = new AppEngInternalInventory( this, CraftingSize );
		Exports = new AppEngInternalInventory( this, ExportSize );
		craftingManager = new CraftingManager( this );
		orientation = ForgeDirection.UNKNOWN;
		PowerPipes = new ArrayList();
		enableCrafting = true;

		FP = AppEng.getInstance().BCProxy != null ? AppEng.getInstance().BCProxy.createFacadeProxy() : AppEng.getInstance().nFacadeProxy;
	}

	@Override
	public void func_70310_b(NBTTagCompound data)
	{
		super.func_70310_b( data );
		// The "r1" marker tells func_70307_a that this save came from a version of the format that
		// includes orientation.
		data.func_74757_a( "r1", true );

		NBTTagCompound c = new NBTTagCompound();
		NBTTagCompound e = new NBTTagCompound();
		NBTTagCompound m = new NBTTagCompound();

		Crafting.writeToNBT( c );
		Exports.writeToNBT( e );

		data.func_74766_a( "cr", c );
		data.func_74766_a( "ex", e );
		data.func_74766_a( "mr", m );
		data.func_74757_a( "craft", enableCrafting );

		FP.writeToNBT( data );
	}

	/**
	 * Only the WORLD sync time uses this tile's packet.
	 */
	@Override
	public boolean syncStyle(IAppEngNetworkTile.SyncTime st)
	{
		return st == IAppEngNetworkTile.SyncTime.WORLD;
	}

	@Override
	public void func_70307_a(NBTTagCompound data)
	{
		super.func_70307_a( data );

		// A save without "r1" resets orientation to UNKNOWN after super has loaded its own data.
		if ( !data.func_74764_b( "r1" ) )
			orientation = ForgeDirection.UNKNOWN;

		Crafting.readFromNBT( data.func_74775_l( "cr" ) );
		Exports.readFromNBT( data.func_74775_l( "ex" ) );
		if ( data.func_74764_b( "craft" ) )
			enableCrafting = data.func_74767_n( "craft" );

		FP.readFromNBT( data );
	}

	/**
	 * With no orientation, every side uses the plain texture. Otherwise the facing side is plain,
	 * the opposite side uses the alternate texture, and the four other sides show the arrow.
	 */
	@Override
	public Icon getBlockTextureFromSide(ForgeDirection side)
	{
		if ( orientation.equals( ForgeDirection.UNKNOWN ) )
			return AppEngTextureRegistry.Blocks.BlockInterface.get();

		if ( side.getOpposite().equals( orientation ) )
			return AppEngTextureRegistry.Blocks.BlockInterfaceAlternate.get();

		if ( side.equals( orientation ) )
			return AppEngTextureRegistry.Blocks.BlockInterface.get();

		return AppEngTextureRegistry.Blocks.BlockInterfaceAlternateArrow.get();
	}

	@Override
	public String func_70303_b()
	{
		return "ME Interface";
	}

	@Override
	public float getPowerDrainPerTick()
	{
		return 1.0f;
	}

	/**
	 * Adds the inventory of a request pipe found one step away in the given direction. Nothing is
	 * added when the logistics proxy is absent, the block is not such a pipe, or the pipe has no
	 * inventory.
	 */
	public void addRequestPipe(List invs, ForgeDirection opposite)
	{
		if ( AppEng.getInstance().LPProxy == null )
			return;

		WorldCoord wc = getLocation();
		wc.add( opposite, 1 );
		TileEntity te = field_70331_k.func_72796_p( wc.x, wc.y, wc.z );
		if ( AppEng.getInstance().LPProxy.isRequestPipe( te ) )
		{
			IMEInventory mei = AppEng.getInstance().LPProxy.getInv( te );
			if ( mei != null )
				invs.add( mei );
		}
	}

	/**
	 * Checks all six sides, so the list holds between 0 and 6 inventories.
	 */
	public List getLogisticsInv()
	{
		List o = new ArrayList();

		addRequestPipe( o, ForgeDirection.UP );
		addRequestPipe( o, ForgeDirection.DOWN );
		addRequestPipe( o, ForgeDirection.EAST );
		addRequestPipe( o, ForgeDirection.WEST );
		addRequestPipe( o, ForgeDirection.NORTH );
		addRequestPipe( o, ForgeDirection.SOUTH );

		return o;
	}

	public void addPowerPipe(List invs, ForgeDirection opposite)
	{
		return;
	}

	public List getLogisticsPowerSources()
	{
		return PowerPipes;
	}

	/**
	 * True if a simulated add would place at least one item, either all of them (null leftover) or
	 * a smaller leftover. Example: pushing 64 with 50 left over gives true; with 64 left over it
	 * gives false. The same interface-skip rule as pushToInv applies.
	 */
	boolean canPushItemToInv(ForgeDirection dir, ItemStack is)
	{
		WorldCoord wc = getLocation();
		wc = wc.add( dir, 1 );
		TileEntity te = field_70331_k.func_72796_p( wc.x, wc.y, wc.z );

		if ( te != null && !(orientation.equals( ForgeDirection.UNKNOWN ) && (te instanceof TileInterfaceBase)) )
		{
			InventoryAdaptor ia = InventoryAdaptor.getAdaptor( te, dir.getOpposite() );
			if ( ia != null )
			{
				ItemStack out = ia.simulateAdd( is );
				if ( out == null )
					return true;
				return out.field_77994_a != is.field_77994_a;
			}
		}

		return false;
	}

	/**
	 * An oriented tile checks only its facing side. Otherwise pipes on all sides are tried before
	 * any inventory. A pipe counts as soon as it exists; whether it would accept is is not
	 * checked.
	 */
	@Override
	public boolean canPushItem(ItemStack is)
	{
		if ( orientation != ForgeDirection.UNKNOWN )
		{
			if ( hasPipe( orientation ) )
				return true;
			if ( canPushItemToInv( orientation, is ) )
				return true;
		}
		else
		{
			if ( hasPipe( ForgeDirection.NORTH ) )
				return true;
			if ( hasPipe( ForgeDirection.SOUTH ) )
				return true;
			if ( hasPipe( ForgeDirection.EAST ) )
				return true;
			if ( hasPipe( ForgeDirection.WEST ) )
				return true;
			if ( hasPipe( ForgeDirection.UP ) )
				return true;
			if ( hasPipe( ForgeDirection.DOWN ) )
				return true;

			if ( canPushItemToInv( ForgeDirection.NORTH, is ) )
				return true;
			if ( canPushItemToInv( ForgeDirection.SOUTH, is ) )
				return true;
			if ( canPushItemToInv( ForgeDirection.EAST, is ) )
				return true;
			if ( canPushItemToInv( ForgeDirection.WEST, is ) )
				return true;
			if ( canPushItemToInv( ForgeDirection.UP, is ) )
				return true;
			if ( canPushItemToInv( ForgeDirection.DOWN, is ) )
				return true;
		}

		return false;
	}

	/**
	 * Follows the same order as canPushItem. Each step's leftover feeds the next step, and once a
	 * step returns null the remaining steps pass null through. Returns what no neighbour took.
	 */
	@Override
	public ItemStack pushItem(ItemStack is)
	{
		if ( orientation != ForgeDirection.UNKNOWN )
		{
			is = pushToPipe( orientation, is );
			is = pushToInv( orientation, is );
		}
		else
		{
			is = pushToPipe( ForgeDirection.NORTH, is );
			is = pushToPipe( ForgeDirection.SOUTH, is );
			is = pushToPipe( ForgeDirection.EAST, is );
			is = pushToPipe( ForgeDirection.WEST, is );
			is = pushToPipe( ForgeDirection.UP, is );
			is = pushToPipe( ForgeDirection.DOWN, is );

			is = pushToInv( ForgeDirection.NORTH, is );
			is = pushToInv( ForgeDirection.SOUTH, is );
			is = pushToInv( ForgeDirection.EAST, is );
			is = pushToInv( ForgeDirection.WEST, is );
			is = pushToInv( ForgeDirection.UP, is );
			is = pushToInv( ForgeDirection.DOWN, is );
		}

		return is;
	}

	@Override
	public void jobDone(CraftingManager crm)
	{
		if ( crm == craftingManager && getGrid() != null )
			reqUpdate = true;
	}

	/**
	 * Gives an empty list off the grid. There is no power check here.
	 */
	@Override
	public List getCraftingOptions()
	{
		if ( getGrid() == null )
			return new ArrayList();

		return getGrid().getCraftableArray().getAvailableItems( new ItemList() ).getItems();
	}

	/**
	 * Returns null off the grid, when there is no pattern, or when the grid throws
	 * AppEngTileMissingException. Otherwise the response holds only a clone of the request; the
	 * craftingRequest result itself is not passed back.
	 */
	@Override
	public InterfaceCraftingResponse requestCrafting(ItemStack req, boolean enableRecursion)
	{
		IGridInterface gi = getGrid();
		if ( gi == null )
			return null;

		InterfaceCraftingResponse response = new InterfaceCraftingResponse();
		response.Request = Platform.cloneItemStack( req );

		IAssemblerPattern pattern = gi.getPatternFor( req );
		if ( pattern == null )
			return null;

		try
		{
			gi.craftingRequest( req, true, enableRecursion );
			return response;
		}
		catch (AppEngTileMissingException e)
		{
			return null;
		}
	}

	/**
	 * Returns null rather than an empty list off the grid or when no pattern exists. Otherwise the
	 * list has one entry carrying the pattern's output and condensed inputs.
	 */
	@Override
	public List findCraftingPatterns(ItemStack req)
	{
		InterfaceCraftingPattern craftingPattern = new InterfaceCraftingPattern();

		IGridInterface gi = getGrid();
		if ( gi == null )
			return null;

		IAssemblerPattern pattern = gi.getPatternFor( req );
		if ( pattern == null )
			return null;

		craftingPattern.Output = pattern.getOutput();
		craftingPattern.Inputs = pattern.condensedRequirements();

		List o = new ArrayList();
		o.add( craftingPattern );

		return o;
	}

	public boolean func_94042_c()
	{
		return true;
	}

	@Override
	public boolean func_94041_b(int i, ItemStack itemstack)
	{
		return true;
	}

	/**
	 * Steps through ForgeDirection ordinals 0 to 6, including UNKNOWN at 6, and then wraps. For
	 * example, EAST (5) becomes UNKNOWN (6), and UNKNOWN becomes DOWN (0).
	 */
	public void cycleOrientation()
	{
		int index = 1 + orientation.ordinal();
		if ( index >= 7 )
			index = 0;
		orientation = ForgeDirection.getOrientation( index );
	}

	/**
	 * Writes the facade state followed by one rotation byte; handleTilePacket reads them in the
	 * same order. An IOException is ignored.
	 */
	@Override
	public void configureTilePacket(DataOutputStream out)
	{
		try
		{
			FP.writeToStream( out );
			out.writeByte( getAERotationFromDirection( orientation ) );
		}
		catch (IOException e)
		{
		}
	}

	@Override
	public void handleTilePacket(DataInputStream in)
	{
		try
		{
			// Calls markForUpdate only when the orientation or the facades actually changed.
			boolean facadesChanged = FP.readFromStream( in );
			ForgeDirection oldOrientation = orientation;
			orientation = getDirectionFromAERotation( in.readByte() );
			if ( orientation != oldOrientation || facadesChanged )
				markForUpdate();
		}
		catch (IOException e)
		{
		}
	}

	@Override
	public boolean isConnected(ForgeDirection dir)
	{
		return false;
	}

	/**
	 * Rebuilds PowerPipes as a new list each time a neighbour changes.
	 */
	@Override
	public void onNeighborBlockChange()
	{
		super.onNeighborBlockChange();
		PowerPipes = new ArrayList();
		addPowerPipe( PowerPipes, ForgeDirection.UP );
		addPowerPipe( PowerPipes, ForgeDirection.DOWN );
		addPowerPipe( PowerPipes, ForgeDirection.EAST );
		addPowerPipe( PowerPipes, ForgeDirection.WEST );
		addPowerPipe( PowerPipes, ForgeDirection.NORTH );
		addPowerPipe( PowerPipes, ForgeDirection.SOUTH );
	}

	@Override
	public IFacadeProxy getFacadeProxy()
	{
		return FP;
	}

	/**
	 * Spawns the single facade item at this tile's coordinates.
	 */
	@Override
	public void dropFacadeItem(ItemStack i)
	{
		List drops = new ArrayList();
		drops.add( i );
		Platform.spawnDrops( field_70331_k, field_70329_l, field_70330_m, field_70327_n, drops );
	}

	/**
	 * Returns the controller's stored power rounded down, for example 12.9 becomes 12. Returns 0
	 * off the grid or without a controller.
	 */
	public int getPowerLevel()
	{
		if ( getGrid() != null )
		{
			TileController tc = (TileController) getGrid().getController();
			if ( tc != null )
				return (int) Math.floor( tc.storedPower );
		}
		return 0;
	}

	public boolean useEnergy(int amt)
	{
		if ( getGrid() != null )
			return getGrid().useMEEnergy( amt, "LP" );
		return false;
	}

	/**
	 * The comparison is strict, so exactly amt stored gives false.
	 */
	public boolean canUseEnergy(int amt)
	{
		return getPowerLevel() > amt;
	}

	/**
	 * A null tabu list is replaced by an empty one before the controller's recursive call.
	 */
	public boolean useEnergy(int amt, List tabu)
	{
		if ( getGrid() != null )
		{
			TileEntity te = getGrid().getController();
			if ( tabu == null )
				tabu = new ArrayList();
			return ((TileController) te).useMEEnergyRecursive( amt, tabu );
		}
		return false;
	}

	public boolean canUseEnergy(int amt, List tabu)
	{
		if ( getGrid() != null )
		{
			TileEntity te = getGrid().getController();
			if ( tabu == null )
				tabu = new ArrayList();
			return ((TileController) te).canUseEnergyRecursive( amt, tabu );
		}
		return false;
	}

	/**
	 * An omnidirectional tile connects on every side. An oriented one connects on all sides except
	 * the one it faces, which is the side pushItem uses.
	 */
	@Override
	public boolean canConnect(ForgeDirection dir)
	{
		if ( orientation.equals( ForgeDirection.UNKNOWN ) )
			return true;
		return !orientation.equals( dir );
	}

}
