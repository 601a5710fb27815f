// Stand-in for NEI's NEIServerUtils: only what the mods use.
package codechicken.nei;

import net.minecraft.item.ItemStack;

public class NEIServerUtils {
    /** Same item, and same damage unless either is the wildcard -1. */
    public static boolean areStacksSameTypeCrafting(ItemStack a, ItemStack b) {
        if (a == null || b == null || a.field_77993_c != b.field_77993_c) return false;
        int da = a.func_77960_j(), db = b.func_77960_j();
        return da == db || da == -1 || db == -1;
    }
}
