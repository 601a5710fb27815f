// Stand-in for MineFantasy's Components: only what the mods use.
package minefantasy.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Components {
    private static final Map<String, Item> items = new HashMap<String, Item>();

    /** Host: MineFantasy names one of its items. */
    public static void addItem(String name, Item item) {
        items.put(name, item);
    }

    /** The named item with the given metadata, or null. */
    public static ItemStack getItem(String name, int meta) {
        Item item = items.get(name);
        return item == null ? null : new ItemStack(item, 1, meta);
    }
}
