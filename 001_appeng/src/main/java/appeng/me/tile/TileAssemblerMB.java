/*
 * Makes one block of an assembler multiblock act as a front for the cluster it belongs to. The
 * cluster reference `ac` is set through `updateStatus` and cleared on `terminate`. Almost
 * everything here keys off that reference: power draw, enabled state, inventory access and network
 * sync. Inventory calls are passed to a chained view over the cluster's assembler tiles, and that
 * view is rebuilt on every call. Edge blocks watch their six neighbours and post a
 * `MultiBlockUpdateEvent` when that set changes, so the multiblock gets recalculated.
 */
package appeng.me.tile;

import appeng.api.DimentionalCoord;
import appeng.api.Items;
import appeng.api.TileRef;
import appeng.api.Util;
import appeng.api.events.MultiBlockUpdateEvent;
import appeng.api.exceptions.AppEngTileMissingException;
import appeng.api.me.tiles.IAssemblerMB;
import appeng.api.me.tiles.IFulllyOptionalMETile;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.util.IAssemblerCluster;
import appeng.api.me.util.IGridInterface;
import appeng.common.AppEng;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.common.network.packets.PacketBulkMAC;
import appeng.interfaces.IBulkNetworkTile;
import appeng.me.basetiles.TileME;
import appeng.me.crafting.AssemblerCluster;
import appeng.render.AppEngBlockRenderer;
import appeng.util.InventoryAdaptor;
import appeng.util.Platform;
import appeng.util.inv.AdaptorIInventory;
import appeng.util.inv.WrapperChainedInventory;

import buildcraft.api.inventory.ISpecialInventory;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;

public class TileAssemblerMB extends TileME implements ISpecialInventory, IInventory, IBulkNetworkTile, IFulllyOptionalMETile, IGridMachine, IAssemblerMB
{

	/**
	 * Client-side formed flag, which is separate from `ac`; the client's `isEnabled` and the
	 * merged rendering read it.
	 */
	public boolean complete;
	public AssemblerCluster ac;
	
	@Override
	protected void terminate()
	{
		super.terminate();
		ac = null;
	}

	
	@Override
	public IAssemblerCluster getCluster()
	{
		return ac;
	}
	
	@Override
	public boolean isComplete()
	{
		// Treated as complete if either the flag is set or a cluster is attached, so a server tile
		// with a cluster reports complete even when the flag is false.
		return complete || ac != null;
	}

	@Override
	public void calculateMultiblock(long instanceCalc)
	{
		TileAssembler.calculateMultiblockR( this, instanceCalc );
	}
	
	private boolean isEdge;

	@Override
	public void init()
	{
		super.init();
		// A block counts as an edge when the value read at its own position differs from the
		// crafting accelerator's metadata; only edge blocks react to neighbour changes.
		isEdge = field_70331_k.func_72805_g( field_70329_l, field_70330_m, field_70327_n ) != AppEng.getInstance().blkCraftingAccelerator.getMetaData();
		// `state` starts at -1 and `getState` only returns 0 to 63, so on an edge block this first
		// call always posts an update event.
		onNeighborBlockChange();
	}
	
	@Override
	public void setGrid( IGridInterface gi )
	{
		super.setGrid( gi );
		notifyNeightbors();
	}
	
	// bitmask of the six neighbours that are grid entities
	public int getState()
	{
		// The first coordinate sets bits 1 (minus) and 2 (plus), the second sets 4 and 8, the
		// third sets 0x10 and 0x20. For example, grid entities on both sides along the third
		// coordinate give 0x30 = 48.
		int o = 0;
		if ( AppEng.getInstance().GridManager.getEntityFromCoord( new DimentionalCoord( field_70331_k, field_70329_l - 1, field_70330_m, field_70327_n ) ) != null )
			o |= 1;
		if ( AppEng.getInstance().GridManager.getEntityFromCoord( new DimentionalCoord( field_70331_k, field_70329_l + 1, field_70330_m, field_70327_n ) ) != null )
			o |= 2;

		if ( AppEng.getInstance().GridManager.getEntityFromCoord( new DimentionalCoord( field_70331_k, field_70329_l, field_70330_m - 1, field_70327_n ) ) != null )
			o |= 4;
		if ( AppEng.getInstance().GridManager.getEntityFromCoord( new DimentionalCoord( field_70331_k, field_70329_l, field_70330_m + 1, field_70327_n ) ) != null )
			o |= 8;

		if ( AppEng.getInstance().GridManager.getEntityFromCoord( new DimentionalCoord( field_70331_k, field_70329_l, field_70330_m, field_70327_n - 1 ) ) != null )
			o |= 0x10;
		if ( AppEng.getInstance().GridManager.getEntityFromCoord( new DimentionalCoord( field_70331_k, field_70329_l, field_70330_m, field_70327_n + 1 ) ) != null )
			o |= 0x20;

		return o;
	}

	int state = -1;

