/*
 * Acts as a root crafting request with no item of its own. Top-level jobs are held as its
 * prerequisites, and each time one completes the optional owner is told through jobDone.
 */
package appeng.me.crafting;

import appeng.util.Platform;

import java.util.List;

import net.minecraft.item.ItemStack;

public class CraftingManager extends CraftRequest
{

	ICraftingManagerOwner owner;

	public CraftingManager(ICraftingManagerOwner o) {
		super(null);
		owner = o;
	}

	public CraftingManager() {
		super(null);
		owner = null;
	}

	@Override
	protected void completePreReq(CraftRequest craftRequest) {
		super.completePreReq(craftRequest);
		if ( owner != null )
			owner.jobDone(this);
	}

	/**
	 * Scans the top-level requests held as prerequisites and returns true at the first one whose
	 * requested stack Platform.isSameItemType matches.
	 */
	public boolean isCrafting(ItemStack is) {
		for (CraftRequest cr : (List<CraftRequest>) Prereqs) {
			if ( Platform.isSameItemType(is, cr.getRequest()) ) {
				return true;
			}
		}
		return false;
	}

}
