// Stand-in for Minecraft's CraftingManager: the list of crafting recipes, which can be asked what a grid makes.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * No repair of two damaged items comes first here, unlike the game's.
 */
public class CraftingManager {
    private static final CraftingManager INSTANCE = new CraftingManager();
    private final List recipes = new ArrayList();

    /** getInstance */
    public static CraftingManager func_77594_a() {
        return INSTANCE;
    }

    /** getRecipeList */
    public List func_77592_b() {
        return recipes;
    }

    /** Host: what the crafting grid (its stacks, nulls for empty slots) makes by a shapeless ore recipe (the only kind looked at), or null. */
    public ItemStack findMatchingRecipe(ItemStack... grid) {
        for (Object r : recipes) {
            if (r instanceof ShapelessOreRecipe && ((ShapelessOreRecipe) r).matches(grid)) return ((ShapelessOreRecipe) r).getRecipeOutput().func_77946_l();
        }
        return null;
    }

    /** findMatchingRecipe: the result of the first recipe that matches, or null */
    public ItemStack func_82787_a(InventoryCrafting inv, World world) {
        for (Object r : recipes)
            if (r instanceof IRecipe && ((IRecipe) r).func_77569_a(inv, world)) return ((IRecipe) r).func_77572_b(inv);
        return null;
    }
}
