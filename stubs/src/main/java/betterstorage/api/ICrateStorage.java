// Stand-in for Better Storage's crate pile: only what the mods use.
package betterstorage.api;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface ICrateStorage {
    /** One stack per kind of item, its size the whole count. */
    List<ItemStack> getContents();

    /** How many of this item would still fit; for null, the free room. */
    int spaceFor(ItemStack stack);

    /** Returns what did not fit, null when all did. */
    ItemStack insertItems(ItemStack stack);

    /** Takes up to amount of the item; returns what was taken, null for none. */
    ItemStack extractItems(ItemStack type, int amount);
}
