// Stand-in for MineFantasy's bloomery recipe: only what the mods use.
package minefantasy.api.forge;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Loader;
import net.minecraft.item.ItemStack;

public class BloomRecipe {
    /** Recipes with one input, and with two. */
    public static List<BloomRecipe> recipeList = new ArrayList<BloomRecipe>();
    public static List<BloomRecipe> duelRecipeList = new ArrayList<BloomRecipe>();

    public ItemStack input1;
    public ItemStack input2;
    public ItemStack result;

    public BloomRecipe(ItemStack input1, ItemStack input2, ItemStack result) {
        this.input1 = input1;
        this.input2 = input2;
        this.result = result;
    }

    public static void add(BloomRecipe recipe) {
        (recipe.input2 == null ? recipeList : duelRecipeList).add(recipe);
        Loader.record("bloom recipe", recipe.input1 + (recipe.input2 == null ? "" : " + " + recipe.input2) + " -> " + recipe.result);
    }
}
