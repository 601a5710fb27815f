// Stand-in for NEI's API, with the host's recipe and usage lookups: only what the mods use.
package codechicken.nei.api;

import java.util.ArrayList;
import java.util.List;

import codechicken.nei.recipe.ICraftingHandler;
import codechicken.nei.recipe.IUsageHandler;
import cpw.mods.fml.common.Loader;

public class API {
    /** The registered handlers, one per class. */
    public static final List<ICraftingHandler> recipeHandlers = new ArrayList<ICraftingHandler>();
    public static final List<IUsageHandler> usageHandlers = new ArrayList<IUsageHandler>();

    public static void registerRecipeHandler(ICraftingHandler handler) {
        if (register(recipeHandlers, handler)) Loader.record("recipe handler", handler.getClass().getSimpleName());
    }

    public static void registerUsageHandler(IUsageHandler handler) {
        if (register(usageHandlers, handler)) Loader.record("usage handler", handler.getClass().getSimpleName());
    }

    private static <T> boolean register(List<T> handlers, T handler) {
        for (T h : handlers) if (h.getClass() == handler.getClass()) return false;
        return handlers.add(handler);
    }

    /** Host: the recipe screen (R over a stack: id "item"; left click on a transfer rectangle: its id and results); the tabs with recipes. */
    public static List<ICraftingHandler> openRecipes(String outputId, Object... results) {
        List<ICraftingHandler> tabs = new ArrayList<ICraftingHandler>();
        for (ICraftingHandler h : recipeHandlers) {
            ICraftingHandler tab = h.getRecipeHandler(outputId, results);
            if (tab.numRecipes() > 0) tabs.add(tab);
        }
        return tabs;
    }

    /** Host: the usage screen (U over a stack: id "item"; right click on a transfer rectangle: its id and results). */
    public static List<IUsageHandler> openUsages(String inputId, Object... ingredients) {
        List<IUsageHandler> tabs = new ArrayList<IUsageHandler>();
        for (IUsageHandler h : usageHandlers) {
            IUsageHandler tab = h.getUsageHandler(inputId, ingredients);
            if (tab.numRecipes() > 0) tabs.add(tab);
        }
        return tabs;
    }
}
