// Stand-in for NEI's IUsageHandler: only what the mods use.
package codechicken.nei.recipe;

public interface IUsageHandler {
    /** A new handler holding the usages for the given id ("item" with a stack, or a transfer rectangle's id). */
    IUsageHandler getUsageHandler(String inputId, Object... ingredients);

    int numRecipes();

    String getRecipeName();
}
