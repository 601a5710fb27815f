/*
 * Holds up to ten cell items and keeps a lazily built list of their inventory handlers, which the
 * grid reads through getCellArray. Every slot write or removal runs cellsChanged. cellsChanged
 * reports the old contents to the controller as extracted, then drops and rebuilds the list. It
 * then posts a GridStorageUpdateEvent, reports the new contents as added, and asks for power and
 * render updates. The priority is saved with the tile data and can be set by a player action
 * packet; a change posts the same event.
 */
package appeng.me.tile;

import appeng.api.IAEItemStack;
import appeng.api.events.GridStorageUpdateEvent;
import appeng.api.me.tiles.ICellContainer;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.IPriorityTile;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEngTextureRegistry;
import appeng.common.network.IAppEngNetworkTile;
import appeng.common.registries.AppEngCellRegistry;
import appeng.gui.AppEngGuiHandler;
import appeng.me.basetiles.TileMEWInventory;
import appeng.util.ItemList;
import appeng.util.Platform;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Icon;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;

/** Holds storage cells and offers them to its grid at its priority. */
public class TileDrive extends TileMEWInventory implements ICellContainer, IPriorityTile, IGridMachine, IAppEngNetworkTile
{
	/**
	 * Returned to the grid by getPriority; starts at 1 and is replaced by the saved value on load.
	 */
	int priority = 1;
	/**
	 * Null means stale, so the next getCellArray rebuilds it; otherwise it holds one handler per
	 * slot holding a cell, in slot order.
	 */
	List cells;

	public TileDrive() {
		// Ten inventory slots.
		super( 10 );
	}

	@Override
	public List getCellArray()
	{
		// Built on first use and again after cellsChanged or a load clears it; slots holding
		// nothing or a non-cell are skipped.
		if ( cells == null )
		{
			cells = new ArrayList();
			for (int x = 0; x < func_70302_i_(); x++)
				if ( inv[x] != null && AppEngCellRegistry.isCell( inv[x] ) )
				{
					IMEInventoryHandler h = AppEngCellRegistry.getCellHandler( inv[x] );
					// Points each handler's updates back at this drive.
					h.setUpdateTarget( this );
					cells.add( h );
				}
		}
		return cells;
	}

	/** Tells the controller what the cells held before and after a change, as the chest does. */
	void announce(boolean add)
	{
		// Does nothing before the list is built, so when cellsChanged runs with no list yet, only
		// additions are announced; also skipped without a TileController.
		if ( cells == null || getGrid() == null || !( getGrid().getController() instanceof TileController ) )
			return;
		// Merges what every handler offers into one list, then notifies the controller once per
		// merged stack.
		ItemList items = new ItemList();
		for (Object h : cells)
			( (IMEInventoryHandler) h ).getAvailableItems( items );
		TileController tc = (TileController) getGrid().getController();
		for (IAEItemStack i : items)
			if ( add )
				tc.notifyAddItems( i );
			else
				tc.notifyExtractItems( i );
	}

	void cellsChanged()
	{
		// While field_70331_k is null, a slot change neither announces, rebuilds nor posts
		// anything.
		if ( field_70331_k == null )
			return;
		// announce(false) must read the old list, so it runs before cells is cleared;
		// announce(true) reads the rebuilt one, so it runs after getCellArray.
		announce( false );
		cells = null;
		getCellArray();
		if ( getGrid() != null )
			MinecraftForge.EVENT_BUS.post( new GridStorageUpdateEvent( field_70331_k, getLocation(), getGrid() ) );
		announce( true );
		// The drain depends on the cells present; see getPowerDrainPerTick.
		triggerPowerUpdate();
		markForUpdate();
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		super.func_70299_a( slot, stack );
		// Each slot write runs the full cellsChanged cycle.
		cellsChanged();
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack is = super.func_70298_a( slot, amount );
		// Removal runs the same cycle after super has taken the items.
		cellsChanged();
		return is;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		// Any slot accepts only items the registry knows as cells.
		return AppEngCellRegistry.isCell( is );
	}

	@Override
	public int func_70297_j_()
	{
		return 1;
	}

	@Override
	public String func_70303_b()
	{
		return "ME Drive";
	}

	@Override
	public float getPowerDrainPerTick()
	{
		// One unit for the drive itself plus whatever getStoragePowerUsage reckons for the current
		// handlers.
		return 1 + getStoragePowerUsage( getCellArray() );
	}

	@Override
	public int getPriority()
	{
		return priority;
	}

	@Override
	public void setPriority(int p)
	{
		priority = p;
		// Posted only when the drive is on a grid; it is the same event a cell change posts.
		if ( getGrid() != null )
			MinecraftForge.EVENT_BUS.post( new GridStorageUpdateEvent( field_70331_k, getLocation(), getGrid() ) );
	}

	@Override
	public void actionHandler(EntityPlayerMP pmp, int action, DataInputStream stream)
	{
		try
		{
			// Other action codes are ignored, and a stream too short for an int leaves the
			// priority unchanged.
			if ( action == ACTION_SET_PRIORITY )
				setPriority( stream.readInt() );
		}
		catch (IOException e)
		{
		}
	}

	@Override
	public void openGui(EntityPlayer p)
	{
		Platform.openGui( p, AppEngGuiHandler.GUI_DRIVE, field_70331_k, field_70329_l, field_70330_m, field_70327_n );
	}

	@Override
	public void placedBy(EntityLiving entity)
	{
		orientation = getOrientationFromLivingEntity( entity, false );
	}

	@Override
	public Icon getBlockTextureFromSide(ForgeDirection side)
	{
		if ( side == ForgeDirection.DOWN )
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		if ( side == ForgeDirection.UP )
			return AppEngTextureRegistry.Blocks.GenericTop.get();
		return side == orientation ? AppEngTextureRegistry.Blocks.BlockDriveFace.get() : AppEngTextureRegistry.Blocks.GenericSide.get();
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
			// Order must match handleTilePacket: the rotation byte first, then the powered flag.
			data.writeByte( getAERotationFromDirection( orientation ) );
			data.writeBoolean( isPowered() );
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
			orientation = getDirectionFromAERotation( stream.readByte() );
			// hasPower is taken straight from the packet, not computed on this side.
			hasPower = stream.readBoolean();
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
		tag.func_74768_a( "priority", priority );
	}

	@Override
	public void func_70307_a(NBTTagCompound tag)
	{
		super.func_70307_a( tag );
		priority = tag.func_74762_e( "priority" );
		// Forces the next getCellArray to rebuild from the freshly loaded slots.
		cells = null;
	}
}
