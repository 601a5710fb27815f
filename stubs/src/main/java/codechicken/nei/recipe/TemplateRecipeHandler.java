// Stand-in for NEI's TemplateRecipeHandler: only what the mods use. Draws nothing.
package codechicken.nei.recipe;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.forge.GuiContainerManager;
import net.minecraft.item.ItemStack;

public abstract class TemplateRecipeHandler implements ICraftingHandler, IUsageHandler {
    /** One recipe laid out on a page. */
    public abstract class CachedRecipe {
        public abstract PositionedStack getResult();

        public PositionedStack getIngredient() {
            return null;
        }

        public ArrayList<PositionedStack> getIngredients() {
            return listOf(getIngredient());
        }

        public PositionedStack getOtherStack() {
            return null;
        }

        public ArrayList<PositionedStack> getOtherStacks() {
            return listOf(getOtherStack());
        }

        /** Shows permutation number cycle of every slot. */
        public ArrayList<PositionedStack> getCycledIngredients(int cycle, ArrayList<PositionedStack> ingredients) {
            for (PositionedStack stack : ingredients) stack.setPermutationToRender(cycle % stack.items.length);
            return ingredients;
        }

        public boolean contains(Collection<PositionedStack> ingredients, ItemStack ingredient) {
            for (PositionedStack stack : ingredients)
                for (ItemStack item : stack.items) if (NEIServerUtils.areStacksSameTypeCrafting(item, ingredient)) return true;
            return false;
        }

        /** Shows the given ingredient in every slot that can hold it. */
        public void setIngredientPermutation(Collection<PositionedStack> ingredients, ItemStack ingredient) {
            for (PositionedStack stack : ingredients)
                for (int i = 0; i < stack.items.length; i++)
                    if (NEIServerUtils.areStacksSameTypeCrafting(stack.items[i], ingredient)) stack.setPermutationToRender(i);
        }

        private ArrayList<PositionedStack> listOf(PositionedStack stack) {
            ArrayList<PositionedStack> list = new ArrayList<PositionedStack>();
            if (stack != null) list.add(stack);
            return list;
        }
    }

    /** A clickable area of a page: a click looks up recipes (left) or usages (right) under its id. */
    public static class RecipeTransferRect {
        public Rectangle rect;
        public String outputId;
        public Object[] results;

        public RecipeTransferRect(Rectangle rect, String outputId, Object... results) {
            this.rect = rect;
            this.outputId = outputId;
            this.results = results;
        }
    }

    public ArrayList<CachedRecipe> arecipes = new ArrayList<CachedRecipe>();
    public LinkedList<RecipeTransferRect> transferRects = new LinkedList<RecipeTransferRect>();
    public int cycleticks;

    public TemplateRecipeHandler() {
        loadTransferRects();
    }

    public void loadTransferRects() {
    }

    public abstract String getGuiTexture();

    public int recipiesPerPage() {
        return 2;
    }

    public void drawExtras(GuiContainerManager gui, int recipe) {
    }

    public void drawProgressBar(GuiContainerManager gui, int x, int y, int tx, int ty, int w, int h, int ticks, int direction) {
    }

    /** Id "item" looks up the recipes making results[0]. */
    public void loadCraftingRecipes(String outputId, Object... results) {
        if (outputId.equals("item")) loadCraftingRecipes((ItemStack) results[0]);
    }

    public void loadCraftingRecipes(ItemStack result) {
    }

    /** Id "item" looks up the recipes using ingredients[0]. */
    public void loadUsageRecipes(String inputId, Object... ingredients) {
        if (inputId.equals("item")) loadUsageRecipes((ItemStack) ingredients[0]);
    }

    public void loadUsageRecipes(ItemStack ingredient) {
    }

    public int numRecipes() {
        return arecipes.size();
    }

    public TemplateRecipeHandler newInstance() {
        try {
            return getClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public ICraftingHandler getRecipeHandler(String outputId, Object... results) {
        TemplateRecipeHandler handler = newInstance();
        handler.loadCraftingRecipes(outputId, results);
        return handler;
    }

    public IUsageHandler getUsageHandler(String inputId, Object... ingredients) {
        TemplateRecipeHandler handler = newInstance();
        handler.loadUsageRecipes(inputId, ingredients);
        return handler;
    }
}
