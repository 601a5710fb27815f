/*
 * Provides a fixed-size slot inventory that stores IAEItemStack entries but exposes the plain
 * IInventory view. Reads convert slots with Platform.getSharedItemStack, and writes wrap incoming
 * stacks with AEItemStack.create. Each slot change, and each func_70296_d, is reported to the
 * optional notify target te with the slot index and operation, where -1 stands for the whole
 * inventory. Contents persist to NBT as one compound per slot, keyed by a hash sign followed by
 * the index.
 */
package appeng.me.tile;

import appeng.api.IAEItemStack;
import appeng.api.me.util.IMEInventory;
import appeng.common.IInventoryNotifyable;
import appeng.interfaces.InvOperation;
import appeng.me.MEIInventoryWrapper;
import appeng.util.AEItemStack;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class AEAppEngInternalInventory implements IInventory, IInternalInventory
{

	/**
	 * May be null, and every notification checks for that first.
	 */
	protected IInventoryNotifyable te;

	int size;
	int maxStack;
	/**
	 * Its length equals size, fixed at construction, so any slot index outside 0 to size-1 throws.
	 */
	protected IAEItemStack[] inv;

	/**
	 * Builds a new wrapper on each call.
	 */
	public IMEInventory getIMEI()
	{
		return new MEIInventoryWrapper(this, null);
	}

	public boolean isEmpty()
	{
		for (int x = 0; x < this.func_70302_i_(); x++)
		{
			if ( this.func_70301_a(x) != null )
				return false;
		}
		return true;
	}

	public AEAppEngInternalInventory(IInventoryNotifyable notifyTarget, int s)
	{
		te = notifyTarget;
		size = s;
		maxStack = 64;
		inv = new IAEItemStack[s];
	}

	public void setMaxStackSize(int a)
	{
		maxStack = a;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		if ( inv[slot] == null )
		{
			return null;
		}
		return Platform.getSharedItemStack(inv[slot]);
	}

	public IAEItemStack getAEStackInSlot(int slot)
	{
		return inv[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int ammount)
	{
		if ( inv[slot] != null )
		{
			ItemStack current = func_70301_a(slot);
			ItemStack split = null;
			// A request for at least the held amount empties the slot; otherwise the amount is
			// split off and the stored entry is reduced. For example, 10 held with 3 requested
			// returns 3 and leaves 7, while 12 requested returns 10 and clears the slot.
			if ( ammount >= current.field_77994_a )
			{
				split = inv[slot].getItemStack();
				inv[slot] = null;
			}
			else
			{
				split = current.func_77979_a(ammount);
				inv[slot].decStackSize(ammount);
			}

			try
			{
				if ( te != null )
				{

				}
			}
			catch (Exception e)
			{

			}

			// The notification follows the slot change, so te already sees the new contents.
			if ( te != null )
				te.InvChanged(this, slot, InvOperation.decrStackSize);

			return split;
		}
		return null;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		// Returns nothing and leaves the slot as it is.
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack newitemstack)
	{
		inv[slot] = AEItemStack.create( newitemstack );
		// Reported as setInventorySlotContents after the slot is already replaced.
		if ( te != null )
			te.InvChanged(this, slot, InvOperation.setInventorySlotContents);

		try
		{
			if ( te != null )
			{
			}
		}
		catch (Exception e)
		{

		}
	}

	@Override
	public void func_70296_d()
	{
		if ( te != null )
		{
			te.InvChanged(this, -1, InvOperation.onInventoryChanged);
			te.func_70296_d();
		}
	}

	@Override
	public int func_70297_j_()
	{
		// Capped at 64; for example, setMaxStackSize(128) reports 64 and 16 reports 16.
		return maxStack > 64 ? 64 : maxStack;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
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

	public void writeToNBT(NBTTagCompound target)
	{
		// Writes a compound for every slot, empty slots included, so the number of keys always
		// equals size.
		for (int x = 0; x < size; x++)
		{
			NBTTagCompound c = new NBTTagCompound();
			if ( inv[x] != null )
				inv[x].writeToNBT(c);
			target.func_74766_a("#" + x, c);
		}
	}

	public void readFromNBT(NBTTagCompound target)
	{
		for (int x = 0; x < size; x++)
		{
			NBTTagCompound c = target.func_74775_l("#" + x);
			// When c is null the slot keeps its previous content rather than being cleared.
			if ( c != null )
				inv[x] = AEItemStack.create( ItemStack.func_77949_a(c) );
		}
	}

	@Override
	public int func_70302_i_()
	{
		return size;
	}

	@Override
	public String func_70303_b()
	{
		return "appeng-internal";
	}

	public boolean func_94042_c()
	{
		return false;
	}

	@Override
	public boolean func_94041_b(int i, ItemStack itemstack)
	{
		// Any item is accepted in any slot.
		return true;
	}

}
