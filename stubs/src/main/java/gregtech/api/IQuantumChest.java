// Stand-in for GregTech's quantum chest: only what the mods use.
package gregtech.api;

import net.minecraft.item.ItemStack;

public interface IQuantumChest {
    /** The item kept, its stack size the count (may pass a normal stack); null when empty. */
    ItemStack getStoredItem();

    /** Replaces what is kept; null empties the chest. */
    void setStoredItem(ItemStack stack);

    int getMaxItemCount();
}
