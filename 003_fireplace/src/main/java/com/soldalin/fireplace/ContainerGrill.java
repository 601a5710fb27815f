package com.soldalin.fireplace;

import unnamed.so;
import unnamed.sq;
import unnamed.tj;
import unnamed.ul;
import unnamed.wm;

public class ContainerGrill extends tj
{
	/**
	 * Slot 0 is the fuel, slot 1 the food, and slots 2 to 37 belong to the player. The shift-click
	 * code relies on this order.
	 */
	public ContainerGrill(TileEntityGrill grill, so playerInventory)
	{
		a(new SlotGrill(grill, 0, 80, 53, true)); //fuel
		a(new SlotGrill(grill, 1, 80, 17, false)); //food

		// Player slots 9 to 35 become container slots 2 to 28. The hotbar, player slots 0 to 8,
		// becomes 29 to 37.
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 9; j++)
				a(new ul(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
		for (int i = 0; i < 9; i++)
			a(new ul(playerInventory, i, 8 + i * 18, 142));
	}

	/**
	 * Grill stacks go to the player's slots; a player's coal goes to the fuel slot, and one grill
	 * food to the empty food slot. Anything else stays.
	 */
	@Override
	public wm b(sq player, int index)
	{
		wm original = null;
		ul slot = c.get(index);

		if (slot != null && slot.d())
		{
			wm slotStack = slot.c();
			original = slotStack.m();

			if (index < 2)
			{
				if (!a(slotStack, 2, c.size(), true))
					return null;
			}
			else if (c.get(0).a(slotStack))
			{
				if (!a(slotStack, 0, 1, false))
					return null;
			}
			else if (c.get(1).a(slotStack) && !c.get(1).d())
				c.get(1).c(slotStack.a(1));
			else
				return null;

			// A stack used up to 0 leaves the slot empty instead of holding an empty stack.
			if (slotStack.a == 0)
				slot.c((wm)null);
			else
				slot.e();
		}
		// null when nothing could move; the test expects this for a stack that fits neither grill
		// slot.
		return original;
	}

	@Override
	public boolean a(sq player)
	{
		return true;
	}
}
