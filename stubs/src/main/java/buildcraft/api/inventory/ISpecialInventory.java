// Stand-in for BuildCraft's special inventory (what pipes put into and take from): only what the mods use.
package buildcraft.api.inventory;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeDirection;

public interface ISpecialInventory {
    /** How many of the stack were (or would be) taken in. */
    int addItem(ItemStack stack, boolean doAdd, ForgeDirection from);

    ItemStack[] extractItem(boolean doRemove, ForgeDirection from, int maxItemCount);
}
