// Stand-in for MFR's deep storage unit: only what the mods use.
package powercrystals.minefactoryreloaded.api;

import net.minecraft.item.ItemStack;

public interface IDeepStorageUnit {
    /** The item kept, its stack size the count (may pass a normal stack); null when empty. */
    ItemStack getStoredStack();

    /** Replaces what is kept; null empties the unit. */
    void setStoredStack(ItemStack stack);

    int getCapacity();
}
