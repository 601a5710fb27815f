// Stand-in for MineFantasy's blast furnace recipes: only what the mods use.
package minefantasy.api.forge;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class BlastRecipes {
    public static List<BlastRecipes> recipeList = new ArrayList<BlastRecipes>();

    public ItemStack input;
    public ItemStack result;

    public BlastRecipes(ItemStack input, ItemStack result) {
        this.input = input;
        this.result = result;
    }

    public static void add(BlastRecipes recipe) {
        recipeList.add(recipe);
    }
}
