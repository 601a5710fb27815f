// Stand-in for MineFantasy's special bloomery recipe: only what the mods use.
package minefantasy.api.forge;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class SpecialBloomRecipe {
    /** Recipes with one input, and with two. */
    public static List<SpecialBloomRecipe> recipeList = new ArrayList<SpecialBloomRecipe>();
    public static List<SpecialBloomRecipe> duelRecipeList = new ArrayList<SpecialBloomRecipe>();

    public ItemStack input1;
    public ItemStack input2;
    public ItemStack result;

    public SpecialBloomRecipe(ItemStack input1, ItemStack input2, ItemStack result) {
        this.input1 = input1;
        this.input2 = input2;
        this.result = result;
    }

    public static void add(SpecialBloomRecipe recipe) {
        (recipe.input2 == null ? recipeList : duelRecipeList).add(recipe);
    }
}
