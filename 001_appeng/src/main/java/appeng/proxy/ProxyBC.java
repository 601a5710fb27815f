/*
 * Bridges to the BuildCraft transport and tool APIs for facades, wrenches and item pipes. The
 * constructor throws unless BuildCraft|Transport is loaded, so a built instance can use those
 * classes. createFacadeProxy gives each tile its own Facades holder, which keeps one facade item
 * per side. The holder saves facades to NBT and syncs them as item id and damage over streams.
 * After a local change it marks an AppEngTile for update.
 */
package appeng.proxy;

import appeng.common.base.AppEngTile;
import appeng.proxy.helpers.IFacadeProxy;
import appeng.proxy.helpers.IFacadeTile;

import buildcraft.api.tools.IWrench;
import buildcraft.api.transport.IItemPipe;
import buildcraft.api.transport.FacadeItem;

import cpw.mods.fml.common.Loader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

public class ProxyBC implements IProxyBC
{
	public ProxyBC()
	{
		if ( !Loader.isModLoaded( "BuildCraft|Transport" ) )
			throw new IllegalStateException( "BuildCraft|Transport is not loaded" );
	}

	@Override
	public void addFacade(ItemStack block)
	{
		FacadeItem.addFacade( block );
	}

	@Override
	public boolean isFacade(ItemStack is)
	{
		return is != null && is.func_77973_b() instanceof FacadeItem;
	}

	@Override
	public IFacadeProxy createFacadeProxy()
	{
		return new Facades();
	}

	@Override
	public boolean isWrench(Item item)
	{
		return item instanceof IWrench;
	}

	@Override
	public void wrenchUsed(Item item, EntityPlayer player, int x, int y, int z)
	{
		if ( item instanceof IWrench )
			((IWrench) item).wrenchUsed( player, x, y, z );
	}

	@Override
	public boolean isPipe(TileEntity te, ForgeDirection dir)
	{
		// dir is flipped, so the pipe must accept items from the side that faces the tile.
		return te instanceof IItemPipe && ((IItemPipe) te).acceptsItemsFrom( dir.getOpposite() );
	}

	@Override
	public boolean addItemsToPipe(TileEntity te, ItemStack is, ForgeDirection dir)
	{
		if ( !isPipe( te, dir ) )
			return false;
		((IItemPipe) te).insertItem( is.func_77946_l(), dir.getOpposite() );
		return true;
	}

	/** One facade item per side, kept as placed. */
	static class Facades implements IFacadeProxy
	{
		/**
		 * Indexed by ForgeDirection ordinal 0 to 5; null means no facade on that side.
		 */
		final ItemStack[] sides = new ItemStack[6];

		@Override
		public boolean hasFacade(IFacadeTile tile, ForgeDirection side)
		{
			// Ordinals of 6 or more, such as UNKNOWN, report no facade instead of indexing past
			// the array.
			return side.ordinal() < 6 && sides[side.ordinal()] != null;
		}

		@Override
		public void dropFacade(IFacadeTile tile, ForgeDirection side)
		{
			if ( !hasFacade( tile, side ) )
				return;
			ItemStack is = sides[side.ordinal()];
			// The side is cleared and an update is requested before the item is handed to the tile
			// to drop.
			sides[side.ordinal()] = null;
			changed( tile );
			tile.dropFacadeItem( is );
		}

		@Override
		public boolean addFacade(TileEntity te, int side, ItemStack is)
		{
			// Refuses a side outside 0 to 5 or one already taken; the stored item gets
			// field_77994_a 1.
			if ( side < 0 || side > 5 || sides[side] != null )
				return false;
			sides[side] = is.func_77946_l();
			sides[side].field_77994_a = 1;
			changed( te );
			return true;
		}

		void changed(Object te)
		{
			if ( te instanceof AppEngTile )
				((AppEngTile) te).markForUpdate();
		}

		@Override
		public void facadeRender(RenderBlocks renderer, Block block, IFacadeTile tile, int x, int y, int z, float f1, float f2)
		{
			// facades are not drawn
		}

		@Override
		public List getDrops(IFacadeTile tile)
		{
			List<ItemStack> l = new ArrayList<ItemStack>();
			// One entry per occupied side; empty when no side has a facade.
			for (ItemStack is : sides)
				if ( is != null )
					l.add( is.func_77946_l() );
			return l;
		}

		@Override
		public void writeToNBT(NBTTagCompound data)
		{
			// Keys run from facade0 to facade5; empty sides write nothing, and readFromNBT turns
			// them back into null.
			for (int i = 0; i < 6; i++)
				if ( sides[i] != null )
					data.func_74766_a( "facade" + i, sides[i].func_77955_b( new NBTTagCompound() ) );
		}

		@Override
		public void readFromNBT(NBTTagCompound data)
		{
			for (int i = 0; i < 6; i++)
				sides[i] = data.func_74764_b( "facade" + i ) ? ItemStack.func_77949_a( data.func_74775_l( "facade" + i ) ) : null;
		}

		@Override
		public void writeToStream(DataOutputStream out) throws IOException
		{
			// Always twelve ints, id then damage for each side, with id 0 for an empty side;
			// readFromStream reads the same layout.
			for (ItemStack is : sides)
			{
				out.writeInt( is == null ? 0 : is.field_77993_c );
				out.writeInt( is == null ? 0 : is.func_77960_j() );
			}
		}

		@Override
		public boolean readFromStream(DataInputStream in) throws IOException
		{
			boolean changed = false;
			for (int i = 0; i < 6; i++)
			{
				int id = in.readInt(), damage = in.readInt();
				ItemStack old = sides[i];
				sides[i] = id == 0 ? null : new ItemStack( id, 1, damage );
				// True if a side empties or fills, or its id or damage differs; e.g. an empty side
				// receiving a nonzero id.
				changed |= old == null ? id != 0 : old.field_77993_c != id || old.func_77960_j() != damage;
			}
			return changed;
		}
	}
}
