// Stand-in for Forge's OreDictionary: stacks kept by ore name.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary {
    private static final Map<String, ArrayList<ItemStack>> ores = new HashMap<String, ArrayList<ItemStack>>();

    public static void registerOre(String name, Item ore) {
        registerOre(name, new ItemStack(ore));
    }

    public static void registerOre(String name, ItemStack ore) {
        getOres(name).add(ore.func_77946_l());
        Loader.record("ore name", name);
    }

    /** The stacks under the name; the list is live, so a recipe sees stacks registered later. */
    public static ArrayList<ItemStack> getOres(String name) {
        if (!ores.containsKey(name)) ores.put(name, new ArrayList<ItemStack>());
        return ores.get(name);
    }
}