	@Override
	public void onNeighborBlockChange()
	{
		if ( isEdge )
		{
			int newState = getState();
			if ( state != newState )
			{
				state = newState;
				// Posted only when the neighbour mask actually changes, so repeated neighbour
				// updates that leave the same set of entities fire no further events.
				MinecraftForge.EVENT_BUS.post( new MultiBlockUpdateEvent( this, field_70331_k, getLocation() ) );
			}
		}
	}

	@Override
	public float getPowerDrainPerTick()
	{
		AppEngMultiBlock block = (AppEngMultiBlock) func_70311_o();
		AppEngSubBlock sb = block.getSubBlock( func_70322_n() );
		// Field walls and heat vents never draw power; any other part draws 1 per tick, and only
		// while it belongs to a cluster.
		if ( sb == AppEng.getInstance().blkAssemblerFieldWall || sb == AppEng.getInstance().blkHeatVent )
			return 0;

		return ac != null ? 1 : 0;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		AppEngBlockRenderer AppEngRenderer = AppEng.getInstance().AppEngRenderer;
		AppEngSubBlock sb = ((AppEngMultiBlock) block).getSubBlock( func_70322_n() );
		// Merged textures are used only when the formed flag is set; otherwise, and for parts that
		// are neither vents nor walls, the base renderer draws the block.
		if ( complete )
		{
			if ( sb == AppEng.getInstance().blkHeatVent )
			{
				block.func_71905_a( 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f );
				AppEngRenderer.setOverrideBlockTexture( block, AppEngTextureRegistry.Blocks.BlockHeatVentMerged.get() );
				renderer.func_83018_a( block );
				renderer.func_78570_q( block, x, y, z );
				// The texture override is cleared right after drawing, because the renderer is
				// shared and any block drawn later would otherwise keep this texture.
				AppEngRenderer.setOverrideBlockTexture( block, null );
				return true;
			}

			if ( sb == AppEng.getInstance().blkAssemblerFieldWall )
			{
				// A wall merges along an axis only when both neighbours on that axis are assembler
				// parts. Axes are tried in the order X, Y, Z, and the first match wins.
				boolean XAxis = world.func_72796_p( x + 1, y, z ) instanceof TileAssemblerMB && world.func_72796_p( x - 1, y, z ) instanceof TileAssemblerMB;
				boolean YAxis = world.func_72796_p( x, y + 1, z ) instanceof TileAssemblerMB && world.func_72796_p( x, y - 1, z ) instanceof TileAssemblerMB;
				boolean ZAxis = world.func_72796_p( x, y, z + 1 ) instanceof TileAssemblerMB && world.func_72796_p( x, y, z - 1 ) instanceof TileAssemblerMB;

				if ( XAxis )
				{
					block.func_71905_a( 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f );
					AppEngRenderer.setOverrideBlockTexture( block, AppEngTextureRegistry.Blocks.BlockContainmentWallMerged.get() );
					renderer.func_83018_a( block );
					renderer.func_78570_q( block, x, y, z );
					AppEngRenderer.setOverrideBlockTexture( block, null );
					return true;
				}

				if ( YAxis )
				{
					renderer.field_78683_h = 1;
					renderer.field_78662_g = 1;
					renderer.field_78679_j = 1;
					renderer.field_78685_i = 1;
					block.func_71905_a( 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f );
					AppEngRenderer.setOverrideBlockTexture( block, AppEngTextureRegistry.Blocks.BlockContainmentWallMerged.get() );
					renderer.func_83018_a( block );
					renderer.func_78570_q( block, x, y, z );
					AppEngRenderer.setOverrideBlockTexture( block, null );
					// These renderer fields are shared by every block drawn afterwards, so they
					// must be put back to 0 before returning.
					renderer.field_78683_h = 0;
					renderer.field_78662_g = 0;
					renderer.field_78679_j = 0;
					renderer.field_78685_i = 0;
					return true;
				}

				if ( ZAxis )
				{
					renderer.field_78681_k = 1;
					renderer.field_78675_l = 1;
					block.func_71905_a( 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f );
					AppEngRenderer.setOverrideBlockTexture( block, AppEngTextureRegistry.Blocks.BlockContainmentWallMerged.get() );
					renderer.func_83018_a( block );
					renderer.func_78570_q( block, x, y, z );
					AppEngRenderer.setOverrideBlockTexture( block, null );
					renderer.field_78681_k = 0;
					renderer.field_78675_l = 0;
					return true;
				}
			}
		}

		return super.renderWorldBlock( world, x, y, z, block, modelId, renderer );
	}

	@Override
	public Icon getBlockTextureFromSide(ForgeDirection side)
	{
		AppEngMultiBlock block = (AppEngMultiBlock) func_70311_o();
		AppEngSubBlock sb = block.getSubBlock( func_70322_n() );
		return sb.getBlockTextureFromSide( side.ordinal() );
	}

	@Override
	public void updateStatus(IAssemblerCluster cluster)
	{

		if ( Platform.isClient() )
		{
			// On the client, a redraw is requested only when cluster membership flips between none
			// and some, not when one cluster is swapped for another.
			boolean wasComplete = ac != null;
			ac = (AssemblerCluster) cluster;

			if ( wasComplete != (ac != null) )
				markForUpdate();
		}
		else
			ac = (AssemblerCluster) cluster;
	}

