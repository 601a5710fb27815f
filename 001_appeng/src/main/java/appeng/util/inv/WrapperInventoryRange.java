/*
 * Presents a chosen set of another inventory's slots as an inventory of its own, so callers index
 * 0 to n-1 while each call reaches the wrapped inventory's real slot through the slots array.
 * Slot-indexed calls translate their index this way, and the remaining calls pass straight to src.
 * The validity check can be switched off by ignoreValidItems, and when inventory logging is
 * configured on, the constructors and check write diagnostics.
 */
package appeng.util.inv;

import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class WrapperInventoryRange implements IInventory
{

	/**
	 * Joins the numbers with token between them, so {3, 4, 7} with "," gives "3,4,7"; an empty
	 * array gives "".
	 */
	static public String concateLines(int[] num_arr, String token)
	{
		String out = "";

		if ( num_arr.length > 0 )
		{
			StringBuilder buf = new StringBuilder();

			for (int x = 0; x < num_arr.length; x++)
			{
				if ( buf.length() > 0 )
					buf.append( token );
				buf.append( num_arr[x] );
			}

			out = buf.toString();
		}

		return out;
	}

	private IInventory src;

	/**
	 * slots[i] is the wrapped inventory's index for local slot i; a local index outside 0 to
	 * length-1 throws ArrayIndexOutOfBoundsException.
	 */
	int slots[];

	protected boolean ignoreValidItems = false;

	/**
	 * Maps a contiguous run, so offset 2 and size 3 give slots {2, 3, 4}; a negative size throws
	 * NegativeArraySizeException.
	 */
	public WrapperInventoryRange(IInventory wrap, int offset, int size, boolean ignoreValid)
	{
		src = wrap;
		slots = new int[size];
		for (int x = 0; x < size; x++)
			slots[x] = offset + x;
		ignoreValidItems = ignoreValid;
	}

	public WrapperInventoryRange(IInventory wrap, int[] slotList, boolean ignoreValid)
	{
		src = wrap;
		// The caller's array itself is kept, so later changes to it change the mapping.
		slots = slotList;
		if ( AppEngConfiguration.logInventoryAdaptor )
		{
			AppEng.log( "getSizeInventorySide - Configured to use slots " + concateLines( slotList, "," ) + " for " + src.getClass().getName() );
			if ( ignoreValid )
				AppEng.log( "Skipping validation testing.." );
		}
		ignoreValidItems = ignoreValid;
	}

	@Override
	public int func_70302_i_()
	{
		// Reports only the number of mapped slots, not the wrapped inventory's size.
		return slots.length;
	}

	@Override
	public ItemStack func_70301_a(int par1)
	{
		return src.func_70301_a( slots[par1] );
	}

	@Override
	public ItemStack func_70298_a(int par1, int par2)
	{
		return src.func_70298_a( slots[par1], par2 );
	}

	@Override
	public ItemStack func_70304_b(int par1)
	{
		return src.func_70304_b( slots[par1] );
	}

	@Override
	public void func_70299_a(int par1, ItemStack par2ItemStack)
	{
		src.func_70299_a( slots[par1], par2ItemStack );
	}

	@Override
	public String func_70303_b()
	{
		return src.func_70303_b();
	}

	@Override
	public int func_70297_j_()
	{
		return src.func_70297_j_();
	}

	@Override
	public void func_70296_d()
	{
		src.func_70296_d();
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return src.func_70300_a( player );
	}

	@Override
	public void func_70295_k_()
	{
		src.func_70295_k_();
	}

	@Override
	public void func_70305_f()
	{
		src.func_70305_f();
	}

	public boolean func_94042_c()
	{
		return false;
	}

	@Override
	public boolean func_94041_b(int slotID, ItemStack itemstack)
	{
		// With ignoreValidItems set, every stack is accepted without asking the wrapped inventory.
		if ( ignoreValidItems )
			return true;

		if ( AppEngConfiguration.logInventoryAdaptor )
		{
			// When logging, the wrapped check runs once here for the message and again for the
			// returned result.
			boolean output = src.func_94041_b( slots[slotID], itemstack );
			AppEng.log( "isStackValidForSlot - Got " + (output ? "TRUE" : "FALSE") + " for slot " + slotID + " using " + itemstack.func_77977_a() + " for " + src.getClass().getName() );
		}

		return src.func_94041_b( slots[slotID], itemstack );
	}

}
