// Stand-in for FML's GameRegistry: keeps what the mods register so that the host and tests can see it.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;

public class GameRegistry {
    /** tile entity classes by their save id */
    public static final Map<String, Class<?>> tileEntities = new LinkedHashMap<String, Class<?>>();

    public static void registerTileEntity(Class<?> tileEntityClass, String id) {
        tileEntities.put(id, tileEntityClass);
        Loader.record("tile entity", id);
    }

    /** blocks by their registered name */
    public static final Map<String, Object> blocks = new LinkedHashMap<String, Object>();
    /** shaped recipes: the output, then the pattern rows and the letter-to-ingredient pairs */
    public static final java.util.List<Object[]> recipes = new java.util.ArrayList<Object[]>();

    public static void registerBlock(unnamed.apa block, String name) {
        blocks.put(name, block);
        Loader.record("block", name + " #" + block.cz);
    }

    public static void addRecipe(unnamed.wm output, Object... recipe) {
        Object[] r = new Object[recipe.length + 1];
        r[0] = output;
        System.arraycopy(recipe, 0, r, 1, recipe.length);
        recipes.add(r);
        Loader.record("recipe", output.c + " x" + output.a);
    }
}
