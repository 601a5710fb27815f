// Stand-in for Mekanism's crusher recipe list: only what the mods use.
package mekanism.api;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Loader;
import net.minecraft.item.ItemStack;

public class CrusherRecipes {
    /** input, output pairs */
    public static final List<ItemStack[]> recipes = new ArrayList<ItemStack[]>();

    public static void addRecipe(ItemStack input, ItemStack output) {
        recipes.add(new ItemStack[] { input, output });
        Loader.record("Mekanism crusher", input + " -> " + output);
    }
}
