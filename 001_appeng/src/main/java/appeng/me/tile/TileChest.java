/*
 * Runs a storage block with one slot for a storage cell and one buffer slot. It exposes the cell
 * to other code through `provideCell`: the raw cell handler when there is no grid, or a network
 * inventory built around the controller when there is one. Each server tick it draws power when no
 * grid is present, pushes the buffer into the cell, and flags a client update when the powered
 * state flips. Cell swaps are reported to the controller as removals and then additions, and item
 * deltas gather in `invChanges` for container updates. A status bitmask is built on the server,
 * sent to clients and used for rendering.
 */
package appeng.me.tile;

import appeng.api.IAEItemStack;
import appeng.api.events.GridStorageUpdateEvent;
import appeng.api.me.tiles.ICellContainer;
import appeng.api.me.tiles.ICellProvider;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.IPriorityTile;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.common.AppEngInternalInventory;
import appeng.common.AppEngTextureRegistry;
import appeng.common.network.IAppEngNetworkTile;
import appeng.common.registries.AppEngCellRegistry;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.ICellFeedBack;
import appeng.interfaces.IMEInterfaceHandlerExtended;
import appeng.interfaces.INetworkNotifiable;
import appeng.interfaces.InvOperation;
import appeng.me.MEInventoryNetwork;
import appeng.me.basetiles.TilePoweredBase;
import appeng.util.ItemList;
import appeng.util.Platform;

import buildcraft.api.inventory.ISpecialInventory;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;

