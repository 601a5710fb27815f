/*
 * Keeps one item type in a barrel as a single ItemStack whose count can go far beyond the normal
 * stack size, and shows it to automation as three virtual slots. Slot reads hand out sized copies
 * and remember the last copy and its size, and decrements add up in lastDecreased. Later reads,
 * slot writes, the per-tick update and NBT saving fold those pending edits into the real count.
 * inventoryChanged then builds the client overlay text, or on the server sends the item to
 * clients, and notifies the world. Capacity comes from the metadata tier and the Barrels config,
 * and side access comes from the facing byte and the configured interaction modes.
 */
package zalveza.mods.barrels;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileEntityBarrel extends TileEntity implements ISidedInventory {
	/**
	 * The whole contents: its count is the total held, not limited to the max stack size, and null
	 * means empty.
	 */
	private ItemStack item;
	
	private String overlay = "";
	/**
	 * -1 means inactive; setClick sets it to 10 and each update lowers it by one, so it stays
	 * active for 11 updates.
	 */
	private byte doubleClickTimer = -1;
	private byte selectedSlot;
	/**
	 * The copy last returned by func_70301_a, and its size at that moment, so that if a caller
	 * changes the copy's count directly, the difference can be applied to item later.
	 */
	private ItemStack lastStack = null;
	private int lastStackCount = 0;
	private byte side = (byte)0;
	/**
	 * Total removed by func_70298_a since the last reconciliation; the count has already dropped
	 * by this much, and func_70299_a adds it back before applying new contents.
	 */
	private int lastDecreased = 0;
	/**
	 * Client only: recomputed each update and holds which of four faces BarrelRender considers
	 * valid for drawing.
	 */
	protected final boolean[] render = new boolean[4];
	
	public TileEntityBarrel() {
		super();
	}
	
	public byte getSide() {
		return side;
	}
	
	public void setSide(byte s) {
		side = s;
	}
	
	public ItemStack getItem() {
		return item;
	}
	
	public void setItem(ItemStack i) {
		item = i;
	}
	
	@Override
	public void func_70312_q() {
		super.func_70312_q();
		
		// A freshly loaded client tile does not know its item, so it asks the server for it.
		if (field_70331_k.field_72995_K)
			PacketHandler.instance.sendServerRequestForItem(field_70329_l, field_70330_m, field_70327_n);
	}
	
	public int getInventorySize() {
		if (getItem() != null)
			return getStackLimit() * getItem().func_77976_d();
		return -1;
	}
	
	public int getStackLimit() {
		// Metadata 0, 1 and 2 select the three config tiers; any other value gives a capacity of
		// 0.
		int tier = func_70322_n();
		if (tier == 0)
			return Barrels.instance.T1BarrelMaxStorage;
		else if (tier == 1)
			return Barrels.instance.T2BarrelMaxStorage;
		else if (tier == 2)
			return Barrels.instance.T3BarrelMaxStorage;
		return 0;
	}
	
	public int func_70302_i_() {
		return 3;
	}
	
	public void func_70316_g() {
		if (isTimerActive())
			doubleClickTimer--;
		
		boolean run = false;
		
		// Applies an edit made to the last copy handed out. For example, a copy returned with 64
		// that the caller lowered to 50 takes 14 off the count, and the barrel empties if the
		// result would be 0 or less. lastStack is cleared either way so the change is not applied
		// twice.
		if (lastStack != null) {
			if (getItem() != null && lastStack.field_77994_a != lastStackCount) {
				int sizeChange = lastStack.field_77994_a - lastStackCount;
				if (sizeChange + getItem().field_77994_a > 0)
					getItem().field_77994_a += sizeChange;
				else
					setItem(null);
				run = true;
			}
			lastStack = null;
		}
		
		// The count was already reduced in func_70298_a, so here the pending sum is only cleared
		// and the barrel emptied if nothing is left.
		if (getItem() != null && lastDecreased != 0) {
			lastDecreased = 0;
			if (getItem().field_77994_a <= 0)
				setItem(null);
			run = true;
		}
		
		if (run)
			inventoryChanged();
		
		if (field_70331_k.field_72995_K)
			for (int q = 0; q < 4; q++)
				render[q] = BarrelRender.instance.isSideValidForRender(this, q);
	}
	
	public void inventoryChanged() {
		if (field_70331_k.field_72995_K) {
			overlay = "";
			if (getItem() == null)
				return;

			int maxStackSize = getItem().func_77976_d();
			// Integer division: count 150 with max 64 gives 2 and remainder 22, so "2 x 64 + 22";
			// count 64 gives "64"; count 10 gives "10". A max stack of 1 shows only the count.
			int stackAmount = (int) Math.ceil(getItem().field_77994_a / maxStackSize);
			if (maxStackSize == 1)
				overlay = Integer.toString(stackAmount);
			else {
				int remainder = getItem().field_77994_a % maxStackSize;
				if (stackAmount > 0) {
					if (stackAmount > 1)
						overlay = Integer.toString(stackAmount) + " x ";
					overlay = overlay + Integer.toString(maxStackSize);
					if (remainder > 0)
						overlay = overlay + " + ";
				}
				if (remainder > 0)
					overlay = overlay + Integer.toString(remainder);
			}
		} else {
			// The server sends the item with position and dimension so clients can rebuild their
			// overlay.
			PacketHandler.instance.sendClientsItem(getItem(), field_70329_l, field_70330_m, field_70327_n, field_70331_k.field_73011_w.field_76574_g);
		}
		
		field_70331_k.func_96440_m(field_70329_l, field_70330_m, field_70327_n, func_70311_o().field_71990_ca);
	}
	
	public void func_70296_d() {
	}
	
	public void func_70310_b(NBTTagCompound NBT) {
		if (getItem() != null) {
			// Saves a copy adjusted for pending edits without changing the live item, so the next
			// update still applies them. If the copy ends up empty nothing is written, and loading
			// then finds no "item" key and empties the barrel.
			ItemStack stack = getItem().func_77946_l();
			if (lastStack != null && stack != null && lastStack.field_77994_a != lastStackCount) {
				int sizeChange = lastStack.field_77994_a - lastStackCount;
				if (sizeChange + stack.field_77994_a > 0)
					stack.field_77994_a += sizeChange;
				else
					stack = null;
			}
			if (stack != null && lastDecreased != 0 && stack.field_77994_a <= 0)
				stack = null;
			
			if (stack != null) {
				NBT.func_74768_a("item", stack.field_77993_c);
				// Size is stored as an int because it can exceed a normal stack.
				NBT.func_74768_a("size", stack.field_77994_a);
				NBT.func_74768_a("metadata", stack.func_77960_j());
				
				if (stack.func_77978_p() != null)
					NBT.func_74766_a("tag", stack.func_77978_p());
			}
		}
		NBT.func_74774_a("side", getSide());
		
		super.func_70310_b(NBT);
	}
	
	public void func_70307_a(NBTTagCompound NBT) {
		if (NBT.func_74764_b("item")) {
			int itemID = NBT.func_74762_e("item");
			// An ID of -1 or one with no registered item loads as an empty barrel.
			if (itemID != -1 && Item.field_77698_e[itemID] != null)
				setItem(new ItemStack(itemID, NBT.func_74762_e("size"), NBT.func_74762_e("metadata")));
			else
				setItem(null);
			
			if (NBT.func_74764_b("tag") && getItem() != null)
				getItem().func_77982_d(NBT.func_74775_l("tag"));
		} else {
			setItem(null);
		}
		setSide(NBT.func_74771_c("side"));
		
		super.func_70307_a(NBT);
	}
	
	public void setClick(byte s) {
		selectedSlot = s;
		doubleClickTimer = 10;
	}
	
	public int getSelectedSlot() {
		return selectedSlot;
	}
	
	public void resetTimer() {
		doubleClickTimer = -1;
	}
	
	public boolean isTimerActive() {
		return doubleClickTimer > -1;
	}
	
	public String getOverlay() {
		return overlay;
	}
	
	public ItemStack func_70301_a(int slot) {
		// Before a new copy goes out, any edit to the previous copy is applied, just as in the
		// update.
		if (lastStack != null && getItem() != null && lastStack.field_77994_a != lastStackCount) {
			int sizeChange = lastStack.field_77994_a - lastStackCount;
			if (sizeChange + getItem().field_77994_a > 0)
				getItem().field_77994_a += sizeChange;
			else
				setItem(null);
			lastStack = null;
			inventoryChanged();
		}
		if (getItem() != null && getItem().field_77994_a > 0) {
			ItemStack stack = getItem().func_77946_l();
			// Each read gets its own copy, sized to the slot's share of the count.
			stack.field_77994_a = getStackSizeInSlot(slot);
			lastStackCount = stack.field_77994_a;
			lastStack = stack;
			return stack;
		}
		return null;
	}
	
	private int getStackSizeInSlot(int slot) {
		if (getItem() != null)
			switch (slot) {
				case 0:
					// Example with max 64, capacity 256 and count 250: slot 0 is 64, slot 1 is
					// 186, and slot 2 is 64+250-256 = 58. Slot 2 therefore looks like a stack
					// short by exactly the free space (6), and reads 0 while 64 or more are free.
					return Math.min(getItem().func_77976_d(), getItem().field_77994_a);
				case 1:
					return getItem().field_77994_a - getStackSizeInSlot(0);
				case 2:
					return Math.max(getItem().func_77976_d() + (getItem().field_77994_a - getInventorySize()), 0);
			}
		return 0;
	}
	
	public void func_70299_a(int slot, ItemStack newItem) {
		// The decrement is undone first because newItem gives the slot's full new contents,
		// measured against the count before that decrement.
		if (getItem() != null && lastDecreased != 0)
			getItem().field_77994_a += lastDecreased;
		if ((getItem() == null || getItem().field_77994_a <= 0) && (newItem != null)) {
			setItem(newItem);
			inventoryChanged();
		} else {
			// The count changes by the new slot size minus the old. With count 100, slot 1 holds
			// 36; setting it to 20 leaves 84, and setting slot 0 to null leaves 36.
			int oldSlotSize = getStackSizeInSlot(slot);
			if (newItem == null) {
				if (getItem() != null && getItem().field_77994_a > oldSlotSize)
					getItem().field_77994_a -= oldSlotSize;
				else
					setItem(null);
				inventoryChanged();
			}
			else {
				getItem().field_77994_a += newItem.field_77994_a - oldSlotSize;
				if (newItem.field_77994_a != oldSlotSize)
					inventoryChanged();
			}
		}
		// Pending edits are consumed by this write.
		lastDecreased = 0;
		lastStack = null;
	}
	
	/**
	 * Returns the leftover, or null when everything fits. A non-matching item comes back
	 * unchanged, and inventoryChanged is not called here. Example: an empty barrel with capacity
	 * 256 given 300 keeps 256 and returns the stack reduced to 44.
	 */
	public ItemStack addItem(ItemStack item) {
		if (item != null) {
			int inventorySize = getItem() == null ? getStackLimit() * item.func_77976_d() : getInventorySize();
			if (getItem() == null) {
				if (item.field_77994_a <= inventorySize) {
					setItem(item.func_77946_l());
					return null;
				}
				setItem(item.func_77946_l());
				getItem().field_77994_a = inventorySize;
				item.field_77994_a -= inventorySize;
			} else if (equals(item)) {
				if (getItem().field_77994_a + item.field_77994_a <= inventorySize) {
					getItem().field_77994_a += item.field_77994_a;
					return null;
				} else {
					item.field_77994_a -= inventorySize - getItem().field_77994_a;
					getItem().field_77994_a = inventorySize;
				}
			}
			return item;
		}
		return null;
	}
	
	public ItemStack func_70298_a(int slot, int value) {
		// Slot 2 is for inserting only and is never reduced; value is capped by the whole count,
		// not by the slot's share.
		if (slot == 2 || getStackSizeInSlot(slot) == 0 || getItem() == null)
			return null;
		if (value > getItem().field_77994_a)
			value = getItem().field_77994_a;
		lastDecreased += value;
		
		getItem().field_77994_a -= value;
		ItemStack stack = getItem().func_77946_l();
		stack.field_77994_a = value;
		return stack;
	}
	
	public boolean func_70300_a(EntityPlayer player) {
		return false;
	}
	
	public int func_70297_j_() {
		// 0 when the tier is unknown, matching a capacity of 0.
		return getStackLimit() == 0 ? 0 : 64;
	}
	
	public void func_70295_k_() {
	}
	
	public void func_70305_f() {
	}
	
	public ItemStack func_70304_b(int p_70304_1_) {
		return null;
	}
	
	public String func_70303_b() {
		return "container.barrel";
	}
	
	/**
	 * Maps a world face to a configured mode through the facing byte: top uses interaction[0] and
	 * bottom uses interaction[1], while horizontal faces turn with the facing. For example, facing
	 * 0 and face 2 give index 4.
	 */
	public byte getModeForSide(int side) {
		if (side == 1)
			return getMode(0);
		if (side == 0)
			return getMode(1);
		if (side == 2) {
			if (getSide() == 0)
				return getMode(4);
			else if (getSide() == 1)
				return getMode(3);
			else if (getSide() == 2)
				return getMode(5);
			else
				return getMode(2);
		}
		if (side == 3) {
			if (getSide() == 0)
				return getMode(5);
			else if (getSide() == 1)
				return getMode(2);
			else if (getSide() == 2)
				return getMode(4);
			else
				return getMode(3);
		}
		if (side == 4) {
			if (getSide() == 0)
				return getMode(3);
			else if (getSide() == 1)
				return getMode(5);
			else if (getSide() == 2)
				return getMode(2);
			else
				return getMode(4);
		}
		if (side == 5) {
			if (getSide() == 0)
				return getMode(2);
			else if (getSide() == 1)
				return getMode(4);
			else if (getSide() == 2)
				return getMode(3);
			else
				return getMode(5);
		}
		return (byte)0;
	}
	
	private byte getMode(int index) {
		return Barrels.instance.interaction[index];
	}
	
	public boolean equals(ItemStack stack) {
		// Matches when isItemEqual holds and the tags are either the same reference or have tag
		// lists that are equal element by element in order. This overloads equals rather than
		// overriding Object.equals.
		return (stack == getItem() || (stack != null && getItem() != null && stack.func_77969_a(getItem()))) && (stack.func_77978_p() == getItem().func_77978_p() || (stack.func_77978_p() != null && getItem().func_77978_p() != null && Arrays.equals(stack.func_77978_p().func_74758_c().toArray(), getItem().func_77978_p().func_74758_c().toArray())));
	}
	
	public boolean func_94041_b(int slot, ItemStack stack) {
		// An empty barrel accepts any item.
		return getItem() == null || equals(stack);
	}
	
	public boolean func_94042_c() {
		return true;
	}
	
	public int[] func_94128_d(int side) { //Return an integer array of inventory slots that we can access from
		// Mode 1 exposes only the insert slot, mode 2 the two extraction slots, mode 3 all three,
		// and any other mode none.
		switch(getModeForSide(side)) {
		case 1:
			return new int[]{2};
		case 2:
			return new int[]{0,1};
		case 3:
			return new int[]{0,1,2};
		}
		return new int[0];
	}
	
	public boolean func_102007_a(int slot, ItemStack stack, int side) { //items can only be inserted into slot 2
		return (slot == 2) && func_94041_b(slot, stack);
	}
	
	public boolean func_102008_b(int slot, ItemStack stack, int side) { //items can only be extracted from slots 0 and 1
		return (slot != 2) && func_94041_b(slot, stack);
	}
}
