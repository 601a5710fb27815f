/*
 * A facing display that tracks one chosen item and its total in the grid. A server-side
 * right-click on the front face sets the tracked item from the held stack and recounts from the
 * grid's cell array. Later changes arrive through onNetworkInventoryChange, which marks for update
 * only when the total moves. The item and count reach clients in the tile packet. Only the item is
 * saved to NBT, so after a load count stays 0 until the next inventory change.
 */
package appeng.me.tile;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.IStorageAware;
import appeng.common.AppEngTextureRegistry;
import appeng.me.basetiles.TileMEFacing;
import appeng.util.AEItemStack;
import appeng.util.Platform;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Icon;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * Shows on its face one item and how many of it its grid holds. Right-clicking the face with an
 * item chooses that item; with an empty hand, none.
 */
public class TileStorageMonitor extends TileMEFacing implements IGridMachine, IStorageAware
{
	/**
	 * Index into the storage-monitor face textures.
	 */
	public int color = 0;
	public ItemStack myItem;
	/**
	 * Last known total of myItem in the grid; 0 when no item is chosen, none is stored, or there
	 * is no grid.
	 */
	public long count;

	public void onPlayerInteract(PlayerInteractEvent e)
	{
		// Client side, or a click on any other face, returns without cancelling the event.
		if ( Platform.isClient() || ForgeDirection.getOrientation( e.face ) != orientation )
			return;

		ItemStack held = e.entityPlayer.func_71045_bC();
		myItem = held == null ? null : held.func_77946_l();
		if ( myItem != null )
			myItem.field_77994_a = 1;
		// Reset before recounting, so with no grid the count stays 0; the tile is marked for
		// update either way.
		count = 0;
		if ( getGrid() != null )
			onNetworkInventoryChange( getGrid().getCellArray().getAvailableItems() );
		markForUpdate();
		// Cancelled so the click ends here.
		e.setCanceled( true );
	}

	@Override
	public void onNetworkInventoryChange(IItemList items)
	{
		// Looks up an AE stack built from myItem; e.g. tracking cobblestone while the grid holds
		// 300 sets count to 300 and marks for update once.
		IAEItemStack found = myItem == null ? null : items.findItem( AEItemStack.create( myItem ) );
		long c = found == null ? 0 : found.getStackSize();
		if ( c != count )
		{
			count = c;
			markForUpdate();
		}
	}

	@Override
	public void placedBy(EntityLiving entity)
	{
		orientation = getOrientationFromLivingEntity( entity, false );
	}

	@Override
	public boolean requiresTickingUpdates()
	{
		return false;
	}

	@Override
	public float getPowerDrainPerTick()
	{
		return 1;
	}

	@Override
	public Icon getBlockTextureFromSide(ForgeDirection side)
	{
		if ( side == orientation )
			return AppEngTextureRegistry.Blocks.MEStorageMonitor[color].get();
		return AppEngTextureRegistry.Blocks.GenericSide.get();
	}

	@Override
	public void configureTilePacket(DataOutputStream data)
	{
		super.configureTilePacket( data );
		try
		{
			// Id 0 stands for no item and is read back as null; these fields follow whatever the
			// superclass writes.
			data.writeInt( myItem == null ? 0 : myItem.field_77993_c );
			data.writeInt( myItem == null ? 0 : myItem.func_77960_j() );
			data.writeLong( count );
		}
		catch (IOException e)
		{
		}
	}

	@Override
	public void handleTilePacket(DataInputStream stream)
	{
		super.handleTilePacket( stream );
		try
		{
			int id = stream.readInt(), dmg = stream.readInt();
			// Rebuilt with size 1 from id and damage alone, so the client copy has no tag data.
			myItem = id == 0 ? null : new ItemStack( id, 1, dmg );
			count = stream.readLong();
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
		if ( myItem != null )
			tag.func_74766_a( "item", myItem.func_77955_b( new NBTTagCompound() ) );
	}

	@Override
	public void func_70307_a(NBTTagCompound tag)
	{
		super.func_70307_a( tag );
		myItem = tag.func_74764_b( "item" ) ? ItemStack.func_77949_a( tag.func_74775_l( "item" ) ) : null;
	}
}
