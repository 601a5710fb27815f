// Stand-in for Minecraft's FurnaceRecipes: smelting results by input item and damage (Forge's metadata form).
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
    /** results by "id:damage", or by "id" for every damage (the game's own smelting list) */
    public final Map<String, ItemStack> results = new LinkedHashMap<String, ItemStack>();

    /** smelting */
    public static FurnaceRecipes func_77602_a() {
        return INSTANCE;
    }

    /** Forge: smelting of one damage value of an item */
    public void addSmelting(int id, int damage, ItemStack output, float xp) {
        // The xp is ignored here; Forge keeps it per id and damage.
        results.put(id + ":" + damage, output);
        Loader.record("smelting", id + ":" + damage + " -> " + output);
    }

    /** Forge: what the stack smelts into (its damage's result, else its item's), or null */
    public ItemStack getSmeltingResult(ItemStack in) {
        if (in == null) return null;
        ItemStack out = results.get(in.field_77993_c + ":" + in.func_77960_j());
        return out != null ? out : results.get(String.valueOf(in.field_77993_c));
    }
}
