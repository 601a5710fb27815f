/*
 * Callback for the owner of a CraftingManager, called each time one of its top-level requests
 * completes.
 */
package appeng.me.crafting;

public interface ICraftingManagerOwner
{

	void jobDone(CraftingManager cm);
	
}
