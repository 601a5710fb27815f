/*
 * Fixed-array item inventory for network tiles, plus a facing. size is the reported slot count and
 * bounds the save and load loops; the array can be longer once setInventorySize shrinks it. Items
 * go into NBT under "#" plus the slot number, and the facing goes under "r" as an AE rotation.
 * updateViewingParty pushes updates to nearby players whose open AppEngContainer belongs to this
 * tile.
 */
package appeng.me.basetiles;

import appeng.gui.AppEngContainer;
import appeng.util.Platform;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.ForgeDirection;

public abstract class TileMEWInventory extends TileME implements IInventory
{
	private int size;
	protected ItemStack inv[]; // this contains all the items...
	public ForgeDirection orientation;
	
	/**
	 * Sets the size to p when p is below the array length. A value equal to or above the array
	 * length is ignored. Example: array of 9 and p = 4 gives size 4; slots 4 to 8 stay in the
	 * array but are no longer reported or saved.
	 */
	protected void setInventorySize(int p)
	{
		if ( inv.length > p )
			size = p;
	}
	
	public TileMEWInventory(int s)
	{
		size = s;
		inv = new ItemStack[s];
		orientation = ForgeDirection.NORTH;
	}
	
	@Override
	public ItemStack func_70301_a( int slot )
	{
		return inv[slot];
	}

	@Override
	public ItemStack func_70298_a( int slot, int amount )
	{
		if ( inv[slot] != null )
		{
			ItemStack is = func_70301_a(slot);
			ItemStack ns = null;
			// A request at or above the stack count hands back the whole stack and empties the
			// slot. A smaller request is passed to func_77979_a on the stack, which stays in the
			// slot.
			if ( is.field_77994_a <= amount )
			{
				ns = is;
				inv[slot] = null;
			}
			else
				ns = is.func_77979_a(amount);
			field_70331_k.func_72845_h(field_70329_l,field_70330_m,field_70327_n);
			return ns;
		}
		return null;
	}

	@Override
	public ItemStack func_70304_b( int slot )
	{
		return null;
	}

	@Override
	public void func_70299_a( int slot, ItemStack stack )
	{
		inv[slot] = stack;
	}
	
	/**
	 * updateViewingParty, syncs the data in a users contrainer, with the tile being viewed
	 * within a supported distance
	 */
	void updateViewingParty()
	{
		if ( Platform.isServer() )
		{
			// The box reaches 5 blocks past each face of this block. On x it runs from x-5 to
			// x+1+5, so it is 11 blocks wide on each axis.
			float range = 5.0f;
			List<EntityPlayer> players = field_70331_k.func_72872_a(
				EntityPlayer.class,
				AxisAlignedBB.func_72332_a()
					.func_72299_a(field_70329_l - range, field_70330_m - range, field_70327_n - range, field_70329_l + 1 + range, field_70330_m + 1 + range, 
						field_70327_n + 1 + range) );
			
			Iterator<EntityPlayer> iterator = players.iterator();
			while (iterator.hasNext())
			{
				EntityPlayer player = iterator.next();
				if (player.field_71070_bA instanceof AppEngContainer )
				{
					AppEngContainer aec = (AppEngContainer) player.field_71070_bA;
					// Compares by identity, so players viewing another tile of the same type are
					// skipped.
					if ( aec.getTile() == this)
						aec.updateClient();
				}
			}				
		}
	}
	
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
	public void func_70310_b( NBTTagCompound tagCompound )
	{
		super.func_70310_b(tagCompound);
		// Every slot below size writes a tag, even when empty, and a slot whose write throws is
		// skipped while the loop goes on.
		for (int x = 0; x < size; x++)
		{
			try
			{
				NBTTagCompound c = new NBTTagCompound();
				if (inv[x] != null)
					inv[x].func_77955_b(c);
				tagCompound.func_74766_a("#" + x, c);
			}
			catch (Exception err)
			{

			}
		}

		tagCompound.func_74768_a( "r", getAERotationFromDirection( orientation ) );
	}

	@Override
	public void func_70307_a( NBTTagCompound tagCompound )
	{
		super.func_70307_a(tagCompound);
		
		for (int x = 0; x < size; x++)
		{
			try
			{
				// Only slots below size are read, and a slot whose read throws keeps what it
				// already held.
				NBTTagCompound c = tagCompound.func_74775_l("#" + x);
				if (c != null)
					inv[x] = ItemStack.func_77949_a(c);
			}
			catch (Exception err)
			{

			}
		}
		
		// A missing "r" leaves the current facing, which is NORTH after construction.
		if ( tagCompound.func_74764_b( "r" ) )
			orientation = getDirectionFromAERotation( (byte)tagCompound.func_74762_e( "r" ) );
	}

	@Override
	public int func_70302_i_()
	{
		return size;
	}
}
