package com.soldalin.fireplace;

import unnamed.lt;
import unnamed.wm;

/**
 * The grill's inventory: slot 0 holds the fuel, slot 1 the food.
 */
public class TileEntityGrill extends TileEntityFireplaceBase implements lt
{
	private wm[] inventory = new wm[2];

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
	public int d()
	{
		return 64;
	}
}
