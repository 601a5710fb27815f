/*
 * Holds one storage cell, 64 type slots and a matching mode (Fuzzy or Precision). When the cell
 * inventory changes and the cell's handler reports preformatted contents, the handler's item list
 * is copied into the type slots and the mode is taken from its fuzzy flag. The mode is also
 * exposed through the string-keyed configuration methods under the single name "MatchingMode" and
 * travels in tile packets as one byte. The cell, the type slots and the mode are saved to and
 * loaded from NBT.
 */
package appeng.me.tile;

import appeng.api.me.tiles.IConfigureableTile;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEngInternalInventory;
import appeng.common.AppEngTextureRegistry;
import appeng.common.IInventoryNotifyable;
import appeng.common.base.AppEngTile;
import appeng.common.network.IAppEngNetworkTile;
import appeng.common.registries.AppEngCellRegistry;
import appeng.interfaces.IConfigEnum;
import appeng.interfaces.InvOperation;
import appeng.util.Platform;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class TilePartitioner extends AppEngTile implements IAppEngNetworkTile, IConfigureableTile, IInventoryNotifyable
{

	@Override
	public boolean syncStyle(IAppEngNetworkTile.SyncTime time)
	{
		// Only the GUI sync time reports true; every other sync time gets false.
		if ( time == IAppEngNetworkTile.SyncTime.GUI )
			return true;
		else
			return false;
	}

	@Override
	public void InvChanged(IInternalInventory inv, int slot, InvOperation mod)
	{
		// Only the cell inventory drives this handler; edits to the type slots return here without
		// marking the tile for update.
		if ( inv != cellinv )
			return;

		if ( cellinv.func_70301_a(0) != null )
		{
			IMEInventoryHandler mei = AppEngCellRegistry.getCellHandler(cellinv.func_70301_a(0));

			if ( mei != null && mei.isPreformatted() )
			{
				List preformatted = mei.getPreformattedItems();

				// The mode follows the cell's fuzzy flag even when the handler returns no item
				// list.
				mMode = mei.isFuzzyPreformatted() ? MatchingMode.Fuzzy : MatchingMode.Precision;

				if ( preformatted != null )
				{
					AEAppEngInternalInventory typeInv = types;
					// Copies by index and clears the rest: a list of 3 items fills slots 0 to 2
					// and empties slots 3 to 63, while entries past the 64th are ignored.
					for (int x = 0; x < typeInv.func_70302_i_(); x++)
					{
						if ( x < preformatted.size() )
							typeInv.func_70299_a(x, (ItemStack) preformatted.get(x));
						else
							typeInv.func_70299_a(x, null);
					}
				}
			}
		}

		// Runs even when the cell was removed; the type slots keep their last contents in that
		// case.
		markForUpdate();
		triggerContainerUpdate();
	}

	public enum MatchingMode implements IConfigEnum
	{
		Fuzzy, Precision;

		@Override
		public IConfigEnum[] getValues()
		{
			return values();
		};
	}

	public AppEngInternalInventory cellinv = new AppEngInternalInventory(this, 1);
	/**
	 * Type slots hold the partition list; there are 64 of them, indexed the same way as the "#"
	 * keys in NBT.
	 */
	public AEAppEngInternalInventory types = new AEAppEngInternalInventory(this, 64);

	/**
	 * Precision is the default, and also the fallback when a saved mode cannot be read.
	 */
	public MatchingMode mMode = MatchingMode.Precision;

	@Override
	public boolean getDrops(World world, int x, int y, int z, List drops)
	{
		// Only the cell is dropped; type slot contents are not added to drops.
		if ( cellinv.func_70301_a(0) != null )
			drops.add(cellinv.func_70301_a(0));
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(ForgeDirection dir)
	{
		if ( ForgeDirection.DOWN == dir )
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		if ( ForgeDirection.UP == dir )
			return AppEngTextureRegistry.Blocks.BlockPreformatter.get();
		else
			return AppEngTextureRegistry.Blocks.BlockPreformatterSide.get();
	}

	@Override
	public void func_70307_a(NBTTagCompound tagCompound)
	{
		super.func_70307_a(tagCompound);
		ItemStack cell = ItemStack.func_77949_a(tagCompound.func_74775_l("cell"));
		cellinv.func_70299_a(0, cell);
		NBTTagCompound typeTag = tagCompound.func_74775_l("types");
		// Reads the keys written by the save method, one per slot index; empty slots were saved
		// without a key.
		for (int x = 0; x < types.func_70302_i_(); x++)
			types.func_70299_a(x, ItemStack.func_77949_a(typeTag.func_74775_l("#" + x)));
		try
		{
			// valueOf throws for a missing or unknown name, which the catch turns into Precision.
			mMode = MatchingMode.valueOf(tagCompound.func_74779_i("mMode"));
		}
		catch (Exception err)
		{
			mMode = MatchingMode.Precision;
		}
	}

	@Override
	public void func_70310_b(NBTTagCompound tagCompound)
	{
		super.func_70310_b(tagCompound);

		NBTTagCompound tag = new NBTTagCompound();
		// With no cell an empty compound is still written under "cell".
		if ( cellinv.func_70301_a(0) != null )
			cellinv.func_70301_a(0).func_77955_b(tag);

		tagCompound.func_74778_a("mMode", mMode.toString());
		tagCompound.func_74766_a("cell", tag);

		NBTTagCompound typeTag = new NBTTagCompound();
		for (int x = 0; x < types.func_70302_i_(); x++)
		{
			ItemStack is = types.func_70301_a(x);
			if ( is != null )
			{
				NBTTagCompound slot = new NBTTagCompound();
				is.func_77955_b(slot);
				typeTag.func_74766_a("#" + x, slot);
			}
		}
		tagCompound.func_74766_a("types", typeTag);
	}

	@Override
	public List getConfigurations()
	{
		List l = new ArrayList();
		l.add("MatchingMode");
		return l;
	}

	@Override
	public String prevConfiguration(String name)
	{
		if ( name.equals("MatchingMode") )
			return (mMode = (MatchingMode) Platform.prevEnum(mMode)).toString();
		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public String nextConfiguration(String name)
	{
		if ( name.equals("MatchingMode") )
			return (mMode = (MatchingMode) Platform.nextEnum(mMode)).toString();
		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public String setConfiguration(String name, String value)
	{
		if ( name.equals("MatchingMode") )
		{
			String old = mMode.toString();
			// An unknown value makes valueOf throw and leaves mMode unchanged; on success the
			// previous name is returned, not the new one.
			mMode = MatchingMode.valueOf(value);
			return old;
		}
		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public String getConfiguration(String name)
	{
		if ( name.equals("MatchingMode") )
			return mMode.toString();
		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public List getConfiguationOptions(String name)
	{
		// Stays null for any name other than "MatchingMode", which falls through to the exception.
		Enum[] list = null;

		if ( name.equals("MatchingMode") )
			list = MatchingMode.values();

		if ( list != null )
		{
			List out = new ArrayList();
			for (Enum x : list)
				out.add(x.toString());
			return out;
		}
		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public void configureTilePacket(DataOutputStream data)
	{
		try
		{
			// The ordinal is 0 or 1 here, so it fits in a byte; a write failure is ignored and
			// nothing is sent.
			data.writeByte((byte) mMode.ordinal());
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
			int idx = stream.readByte();
			MatchingMode[] modes = MatchingMode.values();
			// Out-of-range bytes, including negative ones from the signed read, leave the mode
			// unchanged; 1 selects Precision.
			if ( idx >= 0 && idx < modes.length )
				mMode = modes[idx];
		}
		catch (IOException e)
		{
		}
	}

}