	@Override
	public boolean isEnabled()
	{
		// Clients decide from the formed flag, servers from whether a cluster is attached.
		if ( Platform.isClient() )
			return complete;

		return ac != null;
	}

	public IInventory getInventory()
	{
		// Returns null when there is no cluster, or when any assembler tile in it is missing.
		// Every inventory method below turns that null into 0, null or a no-op.
		if ( ac == null )
			return null;

		List invs = new ArrayList();

		try
		{
			for (TileRef ta : (List<TileRef>) ac.Assemblers)
				invs.add( (TileAssembler) ta.getTile() );
		}
		catch (AppEngTileMissingException err)
		{
			return null;
		}

		// A new wrapper is built on each call, so slot numbers cover all the cluster's assemblers
		// in list order.
		return new WrapperChainedInventory( invs );
	}

	@Override
	public int func_70302_i_()
	{
		IInventory inv = getInventory();
		if ( inv == null )
			return 0;
		return inv.func_70302_i_();
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		IInventory inv = getInventory();
		if ( inv == null )
			return null;
		return inv.func_70301_a( slot );
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		IInventory inv = getInventory();
		if ( inv == null )
			return null;
		return inv.func_70298_a( slot, amount );
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		// Always returns null, whether or not a cluster is attached.
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		IInventory inv = getInventory();
		if ( inv == null )
			return;
		inv.func_70299_a( slot, stack );
	}

	@Override
	public String func_70303_b()
	{
		return "ME Assembler Chamber";
	}

	@Override
	public int func_70297_j_()
	{
		IInventory inv = getInventory();
		if ( inv == null )
			return 0;
		return inv.func_70297_j_();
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
	public int addItem(ItemStack stack, boolean doAdd, ForgeDirection from)
	{
		// Only encoded assembler patterns are accepted; any other item is refused with 0.
		if ( Platform.isSameItemType( stack, Items.itemEncodedAsemblerPattern ) )
		{
			InventoryAdaptor ia = new AdaptorIInventory( this );
			ItemStack used = null;
			// The offered size is read before adding. Leftover is subtracted from it: offering 5
			// with 2 left over returns 3, and a null leftover means all 5 were taken.
			int originalStackSize = stack.field_77994_a;
			if ( doAdd )
				used = ia.addItems( stack );
			else
				used = ia.simulateAdd( stack );

			if ( used == null )
				return originalStackSize;

			return originalStackSize - used.field_77994_a;
		}
		return 0;
	}

	@Override
	public ItemStack[] extractItem(boolean doRemove, ForgeDirection from, int maxItemCount)
	{
		ItemStack[] output = new ItemStack[1];

		InventoryAdaptor ia = new AdaptorIInventory( this );

		if ( doRemove )
			output[0] = ia.removeItems( maxItemCount, null );
		else
			output[0] = ia.simulateRemove( maxItemCount, null );

		// When nothing could be removed, an empty array is returned instead of an array holding
		// null.
		if ( output[0] == null )
			return new ItemStack[0];

		return output;
	}

	public boolean func_94042_c()
	{
		return true;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack itemstack)
	{
		// A slot accepts a stack only if it is an assembler pattern that has been encoded.
		if ( Util.isAssemblerPattern( itemstack ) )
			return Util.getAssemblerPattern( itemstack ).isEncoded();
		return false;
	}

	@Override
	public void bulkUpdate(long inst, Player player)
	{
		// Every part of one cluster shares `ac.inst`, so for a given pass only the first part
		// reached sends the cluster update; the rest see the matching value and skip.
		if ( ac != null && ac.inst != inst )
		{
			ac.inst = inst;
			sendUpdate( true, player );
		}
	}

	public void sendUpdate(boolean newState, Player player)
	{
		if ( ac != null )
		{
			NBTTagCompound tc = new NBTTagCompound();
			tc.func_74757_a( "formed", newState );

			try
			{
				// One bulk packet covers the cluster's whole box from `ac.min` to `ac.max` and
				// carries the formed flag.
				Packet250CustomPayload p = new PacketBulkMAC( Platform.createBulkUpdate( tc, ac.min, ac.max ) ).getPacket();
				if ( p != null )
				{
					// With no player given, the packet goes to everyone within 512 of this block;
					// otherwise it goes only to that player.
					if ( player == null )
						AppEng.getInstance().SideProxy.sendToAllNearExcept( null, field_70329_l, field_70330_m, field_70327_n, 512.0, field_70331_k, p );
					else
						PacketDispatcher.sendPacketToPlayer( p, player );
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	long instanceCalc = Long.MIN_VALUE;
	
	@Override
	public long markViewed(long inst)
	{
		// Stores the new pass value and hands back the previous one. The first call returns
		// `Long.MIN_VALUE`.
		long old = instanceCalc;
		instanceCalc = inst;
		return old;
	}

	@Override
	public boolean requiresTickingUpdates()
	{
		return false;
	}

}
