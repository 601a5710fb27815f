// Stand-in for MineFantasy's forge item lists: only what the mods use.
package minefantasy.api.forge;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class ItemHandler {
    /** Items a blast furnace takes as carbon, and as flux. */
    public static List<ItemStack> carbon = new ArrayList<ItemStack>();
    public static List<ItemStack> flux = new ArrayList<ItemStack>();
}
