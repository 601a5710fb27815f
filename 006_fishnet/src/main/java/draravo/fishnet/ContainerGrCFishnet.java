package draravo.fishnet;

import unnamed.so;
import unnamed.sq;
import unnamed.tj;
import unnamed.ul;
import unnamed.wm;

public class ContainerGrCFishnet extends tj
{
	private TileEntityGrCFishnet te;

	/**
	 * Slot 0 is the net and slots 1 to 36 belong to the player. The shift-click code relies on
	 * this order.
	 */
	public ContainerGrCFishnet(final TileEntityGrCFishnet fishnet, final so playerInventory )
	{
		te = fishnet;
		a(new ul(fishnet, 0, 80, 35)); //// Since we only have one input slot, just set with absolute values

		/// Bind player inventory to container
		bindPlayerInventory(playerInventory);
	};

	@Override
	public boolean a(sq player) {
		return te.a(player);
	}

	protected void bindPlayerInventory( so playerInventory ) {
		int i;
		// Required Formula to bind inventory to slots in the container
		// Get three rows bound to this for the normal inventory
		for ( i = 0; i < 3; ++i ){
			for ( int j = 0; j < 9; ++j ){
				// Player inventory indices 9 to 35 are the main grid, drawn in 18-pixel cells. The
				// hotbar comes after it, as indices 0 to 8.
				a(new ul(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
		// Get one row bound to this for the hotbar
		for ( i = 0; i < 9; ++i ){
			a(new ul(playerInventory, i, 8 + i * 18, 142));
		}
	}

	@Override
	public wm b(sq player, int index) // Handles shift-clicks
	{
		wm original = null;
		ul slot = (ul)c.get(index); // get corresponding slot

		if (slot != null && slot.d())
		{
			wm slotStack = slot.c();
			original = slotStack.m();

			// Shift-clicking moves net items into the player range, filled from the end backwards.
			// Player items go into the single net slot.
			if (index == 0)
			{
				if (!a(slotStack, 1, c.size(), true))
				{
					return null;  // Could not merge, return null
				}
			}
			else if (!a(slotStack, 0, 1, false))
			{
				return null; // Could not merge, return null
			}

			if (slotStack.a == 0)
			{
				slot.c((wm)null); // set stack to null
			}
			else
			{
				slot.e(); // update this slot
			}
		}
		return original;
	}

}
