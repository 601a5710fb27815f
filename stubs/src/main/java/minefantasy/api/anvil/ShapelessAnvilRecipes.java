// Stand-in for MineFantasy's shapeless anvil recipe: only what the mods use. Callers read the
// fields by declaration index, so their order must stay.
package minefantasy.api.anvil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class ShapelessAnvilRecipes {
    private ItemStack recipeOutput;
    private ArrayList<ItemStack> recipeItems;
    private int hammerType;
    private int anvil;

    public ShapelessAnvilRecipes(ItemStack output, List<ItemStack> items, int hammerType, int anvil) {
        this.recipeOutput = output;
        this.recipeItems = new ArrayList<ItemStack>(items);
        this.hammerType = hammerType;
        this.anvil = anvil;
    }

    public ItemStack getRecipeOutput() {
        return recipeOutput;
    }

    public int getAnvil() {
        return anvil;
    }
}
