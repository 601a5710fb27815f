/*
 * Connects a grid to one adjacent block's inventory, offering it to the grid as a storage cell and
 * pushing items into it. getInv wraps the facing block in an IMEInventoryHandler (external handler
 * first, then chest, sided or plain inventory), and getCellArray passes that handler to the grid
 * with the partition list and fuzzy flag applied. On each throttled tick, updateTileEntity
 * compares the target's contents with oldList and reports the differences to the controller.
 * notifyAddItems and notifyExtractItems fold changes into oldList between scans, so the next
 * comparison does not report them again. Orientation, color, priority, version and partition slots
 * are stored in NBT and sent in tile packets.
 */
package appeng.me.tile;

import appeng.api.IAEItemStack;
import appeng.api.IExternalStorageHandler;
import appeng.api.WorldCoord;
import appeng.api.events.GridStorageUpdateEvent;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.api.me.tiles.ICellContainer;
import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.tiles.IDirectionalMETile;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.IPriorityTile;
import appeng.api.me.tiles.IPushable;
import appeng.api.me.tiles.ITileIOCable;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEng;
import appeng.common.AppEngApi;
import appeng.common.AppEngConfiguration;
import appeng.common.AppEngInternalInventory;
import appeng.common.AppEngTextureRegistry;
import appeng.common.network.IAppEngNetworkTile;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.INetworkNotifiable;
import appeng.interfaces.ISharedTagCompoundCache;
import appeng.me.MEICachedInventoryWrapper;
import appeng.me.MEInventoryHandler;
import appeng.me.METhrottle;
import appeng.me.basetiles.TileCableBase;
import appeng.util.AEItemStack;
import appeng.util.InventoryAdaptor;
import appeng.util.ItemList;
import appeng.util.Platform;
import appeng.util.inv.WrapperMCISidedInventory;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;

/**
 * Also acts as a per-slot item cache for wrapped inventories, through checkCacheSetup and getItem.
 */
public class TileStorageBus extends TileCableBase implements INetworkNotifiable, ISharedTagCompoundCache, ICellContainer, IPushable, ITileIOCable, IAppEngNetworkTile, IGridMachine, IDirectionalMETile, IColoredMETile, IPriorityTile
{
	/**
	 * The face pointing at the target block; the constructor replaces this default with NORTH.
	 */
	ForgeDirection orientation = ForgeDirection.UP;

	int priority = 1;

	/**
	 * Gates how often updateTileEntity rescans the target; each reported change counts as work
	 * done.
	 */
	METhrottle throttle;
	/**
	 * Target contents at the last scan, adjusted by notifications since then; stays null until the
	 * first scan or notification.
	 */
	ItemList oldList;

	public ITileIOCable.Version getVersion() {
		return ver;
	}

	public boolean isColored() {
		// A color of -1 means uncolored; any index of 0 or more is a dye color.
		return color >= 0;
	}

	@Override
	public void openGui(EntityPlayer player)
	{
		Platform.openGui(player, AppEngGuiHandler.GUI_STORAGE_BUS, field_70331_k, field_70329_l, field_70330_m, field_70327_n);
	}

	@Override
	public AxisAlignedBB extendBusCollision(AxisAlignedBB box)
	{
		return IOBusCollision(0.1f, orientation, box);
	}

	@Override
	public void actionHandler(EntityPlayerMP pmp, int action, DataInputStream stream) {
		try {

			// Other action codes are ignored, and a stream that fails to read leaves the priority
			// unchanged.
			if ( action == ACTION_SET_PRIORITY )
			{
				setPriority( stream.readInt() );
				markForUpdate();
			}

		} catch (IOException e) {

		}

	}

