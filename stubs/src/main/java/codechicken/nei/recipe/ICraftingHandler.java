// Stand-in for NEI's ICraftingHandler: only what the mods use.
package codechicken.nei.recipe;

public interface ICraftingHandler {
    /** A new handler holding the recipes for the given id ("item" with a stack, or a transfer rectangle's id). */
    ICraftingHandler getRecipeHandler(String outputId, Object... results);

    int numRecipes();

    String getRecipeName();
}
