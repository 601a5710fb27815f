// Stand-in for Factorization's barrel: only what the mods use.
package factorization.api;

import net.minecraft.item.ItemStack;

public interface IBarrel {
    /** The kind of item kept (one of it); null when empty. */
    ItemStack getItemType();

    int getItemCount();

    /** Sets the kind and the count; a count of 0 empties the barrel. */
    void setContents(ItemStack type, int count);

    int getMaxItemCount();
}
