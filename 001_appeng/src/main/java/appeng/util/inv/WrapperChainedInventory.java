/*
 * Presents several inventories as one IInventory by numbering their slots one after another. find
 * walks the list, subtracting each inventory's size from the slot until the slot falls inside one,
 * and every slot method then delegates with that local index. The total size is summed on each
 * call, and the list is held by reference, so setInventory's clear and add also change the
 * caller's list.
 */
package appeng.util.inv;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** One inventory whose slots are those of the listed inventories, one after another. */
public class WrapperChainedInventory implements IInventory
{
	final List<IInventory> l;

	public WrapperChainedInventory(List invs) {
		l = invs;
	}

	/** The inventory holding the slot; slot[0] is made local to it. */
	IInventory find(int[] slot)
	{
		// With inventories of 9 and 27 slots, slot 12 passes the first (12 - 9 = 3) and becomes
		// slot 3 of the second. Slot 36 passes both and throws.
		for (IInventory i : l)
			if ( slot[0] < i.func_70302_i_() )
				return i;
			else
				slot[0] -= i.func_70302_i_();
		throw new IndexOutOfBoundsException();
	}

	@Override
	public int func_70302_i_()
	{
		int s = 0;
		for (IInventory i : l)
			s += i.func_70302_i_();
		return s;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		int[] s = { slot };
		return find(s).func_70301_a(s[0]);
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		int[] s = { slot };
		return find(s).func_70298_a(s[0], amount);
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		int[] s = { slot };
		return find(s).func_70304_b(s[0]);
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		int[] s = { slot };
		find(s).func_70299_a(s[0], stack);
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		int[] s = { slot };
		return find(s).func_94041_b(s[0], stack);
	}

	@Override
	public String func_70303_b()
	{
		return "appeng-chained";
	}

	@Override
	public boolean func_94042_c()
	{
		return false;
	}

	@Override
	public int func_70297_j_()
	{
		// With no inventories the limit is 64; otherwise only the first inventory's limit is
		// reported.
		return l.isEmpty() ? 64 : l.get(0).func_70297_j_();
	}

	@Override
	public void func_70296_d()
	{
		for (IInventory i : l)
			i.func_70296_d();
	}

	@Override
	public boolean func_70300_a(EntityPlayer p)
	{
		return true;
	}

	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	/** Shows the one inventory given instead. */
	public void setInventory(IInventory inv)
	{
		l.clear();
		l.add( inv );
	}
}
