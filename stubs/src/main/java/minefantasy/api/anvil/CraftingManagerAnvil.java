// Stand-in for MineFantasy's anvil crafting manager: only what the mods use.
package minefantasy.api.anvil;

import java.util.ArrayList;
import java.util.List;

public class CraftingManagerAnvil {
    private static final CraftingManagerAnvil instance = new CraftingManagerAnvil();

    /** Shaped and shapeless anvil recipes, in one list. */
    private final List<Object> recipes = new ArrayList<Object>();

    public static CraftingManagerAnvil getInstance() {
        return instance;
    }

    public List<Object> getRecipeList() {
        return recipes;
    }
}
