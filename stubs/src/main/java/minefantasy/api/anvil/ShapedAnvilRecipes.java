// Stand-in for MineFantasy's shaped anvil recipe: only what the mods use. Callers read the fields by
// declaration index, so their order must stay.
package minefantasy.api.anvil;

import net.minecraft.item.ItemStack;

public class ShapedAnvilRecipes {
    private int recipeWidth;
    private int hammerType;
    private int recipeHeight;
    private int anvil;
    /** Row-major, width * height; null is an empty cell. */
    private ItemStack[] recipeItems;
    private ItemStack recipeOutput;

    public ShapedAnvilRecipes(int width, int height, ItemStack[] items, ItemStack output, int hammerType, int anvil) {
        this.recipeWidth = width;
        this.hammerType = hammerType;
        this.recipeHeight = height;
        this.anvil = anvil;
        this.recipeItems = items;
        this.recipeOutput = output;
    }

    public int getAnvil() {
        return anvil;
    }
}
