// Stand-in for Forge's ore dictionary: only what the mods use.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary {
    /** The stacks under each ore name; an ore's id is its name's place in this map. */
    private static final Map<String, ArrayList<ItemStack>> ores = new LinkedHashMap<String, ArrayList<ItemStack>>();

    public static void registerOre(String name, ItemStack ore) {
        // Keeps the caller's stack; Forge stores a copy.
        getOres(name).add(ore);
        Loader.record("ore name", name);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new OreRegisterEvent(name, ore));
    }

    /** The live list of stacks under the name (empty when none). */
    public static ArrayList<ItemStack> getOres(String name) {
        if (!ores.containsKey(name)) ores.put(name, new ArrayList<ItemStack>());
        return ores.get(name);
    }

    /** The id of the first ore name holding this item and damage, or -1. */
    public static int getOreID(ItemStack stack) {
        if (stack == null) return -1;
        int id = 0;
        for (List<ItemStack> stacks : ores.values()) {
            // Exact damage only; Forge also matches an ore registered with the wildcard damage.
            for (ItemStack ore : stacks) if (ore.func_77969_a(stack)) return id;
            id++;
        }
        return -1;
    }

    public static void registerOre(String name, Item ore) {
        registerOre(name, new ItemStack(ore));
    }

    /** a damage value that stands for any */
    public static final int WILDCARD_VALUE = 32767;

    public static String[] getOreNames() {
        return ores.keySet().toArray(new String[0]);
    }

    /** Posted on Forge's bus for each ore registered. */
    public static class OreRegisterEvent extends net.minecraftforge.event.Event {
        public final String Name;
        public final ItemStack Ore;

        public OreRegisterEvent(String name, ItemStack ore) {
            Name = name;
            Ore = ore;
        }
    }
}
