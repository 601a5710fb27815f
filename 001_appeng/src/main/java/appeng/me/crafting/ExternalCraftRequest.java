/*
 * Stands for items that must arrive from outside: it never crafts, needs no pattern and cannot be
 * tried. In job packets it adds its item to the dependencies, and marking it crafted can also mark
 * its parent crafted.
 */
package appeng.me.crafting;

import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEng;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import java.util.Deque;
import java.util.List;

import net.minecraft.item.ItemStack;

public class ExternalCraftRequest extends CraftRequest
{

	public ExternalCraftRequest(ItemStack is) {
		super(is);
		// Logs under requestType(), so a subclass such as DelayedCraftRequest logs under its own
		// type name.
		AppEng.craftingLog(req, requestType()+" waiting for "+is.func_77977_a()+" ["+is.field_77994_a+"]");
	}
	
	@Override
	public void populateJobPacket(CraftingJobPacket cjp)
	{
		Platform.sumItemToList(cjp.Dependencies, getRequest());
		for (CraftRequest cr : (List<CraftRequest>) Prereqs)
			cr.populateJobPacket(cjp);
	}

	@Override
	public String requestType() {
		return "ExternalCraftRequest";
	}

	@Override
	public boolean canTry() {
		return false;
	}

	@Override
	public boolean Craft(TileController tc, IAssemblerPattern pattern, IMEInventory invItemPool, Deque craftingQueue, Deque waitingQueue) {
		return false;
	}

	@Override
	public void markCrafted() {
		CraftRequest p = parent;
		if ( parent != null )
		{
			// The parent is only marked too when it requests the same item and still has an amount
			// above zero, so a delivery also advances a matching parent that is still waiting.
			if ( Platform.isSameItem(parent.getRequest(), getRequest()) && parent.getAmount() > 0 )
			{
				parent.markCrafted();
			}
		}
		
		super.markCrafted();
	}

	@Override
	public boolean requirePattern() {
		return false;
	}
	
}
