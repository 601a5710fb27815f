// Stand-in for MineFantasy's Components: only what the mods use.
package minefantasy.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class Components {
    private static final Map<String, Item> items = new HashMap<String, Item>();

    /** Host: MineFantasy names one of its items. */
    public static void addItem(String name, Item item) {
        items.put(name, item);
    }

    /**
     * Host: MineFantasy's loading, before the parts' pre-init: its copper, tin and bronze ingots (plain items, ids
     * 11000-11002) under their ore names, and its two hammers (11003, 11004) under the names the parts look up.
     */
    public static void load() {
        String[] ores = { "ingotCopper", "ingotTin", "ingotBronze" };
        for (int i = 0; i < ores.length; i++) OreDictionary.registerOre(ores[i], new ItemStack(new Item(10744 + i).func_77655_b(ores[i])));
        addItem("hammer", new Item(10747).func_77655_b("hammer"));
        addItem("hammerPower", new Item(10748).func_77655_b("hammerPower"));
    }

    /** The named item with the given metadata, or null. */
    public static ItemStack getItem(String name, int meta) {
        Item item = items.get(name);
        return item == null ? null : new ItemStack(item, 1, meta);
    }
}