	@Override
	public void updateTileEntity()
	{
		// Example diff: oldList A=5,B=2 and newList A=8,C=1; after negating oldList and adding
		// newList it holds A=3,B=-2,C=1, so the controller gets add A×3, extract B×2, add C×1.
		if ( throttle.process() )
		{
			IGridInterface gi = getGrid();
			if ( gi != null )
			{
				IMEInventory inv = getInv();

				ItemList newList = null;
				// A missing target counts as empty, so everything seen last time is reported as
				// extracted.
				if ( inv != null )
					newList = (ItemList) inv.getAvailableItems(new ItemList());

				if ( oldList == null )
					oldList = new ItemList();

				if ( newList == null )
					newList = new ItemList();

				// Negates oldList in place; oldList is only scratch here because it is replaced at
				// the end.
				for(IAEItemStack is :oldList)
					is.setStackSize( - is.getStackSize() );

				for(IAEItemStack is :newList)
					oldList.add( is );

				// Assumes the grid's controller is a TileController.
				TileController tc = (TileController) gi.getController();

				for(IAEItemStack is :oldList)
				{
					if ( is.getStackSize() > 0 )
					{
						throttle.hasAccomplishedWork();
						tc.notifyAddItems(is);
					}
					else if ( is.getStackSize() < 0 )
					{
						throttle.hasAccomplishedWork();
						// Flips the count back to positive because notifyExtractItems expects the
						// amount removed.
						is.setStackSize( -is.getStackSize() );
						tc.notifyExtractItems(is);
					}
					else
						continue;
				}

				// The untouched scan result becomes the baseline for the next diff.
				oldList = newList;
			}

		}
	}
	
	public TileStorageBus() {
		this.orientation = ForgeDirection.NORTH;
		throttle = new METhrottle(10, AppEngConfiguration.storageBusMinTickRate, AppEngConfiguration.storageBusMinTickRate+60);
	}

	@Override 
	public void setGrid(IGridInterface grid) {
		super.setGrid(grid);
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
		super.setOrientationBySide(player, side, hitX, hitY, hitZ);

		// The clicked side sets the facing, and sneaking flips it to the opposite side.
		orientation = ForgeDirection.getOrientation(side);

		if ( player.func_70093_af() )
			orientation = orientation.getOpposite();

		// Looks at the block behind the bus (one step against the facing) and copies its color if
		// that tile is colored.
		WorldCoord pos = new WorldCoord(field_70329_l, field_70330_m, field_70327_n);
		pos.add(orientation, -1);
	    TileEntity te = field_70331_k.func_72796_p( pos.x, pos.y, pos.z );
    	if ( te instanceof IColoredMETile && ((IColoredMETile)te).isColored() ) {
    		color = ((IColoredMETile)te).getColor();
    	}

		// Events are posted only once the tile is loaded, so that placement before load does not
		// notify a grid.
		if ( isLoaded )
		{
			MinecraftForge.EVENT_BUS.post(new GridTileConnectivityEvent( this, field_70331_k, getLocation() ));
			MinecraftForge.EVENT_BUS.post(new GridStorageUpdateEvent( field_70331_k, this.getLocation(), getGrid() ));
		}
	}

	@SideOnly(Side.CLIENT)
	public void renderTipPart(Block blk, RenderBlocks renderBlocks, float offset, float thickness, int x, int y, int z)
	{
		AppEng.getInstance().AppEngRenderer.setOverrideBlockTexture(blk, ver == Version.Fuzzy ? AppEngTextureRegistry.Blocks.BlockFuzzyInterface.get() : AppEngTextureRegistry.Blocks.BlockInterface.get() );

		// Half-unit offsets move the tip's center to the face the bus points at.
		float offX = orientation.offsetX / 2.0f;
		float offY = orientation.offsetY / 2.0f;
		float offZ = orientation.offsetZ / 2.0f;

		float centerX = 0.5f;
		float centerY = 0.5f;
		float centerZ = 0.5f;

		centerX += orientation.offsetX * -offset;
		centerY += orientation.offsetY * -offset;
		centerZ += orientation.offsetZ * -offset;

		// The box is 0.076 deep along the facing axis and uses the given thickness on the other
		// axes. For UP with offset 0.076, centerY is 0.424, giving a box of y 0.848 to 1.0.
		float thickX = Math.abs(orientation.offsetX) > 0.1 ? 0.076f : thickness;
		float thickY = Math.abs(orientation.offsetY) > 0.1 ? 0.076f : thickness;
		float thickZ = Math.abs(orientation.offsetZ) > 0.1 ? 0.076f : thickness;

		renderBlocks.func_83020_a(centerX + offX - thickX, centerY + offY - thickY, centerZ + offZ - thickZ, centerX + offX + thickX, centerY + offY + thickY, centerZ + offZ + thickZ);
		renderBlocks.func_78570_q(blk, x, y, z);

		AppEng.getInstance().AppEngRenderer.setOverrideBlockTexture(blk, null);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block blk, int modelId,	RenderBlocks renderer)
	{
		renderer.field_78661_f = true;

		// draw the cable
		Icon cableColor = (color == -1) ? 
				AppEngTextureRegistry.Blocks.MECableClear.get() :
				AppEngTextureRegistry.Blocks.MECableColors[color].get();

		renderCableAt( 0.11, world, x, y, z, blk, modelId, renderer, cableColor, true, 0 );
		renderCableAt( 0.18, world, x, y, z, blk, modelId, renderer, AppEngTextureRegistry.Blocks.MECable.get(), false, 0.06 );

		// Four slices step back by 0.076 each while shrinking, which builds the tapered head.
		renderTipPart(blk, renderer, 0.076f, 0.49f, x, y, z);
		renderTipPart(blk, renderer, 0.152f, 0.45f, x, y, z);
		renderTipPart(blk, renderer, 0.228f, 0.30f, x, y, z);
		renderTipPart(blk, renderer, 0.304f, 0.15f, x, y, z);

		renderer.field_78661_f = false;

		super.renderWorldBlock(world, x, y, z, blk, modelId, renderer);

		return true;
	}

