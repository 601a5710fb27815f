// Stand-in for Logistics Pipes' request pipe: only what the mods use.
package logisticspipes.api;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface IRequestPipe {
    /** What the pipe's network can deliver, one stack per kind of item. */
    List<ItemStack> getAvailableItems();

    /** Has the network deliver up to count of the item; returns what came, null for none. */
    ItemStack requestItems(ItemStack type, int count);
}
