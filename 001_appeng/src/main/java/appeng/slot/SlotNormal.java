package appeng.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;

/** A plain slot of a machine's storage; a change tells the container. */
public class SlotNormal extends AppEngSlot
{
	final Container c;

	public SlotNormal(Container c, EntityPlayer p, IInventory inv, int idx, int x, int y) {
		super( inv, idx, x, y );
		this.c = c;
	}

	/**
	 * The container hears of the change only after the base slot's own handling has run.
	 */
	@Override
	public void func_75218_e()
	{
		super.func_75218_e();
		c.func_75130_a( field_75224_c );
	}
}