	@Override
	public void func_70307_a(NBTTagCompound data)
	{
		super.func_70307_a(data);

		color = data.func_74771_c("co");
		orientation = ForgeDirection.getOrientation(data.func_74771_c("ori"));
		storeable.readFromNBT( data.func_74775_l("it") );
		priority = data.func_74762_e("priority");
		try {
			// A stored name that matches no Version falls back to Precision.
			ver = Version.valueOf( data.func_74779_i("ver") );
		}
		catch (IllegalArgumentException err) {
			ver = Version.Precision;
		}
		// Reading state can change priority and partitioning, so the grid is told to rebuild its
		// storage view.
		MinecraftForge.EVENT_BUS.post(new GridStorageUpdateEvent( field_70331_k, this.getLocation(), getGrid() ));
	}

	@Override
	public void func_70310_b(NBTTagCompound data)
	{
		super.func_70310_b(data);

		data.func_74774_a("co", (byte) color);
		data.func_74774_a("ori", (byte) orientation.ordinal());
		data.func_74768_a("priority", priority);
		data.func_74778_a("ver", ver.toString());

		NBTTagCompound it = new NBTTagCompound();
		// The partition tag is written even when empty, so the read side always finds "it".
		if ( storeable != null )
			storeable.writeToNBT(it);
		data.func_74766_a("it", it);
	}

	@Override
	public Icon getBlockTextureFromSide(ForgeDirection dir)
	{
		return AppEngTextureRegistry.Blocks.MECable.get();
	}

	@Override
	public boolean isBlockNormalCube()
	{
		return false;
	}

	int color = -1;

	@Override
	public void setColor(int a) {
		color = a;
	}

	@Override
	public int getColor() {
		return color;
	}

	@Override
	public void handleTilePacket(DataInputStream data)
	{
		try {
			// Old values are kept so that a re-render is requested only when color or orientation
			// changes visibly.
			ForgeDirection oldOrientation = orientation;
			int oldColor = color;

			super.handleTilePacket(data);

			priority = data.readInt();
			orientation = ForgeDirection.getOrientation(data.readByte());
			color = data.readByte();
			// The version is sent by ordinal; this read order must match configureTilePacket
			// exactly.
			ver = Version.values()[data.readByte()];

			if ( oldColor != color || oldOrientation != orientation  )
				markForUpdate();

		} catch (IOException e) {
		}
	}

	@Override
	public void configureTilePacket(DataOutputStream data)
	{
		try
		{
			super.configureTilePacket(data);

			// Order: priority, orientation, color, version. handleTilePacket reads the same
			// sequence after super.
			data.writeInt(priority);
			data.writeByte((byte) orientation.ordinal() );
			data.writeByte((byte) color);
			data.writeByte((byte) ver.ordinal());
		} catch (IOException e) {
		}
	}

	@Override
	public void onNeighborBlockChange()
	{
		super.onNeighborBlockChange();
		if ( getGrid() != null )
			MinecraftForge.EVENT_BUS.post(new GridStorageUpdateEvent( field_70331_k, this.getLocation(), getGrid() ));
	}


	public void cycleOrientation()
	{
		// Steps through the six directions in ordinal order, wrapping from 5 back to 0.
		int o = 1 + orientation.ordinal();

		if ( o >= 6 )
			o = 0;

		orientation = ForgeDirection.getOrientation(o);
	}

