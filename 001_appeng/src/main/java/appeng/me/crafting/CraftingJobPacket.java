/*
 * Carries a crafting job's target item plus lists of dependency and missing stacks.
 */
package appeng.me.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class CraftingJobPacket {

	public ItemStack Target;
	public List Dependencies = new ArrayList();
	public List Missing = new ArrayList();
}
