/*
 * Stores a fixed-size array of item stacks as an IInventory, with an optional owner te that is
 * told of changes. Slot writes, removals and change marks act on the array, and then, on the
 * server only, call te.InvChanged with the operation and slot before te.func_70296_d. Contents
 * persist to NBT under the keys "#0", "#1" and so on, one compound per slot. getIMEI wraps this
 * inventory for ME access.
 */
package appeng.common;

import appeng.api.me.util.IMEInventory;
import appeng.interfaces.InvOperation;
import appeng.me.MEIInventoryWrapper;
import appeng.me.tile.IInternalInventory;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class AppEngInternalInventory implements IInventory, IInternalInventory {

	/**
	 * May be null; every notification checks for null first.
	 */
	protected IInventoryNotifyable te;

	int size;
	/**
	 * Starts at 64; func_70297_j_ caps it at 64 when reporting it.
	 */
	int maxStack;
	protected ItemStack inv[];

	public IMEInventory getIMEI() {
		return new MEIInventoryWrapper(this, null);
	}

	/**
	 * True only when every slot from 0 to size-1 is null; a size of 0 gives true.
	 */
	public boolean isEmpty() {

		for (int x = 0; x < this.func_70302_i_(); ++x) {
			if (this.func_70301_a(x) != null)
				return false;
		}
		return true;
	}

	public AppEngInternalInventory(IInventoryNotifyable _te, int s) {
		te = _te;
		size = s;
		maxStack = 64;
		inv = new ItemStack[s];
	}

	public void setMaxStackSize(int s) {
		maxStack = s;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		return inv[slot];
	}

	/**
	 * When amount is at least field_77994_a, the slot is emptied and the same stack object is
	 * returned; otherwise func_77979_a(amount) supplies the returned stack and the slot keeps its
	 * object. An empty slot returns null without notifying.
	 */
	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		if (inv[slot] != null) {
			ItemStack split = this.func_70301_a(slot);

			ItemStack ns = null;
			if (amount >= split.field_77994_a) {
				ns = inv[slot];
				inv[slot] = null;
			} else {
				ns = split.func_77979_a(amount);
			}

			try {
				if (te != null) {
				}
			} catch (Exception e) {
			}

			if (te != null && Platform.isServer()) {
				te.InvChanged(this, slot, InvOperation.decrStackSize);
				te.func_70296_d();
			}

			return ns;
		}
		return null;
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		inv[slot] = stack;
		if (te != null && Platform.isServer()) {
			te.InvChanged(this, slot, InvOperation.setInventorySlotContents);
			te.func_70296_d();
		}
		try {
			if (te != null) {
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void func_70296_d() {
		if (te != null && Platform.isServer()) {
			te.InvChanged(this, -1, InvOperation.onInventoryChanged);
			te.func_70296_d();
		}
		try {
			if (te != null) {
			}
		} catch (Exception e) {
		}

	}

	/**
	 * For example, setMaxStackSize(128) reports 64, while setMaxStackSize(16) reports 16.
	 */
	@Override
	public int func_70297_j_() {
		return maxStack > 64 ? 64 : maxStack;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}

	/**
	 * Empty slots still get an empty compound, so every index from 0 to size-1 has a key.
	 */
	public void writeToNBT(NBTTagCompound nbt) {
		for (int x = 0; x < size; x++)
			try {
				// save it via nbt.
				NBTTagCompound c = new NBTTagCompound();

				if (inv[x] != null) {
					inv[x].func_77955_b(c);
				}
				nbt.func_74766_a("#" + x, c);
			} catch (Exception err) {
			}
	}

	public void readFromNBT(NBTTagCompound nbt) {
		for (int x = 0; x < size; x++)
			try {
				// load it from nbt.

				NBTTagCompound c = nbt.func_74775_l("#" + x);
				if (c != null) {
					inv[x] = ItemStack.func_77949_a(c);
				}
				
			} catch (Exception err) {
				err.printStackTrace();
			}
	}

	@Override
	public int func_70302_i_() {
		return size;
	}

	@Override
	public String func_70303_b() {
		return "appeng-internal";
	}

	public boolean func_94042_c() {
		return false;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		return true;
	}

}