	@Override
	public boolean canConnect(ForgeDirection direction)
	{
		// Cables may join on every side except the one facing the target.
		return direction.ordinal() != orientation.ordinal();
	}

	@Override
	public float getPowerDrainPerTick()
	{
		return 1.0f;
	}

	/**
	 * 56 partition slots. Their contents become the preformatted list in getCellArray.
	 */
	public AppEngInternalInventory storeable = new AppEngInternalInventory(this, 56);
	
	@Override
	public IInventory getConfiguration()
	{
		return storeable;
	}


	@Override
	public boolean canPushItem(ItemStack toPush)
	{
		if ( toPush == null )
			return false;

		WorldCoord wc = new WorldCoord(field_70329_l, field_70330_m, field_70327_n);
		wc.add(orientation, 1);

		InventoryAdaptor ia = InventoryAdaptor.getAdaptor( field_70331_k.func_72796_p(wc.x, wc.y, wc.z), orientation.getOpposite() );
		if ( ia != null )
		{
			// A null result from the simulation means the whole stack fits.
			return ia.simulateAdd(toPush) == null;
		}

		return false;
	}

	@Override
	public ItemStack pushItem(ItemStack toPush)
	{
		if ( toPush == null )
			return null;

		WorldCoord wc = new WorldCoord(field_70329_l, field_70330_m, field_70327_n);
		wc.add(orientation, 1);

		InventoryAdaptor ia = InventoryAdaptor.getAdaptor( field_70331_k.func_72796_p(wc.x, wc.y, wc.z), orientation.getOpposite() );
		if ( ia != null )
		{
			// Example: pushing 64 when power allows 40 sets toPush to 40 and returnValue to 24. If
			// the target then leaves 5, the return is 29. A full insert with full power returns
			// null.
			ItemStack returnValue = toPush.func_77946_l();

			IGridInterface gi = getGrid();
			int allowItems = gi.usePowerForAddition(toPush.field_77994_a, 1);

			if ( allowItems < toPush.field_77994_a )
			{
				toPush.field_77994_a = allowItems;
				returnValue.field_77994_a -= allowItems;
			}
			else
				returnValue.field_77994_a = 0;

			if ( toPush.field_77994_a > 0 )
				toPush = ia.addItems(toPush);

			if ( toPush != null )
				returnValue.field_77994_a += toPush.field_77994_a;

			if ( returnValue.field_77994_a == 0 )
				return null;

			return returnValue;
		}

		// With no adaptor at the target, the whole stack comes back unchanged.
		return toPush;
	}

	public TileEntity getTarget()
	{
		WorldCoord wc = getLocation();
		// Uses the returned coordinate, so getLocation's result is treated as a fresh value.
		wc = wc.add(orientation, 1);

		return field_70331_k.func_72796_p(wc.x, wc.y, wc.z);
	}

	private IMEInventoryHandler getInv() {
		TileEntity te = getTarget();
		if ( te != null )
		{
			// never read an interface that sits on our own grid
			if ( te instanceof TileInterfaceBase && ((TileInterfaceBase) te).getGrid() == getGrid() )
			{
				return null;
			}

			IMEInventory inventory = null;

			// A registered external handler takes precedence over the built-in inventory wrappers.
			IExternalStorageHandler capcityHandler = AppEngApi.ExternalStorageHandlers.getHandler(te);
			if ( capcityHandler != null )
				inventory = capcityHandler.getInventory(te);

			if ( inventory == null )
			{
				// An interface on another grid is used only through an external handler, never as
				// a plain inventory.
				if ( te instanceof TileInterfaceBase )
					return null;

				if ( te instanceof TileEntityChest )
					inventory = new MEICachedInventoryWrapper( this, Platform.GetChestInv(te), null );
				else if ( te instanceof ISidedInventory )
					inventory = new MEICachedInventoryWrapper( this, new WrapperMCISidedInventory((ISidedInventory)te, orientation.getOpposite()), InventoryAdaptor.getAdaptor(te, orientation.getOpposite()) );
				else if ( te instanceof IInventory )
					inventory = new MEICachedInventoryWrapper( this, (IInventory)te, InventoryAdaptor.getAdaptor(te, orientation.getOpposite()) );
			}

			if ( inventory != null )
			{
				if ( inventory instanceof IMEInventoryHandler )
				{
					IMEInventoryHandler wrapper = (IMEInventoryHandler) inventory;

					// Both the target and this bus are registered, so wrapper changes reach
					// notifyAddItems and notifyExtractItems.
					wrapper.setUpdateTarget(te);
					wrapper.setUpdateTarget(this);

					// A handler that reports this bus's own grid is rejected, as with the
					// interface check above.
					if ( wrapper.getGrid() == getGrid() )
						return null;

					return wrapper;
				}

				IMEInventoryHandler wrapper = new MEInventoryHandler(inventory);
				wrapper.setUpdateTarget(te);
				wrapper.setUpdateTarget(this);
				return wrapper;
			}
		}

		return null;
	}

