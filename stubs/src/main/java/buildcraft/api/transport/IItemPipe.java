// Stand-in for a BuildCraft pipe that takes items in: only what the mods use.
package buildcraft.api.transport;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeDirection;

public interface IItemPipe {
    boolean acceptsItemsFrom(ForgeDirection from);

    /** The pipe takes the whole stack. */
    void insertItem(ItemStack stack, ForgeDirection from);
}
