/*
 * Holds the grill's two slots and its burn and cook timers. h() advances them on the server only,
 * and the slot methods let ContainerGrill move items in and out. The two NBT methods save and
 * restore the slots and both timers, so cooking resumes after a reload.
 */
package com.soldalin.fireplace;

import unnamed.bs;
import unnamed.ca;
import unnamed.lt;
import unnamed.sq;
import unnamed.wm;

/**
 * The grill's inventory: slot 0 holds the fuel, slot 1 the food. On the server it cooks as a
 * furnace does: a coal burns for burnLength ticks, and the food turns into its GrillRecipes result
 * after cookLength ticks of burning.
 */
public class TileEntityGrill extends TileEntityFireplaceBase implements lt
{
	public static final int burnLength = 1600, cookLength = 200;

	private wm[] inventory = new wm[2];
	public int burnTime = 0;
	public int cookTime = 0;

	@Override
	public void h()
	{
		if (k.I)
			return;
		if (burnTime > 0)
			burnTime--;

		// Only food with a GrillRecipes entry counts. After conversion the slot holds the result,
		// which cooks again only if it is itself a key.
		wm result = inventory[1] == null ? null : FireplaceCore.GrillRecipes.get(inventory[1].c);
		// A new coal is taken only once the last burn has ended and there is food to cook, so fuel
		// is never spent on an empty grill.
		if (burnTime == 0 && result != null && inventory[0] != null)
		{
			burnTime = burnLength;
			a(0, 1);
		}

		if (burnTime > 0 && result != null)
		{
			// Food placed with a lit coal turns on the 200th burning tick. cookTime resets
			// whenever the burn or the food stops, so progress is lost, not paused.
			if (++cookTime >= cookLength)
			{
				cookTime = 0;
				// The whole slot converts at once: 3 raw become 3 of the result, since the copy
				// takes the old count.
				int count = inventory[1].a;
				inventory[1] = result.m();
				inventory[1].a = count;
			}
		}
		else
			cookTime = 0;
	}

	@Override
	public int j_()
	{
		return inventory.length;
	}

	@Override
	public wm a(int slot)
	{
		return inventory[slot];
	}

	@Override
	public void a(int slot, wm stack)
	{
		inventory[slot] = stack;
	}

	@Override
	public wm a(int slot, int amount)
	{
		wm stack = inventory[slot];
		// Asking for fewer than the slot holds splits the stack; asking for all or more empties
		// the slot and returns the whole stack.
		if (stack != null && stack.a > amount)
			return stack.a(amount);
		inventory[slot] = null;
		return stack;
	}

	@Override
	public wm b(int slot)
	{
		wm stack = inventory[slot];
		inventory[slot] = null;
		return stack;
	}

	@Override
	public int d()
	{
		return 64;
	}

	@Override
	public String b()
	{
		return "container.grill";
	}

	@Override
	public boolean c()
	{
		return false;
	}

	@Override
	public boolean a(sq player)
	{
		return k.r(l, m, n) == this && player.e(l + 0.5D, m + 0.5D, n + 0.5D) < 64.0D;
	}

	@Override
	public void f()
	{
	}

	@Override
	public void g()
	{
	}

	@Override
	public boolean b(int slot, wm stack)
	{
		return true;
	}

	@Override
	public void a(bs nbt)
	{
		super.a(nbt);
		ca list = nbt.m("Items");
		inventory = new wm[j_()];
		for (int i = 0; i < list.c(); i++)
		{
			bs tag = (bs) list.b(i);
			// The slot was saved as a signed byte, so & 0xff reads it back unsigned; slots past
			// the array are dropped.
			int slot = tag.c("Slot") & 0xff;
			if (slot < inventory.length)
				inventory[slot] = wm.a(tag);
		}
		burnTime = nbt.d("BurnTime");
		cookTime = nbt.d("CookTime");
	}

	@Override
	public void b(bs nbt)
	{
		super.b(nbt);
		ca list = new ca();
		for (int i = 0; i < inventory.length; i++)
		{
			if (inventory[i] != null)
			{
				bs tag = new bs();
				tag.a("Slot", (byte) i);
				inventory[i].b(tag);
				list.a(tag);
			}
		}
		nbt.a("Items", list);
		// Saved as shorts, which hold burnLength 1600.
		nbt.a("BurnTime", (short) burnTime);
		nbt.a("CookTime", (short) cookTime);
	}
}