	@Override
	public int getPriority()
	{
		return priority;
	}

	@Override
	public void setPriority(int newValue)
	{
		priority = newValue;
		if ( getGrid() != null )
			MinecraftForge.EVENT_BUS.post(new GridStorageUpdateEvent( field_70331_k, this.getLocation(), getGrid() ));
	}

	@Override
	public List getCellArray()
	{
		List cells = new ArrayList();
		IMEInventoryHandler handler = getInv();

		if ( handler != null )
		{
			// Partitioning applies only when at least one slot is filled; an empty config leaves
			// the handler open to all items.
			ItemList pl = (ItemList) storeable.getIMEI().getAvailableItems(new ItemList());
			if ( pl.size() > 0 )
				handler.setPreformattedItems(pl);

			// The fuzzy flag follows the version, so Precision buses get exact matching.
			handler.setFuzzyPreformatted(ver == Version.Fuzzy);

			cells.add(handler);
			return cells;
		}

		return cells;
	}

	private class NBTStatus {
		NBTTagCompound mine;
		NBTTagCompound shared;
	};

	public Version ver = Version.Precision;

	@Override
	public String getName() {
		// Returns a localization key chosen by version.
		if ( ver == Version.Fuzzy )
			return "AppEng.Blocks.StorageBusFuzzy.name";
		return "AppEng.Blocks.StorageBus.name";
	}

	@Override
	public void notifyExtractItems(IAEItemStack removed)
	{
		if ( oldList != null )
		{
			// Copies before negating, so the caller's stack keeps its positive size.
			IAEItemStack i = removed.copy();
			i.setStackSize( -i.getStackSize() );
			oldList.add( i );
		}
	}

	@Override
	public void notifyAddItems(IAEItemStack added)
	{
		if ( oldList != null )
			oldList.add(added);
	}

	class CacheIAEItemStack {
		ItemStack src;
		IAEItemStack stack;
	}

	/**
	 * One entry per slot of a wrapped inventory. Resizing discards every entry, so checkCacheSetup
	 * must run with the slot count before getItem.
	 */
	CacheIAEItemStack[] itemStackCache = new CacheIAEItemStack[0];

	@Override
	public void checkCacheSetup(int size)
	{
		if ( itemStackCache.length != size )
			itemStackCache = new CacheIAEItemStack[size];
	}

	@Override
	public IAEItemStack getItem(int x, ItemStack is)
	{
		IAEItemStack aeis = null;

		if ( is != null )
		{
			boolean update = false;

			// x must be below the size last given to checkCacheSetup.
			CacheIAEItemStack cached = itemStackCache[x];

			// An entry is reused when its source is the same object, or when it matches per
			// func_77969_a and holds the same tag object. Anything else rebuilds the entry.
			if ( cached == null || cached.src == null )
			{
				update = true;
				aeis = AEItemStack.create( is );
			}
			else if ( cached.src == is )
			{
				aeis = cached.stack;
				// The cached stack is shared and its size overwritten on each call, so callers
				// must not keep counts from earlier calls.
				aeis.setStackSize( is.field_77994_a );
			}
			else if ( cached.src.func_77969_a( is ) && cached.src.func_77978_p() == is.func_77978_p() )
			{
				aeis = cached.stack;
				aeis.setStackSize( is.field_77994_a );
			}
			else
			{
				update = true;
				aeis = AEItemStack.create( is );
			}

			if ( update )
			{
				itemStackCache[x] = new CacheIAEItemStack();
				itemStackCache[x].src = is;
				itemStackCache[x].stack = aeis;
			}

		}

		// Returns null for an empty slot and leaves that slot's cache entry untouched.
		return aeis;
	}

}
