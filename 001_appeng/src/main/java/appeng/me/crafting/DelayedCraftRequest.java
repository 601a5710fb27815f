/*
 * An external request that can be retried at any time. In a job packet it reports its item as
 * missing, unless that item is the packet's target.
 */
package appeng.me.crafting;

import appeng.util.Platform;

import java.util.List;

import net.minecraft.item.ItemStack;

public class DelayedCraftRequest extends ExternalCraftRequest
{

	public DelayedCraftRequest(ItemStack is) {
		super(is);
	}

	@Override
	public String requestType() {
		return "DelayedCraftRequest";
	}
	
	@Override
	public boolean canTry() {
		return true;
	}
	
	@Override
	public void populateJobPacket(CraftingJobPacket cjp)
	{
		// Leaves out the packet's own target item, while the prerequisites below still add their
		// own entries.
		if ( !Platform.isSameItemType(getRequest(), cjp.Target) )
			Platform.sumItemToList(cjp.Missing, getRequest());
		for (CraftRequest cr : (List<CraftRequest>) Prereqs)
			cr.populateJobPacket(cjp);
	}
	
	
}