public class TileChest
	extends TilePoweredBase
	implements INetworkNotifiable, ICellFeedBack, ICellContainer, IPriorityTile, IInventory, ICellProvider, ISpecialInventory, IAppEngNetworkTile, IGridMachine
{

	@Override
	public boolean syncStyle(SyncTime st)
	{
		return true;
	}

	// current Cell
	public AppEngInternalInventory cellinv;
	/**
	 * Single-slot intake buffer; this is the only slot the IInventory methods expose, and its
	 * contents are moved into the cell whenever a powered inventory is available.
	 */
	public AppEngInternalInventory buffer;
	/**
	 * Sent to clients in the tile packet and saved under "priority"; defaults to 1 for a fresh
	 * block.
	 */
	int priority = 1;
	/**
	 * Status bits set in configureTilePacket: 1 means a cell is present, 4 means an unformatted
	 * cell that can hold a new item type, 8 means remaining item count above zero, 16 means
	 * powered, and 32 means blink.
	 */
	public byte cheststatus;
	/**
	 * Last observed powered state, compared each tick so markForUpdate runs only on a change.
	 */
	boolean wasPowered = false;
	public ForgeDirection orientation;

	// cache of the cell in the chest.
	List cachedCellArray;

	/**
	 * Signed item deltas added by the notify methods; cleared once a container update has consumed
	 * them.
	 */
	public List invChanges;

	/**
	 * Wraps the cell in slot 0 in its registered handler and points the handler's update callbacks
	 * back at this tile, so its changes reach notifyAddItems and notifyExtractItems. Returns null,
	 * uncached, when the slot is empty or holds a non-cell item.
	 */
	@Override
	public List getCellArray()
	{
		if ( cachedCellArray != null )
			return cachedCellArray;

		ItemStack cell = cellinv.func_70301_a( 0 );

		if ( cell != null && AppEngCellRegistry.isCell( cell ) )
		{
			IMEInventoryHandler inv = AppEngCellRegistry.getCellHandler( cell );
			inv.setUpdateTarget( this );

			if ( inv instanceof IMEInterfaceHandlerExtended )
				( (IMEInterfaceHandlerExtended) inv ).setCellIndex( 2 );

			cachedCellArray = new ArrayList();
			cachedCellArray.add( inv );
			return cachedCellArray;
		}

		return null;
	}

	/**
	 * Reads every item in the cell and reports each one to the grid controller, as extractions
	 * when subtract is true and as additions otherwise. A subtract with no cached handler returns
	 * at once, so a cell whose handler was never built is not read.
	 */
	public void applyCellChanges(boolean subtract)
	{
		if ( cachedCellArray == null && subtract )
			return;

		ItemList items = new ItemList();

		List cellArray = getCellArray();
		if ( cellArray != null )
			for (Object ih : cellArray)
				( (IMEInventoryHandler) ih ).getAvailableItems( items );

		if ( getGrid() != null )
		{
			TileController tc = (TileController) getGrid().getController();
			if ( tc != null )
				for (IAEItemStack item : items)
					if ( subtract )
						tc.notifyExtractItems( item );
					else
						tc.notifyAddItems( item );
		}
	}

	/**
	 * The order matters on a cell slot change: the old cell's items are subtracted while the old
	 * handler is still cached, then the cache is dropped, and only then is the new cell read and
	 * added. Resetting first would subtract the new cell's contents instead. Plain
	 * onInventoryChanged events and calls made while field_70331_k is null are ignored.
	 */
	@Override
	public void InvChanged(IInternalInventory inv, int slot, InvOperation Operation)
	{
		if ( inv == this.cellinv && Operation != InvOperation.onInventoryChanged )
		{
			if ( field_70331_k != null )
			{
				applyCellChanges( true );
				this.resetCache();

				triggerPowerUpdate();
				this.markForUpdate();

				invChanges.clear();
				triggerContainerUpdate();

				applyCellChanges( false );
			}
		}
	}

	@Override
	public void afterContainerUpdate()
	{
		invChanges.clear();
	}

	/**
	 * Counts as powered when power is not required, when the base class reports power, or when any
	 * internal power is left.
	 */
	@Override
	public boolean isPowered()
	{
		if ( !AppEngConfiguration.requirePower )
			return true;
		if ( super.isPowered() )
			return true;
		return this.storedPower > 0;
	}

	/**
	 * Only the set-priority action is handled; a failed read is swallowed and leaves the priority
	 * unchanged.
	 */
	@Override
	public void actionHandler(EntityPlayerMP pmp, int action, DataInputStream stream)
	{
		try
		{
			if ( action == ACTION_SET_PRIORITY )
			{
				this.setPriority( stream.readInt() );
				markForUpdate();
			}
		}
		catch (IOException e)
		{
		}
	}

	public TileChest()
	{
		this.cellinv = new AppEngInternalInventory( this, 1 );
		this.buffer = new AppEngInternalInventory( this, 1 );
		this.maxStoredPower = 3000;
		this.orientation = ForgeDirection.NORTH;
		invChanges = new ArrayList();
	}

	/**
	 * Moves the buffer item and then the cell into the drop list and clears both slots.
	 */
	@Override
	public boolean getDrops(World w, int x, int y, int z, List drops)
	{
		IInventory inv = buffer;
		for (int l = 0; l < inv.func_70302_i_(); l++)
		{
			ItemStack is = inv.func_70301_a( l );
			if ( is != null )
			{
				drops.add( is );
				inv.func_70299_a( l, null );

			}
		}

		inv = cellinv;
		for (int l = 0; l < inv.func_70302_i_(); l++)
		{
			ItemStack is = inv.func_70301_a( l );
			if ( is != null )
			{
				drops.add( is );
				inv.func_70299_a( l, null );
			}
		}

		return true;
	}

	@Override
	public int getLightOpacity()
	{
		return 1;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		// Insets the block bounds by 0.02 on the sides and lowers the top to 0.98, so the overlay
		// at 0.981 sits just above the lid.
		renderer.func_83020_a( 0.02, 0.0, 0.02, 0.98, 0.98, 0.98 );
		renderer.field_78661_f = true;

		if ( AppEngConfiguration.gfxDrivesHighDef )
		{
			renderer.func_78570_q( block, x, y, z );

			// The status overlay is drawn only when bit 1 (cell present) is set.
			if ( ( this.cheststatus & 1 ) == 1 )
			{
				// The blink bit dims the overlay to brightness 9 instead of 15.
				final int blinkNumber = blink > 0 ? 9 : 15;
				float u = 6;
				float v = 1;
				// Unpowered chests use texture origin (6,1). Powered chests pick (1,9) for bit 4,
				// then (1,5) for bit 8, then (1,1). Bit 4 is tested first and wins when both are
				// set.
				if ( ( this.cheststatus & 16 ) > 0 )
				{
					if ( ( this.cheststatus & 4 ) == 4 )
					{
						u = 1;
						v = 9;
					}
					else if ( ( this.cheststatus & 8 ) == 8 )
					{
						u = 1;
						v = 5;
					}
					else
					{
						u = 1;
						v = 1;
					}
				}

				Icon parts = AppEngTextureRegistry.Blocks.BlockHDChestTopParts.get();
				// One pixel is 1/16 of a block. The quad spans x from 4/16 to 8/16 and z from 4/16
				// to 7/16, mapped onto a 4-by-3 pixel patch of the parts icon starting at (u,v).
				float offsetPerPixel = 0.0625f;
				float p1[] = new float[5];
				float p2[] = new float[5];
				float p3[] = new float[5];
				float p4[] = new float[5];

				p1[0] = offsetPerPixel * 4;
				p1[1] = .981f;
				p1[2] = offsetPerPixel * 4;
				p1[3] = u;
				p1[4] = v;

				p2[0] = p1[0] + offsetPerPixel * 4;
				p2[1] = p1[1];
				p2[2] = p1[2];
				p2[3] = p1[3] + 4;
				p2[4] = p1[4];

				p3[0] = p1[0] + offsetPerPixel * 4;
				p3[1] = p1[1];
				p3[2] = p1[2] + offsetPerPixel * 3;
				p3[3] = p1[3] + 4;
				p3[4] = p1[4] + 3;

				p4[0] = p1[0];
				p4[1] = p1[1];
				p4[2] = p1[2] + offsetPerPixel * 3;
				p4[3] = p1[3];
				p4[4] = p1[4] + 3;

				Tessellator tess = Tessellator.field_78398_a;
				if ( ( this.cheststatus & 16 ) > 0 )
				{
					// Packs blinkNumber into both halves of the brightness value; for 15 this
					// gives (15<<20)|(15<<4) = 15728880. An unpowered chest takes the brightness
					// of the block above instead.
					tess.func_78380_c( ( blinkNumber << 20 ) | ( blinkNumber << 4 ) );
				}
				else
					tess.func_78380_c( block.func_71874_e( this.field_70331_k, x, y + 1, z ) );
				// Vertices are emitted in the order p4, p3, p2, p1.
				tess.func_78374_a( x + p4[0], y + p4[1], z + p4[2], parts.func_94214_a( p4[3] ), parts.func_94207_b( p4[4] ) );
				tess.func_78374_a( x + p3[0], y + p3[1], z + p3[2], parts.func_94214_a( p3[3] ), parts.func_94207_b( p3[4] ) );
				tess.func_78374_a( x + p2[0], y + p2[1], z + p2[2], parts.func_94214_a( p2[3] ), parts.func_94207_b( p2[4] ) );
				tess.func_78374_a( x + p1[0], y + p1[1], z + p1[2], parts.func_94214_a( p1[3] ), parts.func_94207_b( p1[4] ) );

			}
		}
		else
		{
			renderer.func_78570_q( block, x, y, z );
		}

		renderer.field_78661_f = false;
		return true;
	}

	@Override
	public boolean isBlockNormalCube()
	{
		return false;
	}

	/**
	 * Reports one slot: only the buffer is visible through IInventory.
	 */
	@Override
	public int func_70302_i_()
	{
		return 1;
	}

	/**
	 * Base drain of 1 per tick, plus the cell's storage usage when a cell is inserted.
	 */
	@Override
	public float getPowerDrainPerTick()
	{
		if ( this.cellinv.func_70301_a( 0 ) != null )
			return 1.0f + getStoragePowerUsage( getCellArray() );
		else
			return 1.0f;
	}

	/**
	 * Set to 4 whenever a tile packet arrives.
	 */
	int bdelay = 0;
	/**
	 * On the server, updateCellIndex sets this to 32 and configureTilePacket clears it after
	 * sending bit 32. On the client it holds cheststatus & 32.
	 */
	int blink = 0;

	@Override
	public void updateTileEntity()
	{
		// All logic runs on the server only. With a cell present the tick draws internal power
		// only when there is no grid, refreshes the client on a power flip, and then flushes the
		// buffer.
		if ( Platform.isClient() )
			return;

		super.updateTileEntity();

		if ( this.cellinv.func_70301_a( 0 ) != null )
		{
			IGridInterface grid = getGrid();
			provideCell();

			if ( grid == null )
				this.useMEEnergy( this.getPowerDrainPerTick(), "chestPower" );

			// Equivalent to isPowered() != wasPowered.
			if ( ( this.isPowered() && !wasPowered ) || ( !this.isPowered() && wasPowered ) )
			{
				wasPowered = this.isPowered();
				this.markForUpdate();
			}

			ManageInventory();
		}
	}

	/**
	 * Pushes the buffer into the cell and puts any leftover back into the buffer. With no cell,
	 * the buffered item is removed and spawned as a drop at the block.
	 */
	public void ManageInventory()
	{
		if ( this.cellinv.func_70301_a( 0 ) != null )
		{
			getGrid();
			IMEInventory mei = provideCell();
			if ( mei != null )
			{
				ItemStack input = buffer.func_70301_a( 0 );
				if ( input != null )
				{
					buffer.func_70299_a( 0, Platform.addItems( mei, input ) );
				}
			}
		}
		else if ( buffer.func_70301_a( 0 ) != null )
		{ // drop the buffer if there is no storage cell :P
			List out = new ArrayList();
			out.add( buffer.func_70301_a( 0 ) );
			buffer.func_70299_a( 0, null );
			Platform.spawnDrops( field_70331_k, field_70329_l, field_70330_m, field_70327_n, out );
		}
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return buffer.func_70301_a( slot );
	}

	/**
	 * Clients have no power state of their own, so they use the synced bit 16. Without a grid the
	 * raw handler is returned. With a grid it is wrapped together with the controller and a fresh
	 * ItemList. Returns null when unpowered or when no valid cell is present.
	 */
	@Override
	public IMEInventoryHandler provideCell()
	{

		boolean isPower = Platform.isClient() ? ( cheststatus & 16 ) == 16 : isPowered();

		if ( isPower )
		{
			List handlers = getCellArray();

			if ( handlers == null )
				return null;

			if ( handlers.isEmpty() )
				return null;

			IMEInventoryHandler ih = (IMEInventoryHandler) handlers.get( 0 );
			if ( getGrid() == null )
				return ih;

			List inv = new ArrayList();
			inv.add( ih );
			return MEInventoryNetwork.getMEInventoryNetwork( inv, (TileController) getGrid().getController(), new ItemList() );
		}

		return null;
	}

	/**
	 * Posts a storage update event while still on a grid, drops the cached handler, and resets the
	 * grid's waiting queue.
	 */
	void resetCache()
	{
		if ( getGrid() != null )
			MinecraftForge.EVENT_BUS.post( new GridStorageUpdateEvent( field_70331_k, getLocation(), getGrid() ) );

		cachedCellArray = null;
		if ( getGrid() != null )
			getGrid().resetWaitingQueue();
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		return buffer.func_70298_a( slot, amount );
	}

	/**
	 * Returns null and leaves the buffer untouched.
	 */
	@Override
	public ItemStack func_70304_b(int slot)
	{
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		buffer.func_70299_a( slot, stack );
	}

	@Override
	public String func_70303_b()
	{
		return "ME Chest";
	}

	/**
	 * Stack limit of 64 for the buffer slot.
	 */
	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	@Override
	public void openGui(EntityPlayer p)
	{
		Platform.openGui( p, AppEngGuiHandler.GUI_CHEST, field_70331_k, field_70329_l, field_70330_m, field_70327_n );
	}

	/**
	 * The bottom face uses the generic texture. The top uses the HD texture, or green or red
	 * depending on bit 1. The face matching orientation shows the front, and all other faces show
	 * the side.
	 */
	@Override
	public Icon getBlockTextureFromSide(ForgeDirection side)
	{
		if ( ForgeDirection.DOWN == side )
			return AppEngTextureRegistry.Blocks.GenericBottom.get();

		if ( ForgeDirection.UP == side )
		{
			if ( AppEngConfiguration.gfxDrivesHighDef )
				return AppEngTextureRegistry.Blocks.BlockHDChestTop.get();

			return ( this.cheststatus & 1 ) == 1 ? AppEngTextureRegistry.Blocks.BlockChestTopGreen.get() : AppEngTextureRegistry.Blocks.BlockChestTopRed.get();
		}

		if ( this.orientation == side )
			return AppEngTextureRegistry.Blocks.BlockChestFront.get();

		return AppEngTextureRegistry.Blocks.BlockChestSide.get();
	}

	@Override
	public void placedBy(EntityLiving entityliving)
	{
		this.orientation = this.getOrientationFromLivingEntity( entityliving, false );
	}

	/**
	 * Accepts a lone cell compound under "cell" by wrapping it as entry "#0" for cellinv's reader;
	 * otherwise reads "storagecell", the key that writing always uses. Separate try blocks keep a
	 * bad cell tag from blocking the buffer, rotation and priority reads.
	 */
	@Override
	public void func_70307_a(NBTTagCompound tagCompound)
	{
		super.func_70307_a( tagCompound );
		try
		{
			if ( tagCompound.func_74764_b( "cell" ) )
			{
				NBTTagCompound src = tagCompound.func_74775_l( "cell" );
				NBTTagCompound wrapper = new NBTTagCompound();
				wrapper.func_74766_a( "#0", src );
				this.cellinv.readFromNBT( wrapper );
			}
			else
			{
				this.cellinv.readFromNBT( tagCompound.func_74775_l( "storagecell" ) );
			}
		}
		catch (Exception err)
		{
			err.printStackTrace();
		}
		try
		{
			this.buffer.readFromNBT( tagCompound.func_74775_l( "buffer" ) );
			this.orientation = getDirectionFromAERotation( tagCompound.func_74771_c( "rotation" ) );
			this.priority = tagCompound.func_74762_e( "priority" );
		}
		catch (Exception err)
		{
			err.printStackTrace();
		}
	}

	/**
	 * Each section has its own try block, so one failing write does not skip the others.
	 */
	@Override
	public void func_70310_b(NBTTagCompound tagCompound)
	{
		super.func_70310_b( tagCompound );
		try
		{
			NBTTagCompound cellinventory = new NBTTagCompound();
			this.cellinv.writeToNBT( cellinventory );
			tagCompound.func_74766_a( "storagecell", cellinventory );
		}
		catch (Exception err)
		{
			err.printStackTrace();
		}
		try
		{
			NBTTagCompound blockBuffer = new NBTTagCompound();
			this.buffer.writeToNBT( blockBuffer );
			tagCompound.func_74766_a( "buffer", blockBuffer );
		}
		catch (Exception err)
		{
			err.printStackTrace();
		}
		try
		{
			tagCompound.func_74774_a( "rotation", getAERotationFromDirection( this.orientation ) );
			tagCompound.func_74768_a( "priority", priority );
		}
		catch (Exception err)
		{
			err.printStackTrace();
		}
	}

	/**
	 * The read order of int priority, byte rotation and byte status must match
	 * configureTilePacket. markForUpdate runs only when orientation, status or blink changed.
	 */
	@Override
	public void handleTilePacket(DataInputStream stream)
	{
		try
		{
			ForgeDirection oldorientation = this.orientation;
			int oldcheststatus = this.cheststatus;
			int oldblink = this.blink;
			this.priority = stream.readInt();
			this.orientation = getDirectionFromAERotation( stream.readByte() );
			this.cheststatus = stream.readByte();
			this.blink = this.cheststatus & 32;
			this.bdelay = 4;

			if ( oldorientation != this.orientation || oldcheststatus != this.cheststatus || oldblink != this.blink )
				this.markForUpdate();
		}
		catch (IOException e)
		{

		}
	}

	/**
	 * Rebuilds cheststatus from the server's state before sending it. For example, a powered cell
	 * that is not blinking, has remaining room and is already formatted gives 1|8|16 = 25.
	 * Clearing blink after it is sent makes each blink last exactly one packet.
	 */
	@Override
	public void configureTilePacket(DataOutputStream data)
	{
		try
		{
			data.writeInt( this.priority );
			data.writeByte( getAERotationFromDirection( this.orientation ) );

			this.cheststatus = (byte) ( this.cellinv.func_70301_a( 0 ) != null ? 1 : 0 );
			if ( this.cheststatus > 0 )
			{
				IMEInventoryHandler handler = AppEngCellRegistry.getCellHandler( this.cellinv.func_70301_a( 0 ) );
				this.cheststatus |= ( !handler.isPreformatted() && handler.canHoldNewItem() ) ? 4 : 0;
				this.cheststatus |= ( handler.remainingItemCount() > 0 ) ? 8 : 0;
				this.cheststatus |= isPowered() ? 16 : 0;
				this.cheststatus |= blink > 0 ? 32 : 0;
				this.blink = 0;
			}

			data.writeByte( this.cheststatus );
		}
		catch (IOException e)
		{
		}
	}

	/**
	 * Returns how many items of the stack the cell accepts, and only inserts them when doAdd is
	 * true. The buffer is flushed first so it claims space ahead of the new stack. For example, a
	 * stack of 64 with 10 left over returns 54. Returns 0 with no cell or no powered inventory.
	 */
	@Override
	public int addItem(ItemStack stack, boolean doAdd, ForgeDirection from)
	{
		if ( null == this.cellinv.func_70301_a( 0 ) )
			return 0;

		ItemStack notUsed = null;
		getGrid();
		IMEInventory mei = provideCell();
		if ( mei != null )
		{
			if ( this.buffer.func_70301_a( 0 ) != null )
				this.buffer.func_70299_a( 0, Platform.addItems( mei, this.buffer.func_70301_a( 0 ) ) );

			if ( doAdd )
			{
				notUsed = Platform.addItems( mei, stack );
				if ( notUsed == null )
					return stack.field_77994_a;
				return stack.field_77994_a - notUsed.field_77994_a;
			}
			else
			{
				notUsed = Platform.calculateItemAddition( mei, stack );
				if ( notUsed == null )
					return stack.field_77994_a;
				return stack.field_77994_a - notUsed.field_77994_a;
			}
		}
		return 0;
	}

	/**
	 * Always returns an empty array, so nothing is extracted through this path.
	 */
	@Override
	public ItemStack[] extractItem(boolean doRemove, ForgeDirection from, int maxItemCount)
	{
		return new ItemStack[0];
	}

	@Override
	public boolean useMEEnergy(float use, String for_what)
	{
		if ( AppEngConfiguration.allowLogging && AppEngConfiguration.logPowerUsage )
			AppEng.log( use + " units for " + for_what );
		return this.useMEEnergy( use );
	}

	/**
	 * Scales the request by powerUsageMultiplier. If the store cannot cover it, the store is set
	 * to 0, func_70296_d is called and false is returned. For example, with 5 stored, a use of 2
	 * at multiplier 3 needs 6, so the store drops to 0 and the call fails.
	 */
	public boolean useMEEnergy(float use)
	{
		if ( AppEngConfiguration.requirePower == false )
			return true;

		use *= AppEngConfiguration.powerUsageMultiplier;

		if ( this.storedPower >= use )
		{
			this.storedPower -= use;
			return true;
		}
		else
		{
			this.storedPower = 0;
			this.func_70296_d();
			return false;
		}
	}

	/**
	 * Returns how many of the items power can cover, and all of them when power is not required.
	 * useMEEnergy multiplies n by the same multiplier that the floor below divides by, so the
	 * charge never exceeds the store.
	 */
	@Override
	public int usePowerForAddition(int items, int multipler)
	{
		if ( AppEngConfiguration.requirePower == false )
			return items;

		int itemsCanAdd = 0;

		if ( getGrid() != null )
		{
			itemsCanAdd += getGrid().usePowerForAddition( items, multipler );
		}

		if ( itemsCanAdd < items )
		{
			// The grid pays first and the chest's own store covers the rest at powerUsageMultiplier
			// per item. For example, 10 items with the grid covering 4 and 3.5 stored gives
			// floor(3.5) = 3, so 4 + 3 = 7 items are returned at a multiplier of 1.
			items -= itemsCanAdd;

			int n = Math.min( items, (int) Math.floor( this.storedPower / AppEngConfiguration.powerUsageMultiplier ) );
			if ( n > 0 && this.useMEEnergy( n, "adding items to chest" ) )
				itemsCanAdd += n;
		}

		return itemsCanAdd;
	}

	@Override
	protected int getMaxStoredPower()
	{
		return (int) maxStoredPower;
	}

	@Override
	public int getPriority()
	{
		return this.priority;
	}

	/**
	 * Posting the storage update event lets the grid pick up the new priority.
	 */
	@Override
	public void setPriority(int p)
	{
		this.priority = p;

		if ( getGrid() != null )
			MinecraftForge.EVENT_BUS.post( new GridStorageUpdateEvent( field_70331_k, getLocation(), getGrid() ) );
	}

	/**
	 * Ignores idx and only makes the next packet carry the blink bit.
	 */
	@Override
	public void updateCellIndex(int idx)
	{
		this.blink = 32;
	}

	public boolean func_94042_c()
	{
		return true;
	}

	/**
	 * Flushes the buffer first, then simulates inserting the stack. Returns true when at least one
	 * item would be accepted, and false with no cell or no powered inventory.
	 */
	@Override
	public boolean func_94041_b(int i, ItemStack itemstack)
	{
		if ( null == this.cellinv.func_70301_a( 0 ) )
			return false;

		ItemStack notUsed = null;
		getGrid();
		IMEInventory mei = provideCell();
		if ( mei != null )
		{
			if ( this.buffer.func_70301_a( 0 ) != null )
				this.buffer.func_70299_a( 0, Platform.addItems( mei, this.buffer.func_70301_a( 0 ) ) );

			notUsed = Platform.calculateItemAddition( mei, itemstack );

			if ( notUsed == null )
				return true;
			return itemstack.field_77994_a - notUsed.field_77994_a != 0;
		}

		return false;
	}

	/**
	 * Stores the removal as a negative delta, so removing 5 items adds -5 of that item to
	 * invChanges.
	 */
	@Override
	public void notifyExtractItems(IAEItemStack removed)
	{
		IAEItemStack ns = removed.copy();
		ns.setStackSize( -ns.getStackSize() );
		Platform.sumItemToList( invChanges, ns );
		triggerContainerUpdate();
	}

	/**
	 * Stores a copy of the added stack as a positive delta before triggering a container update.
	 */
	@Override
	public void notifyAddItems(IAEItemStack added)
	{
		IAEItemStack ns = added.copy();
		Platform.sumItemToList( invChanges, ns );
		triggerContainerUpdate();
	}

}
