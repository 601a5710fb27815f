// Stand-in for Minecraft's FurnaceRecipes: smelting results by input item and damage (Forge's metadata form).
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
    /** results by "id:damage" */
    public final Map<String, ItemStack> results = new LinkedHashMap<String, ItemStack>();

    /** smelting */
    public static FurnaceRecipes func_77602_a() {
        return INSTANCE;
    }

    /** Forge: smelting of one damage value of an item */
    public void addSmelting(int id, int damage, ItemStack output, float xp) {
        results.put(id + ":" + damage, output);
        Loader.record("smelting", id + ":" + damage + " -> " + output);
    }

    /** Forge: what the stack smelts into, or null */
    public ItemStack getSmeltingResult(ItemStack in) {
        return in == null ? null : results.get(in.field_77993_c + ":" + in.func_77960_j());
    }
}
