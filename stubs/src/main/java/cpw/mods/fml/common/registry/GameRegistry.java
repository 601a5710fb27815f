// Stand-in for FML's GameRegistry: keeps what the mods register so that the host and tests can see it.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.Loader;

public class GameRegistry {
    /** tile entity classes by their save id */
    public static final Map<String, Class<?>> tileEntities = new LinkedHashMap<String, Class<?>>();

    public static void registerTileEntity(Class<?> tileEntityClass, String id) {
        tileEntities.put(id, tileEntityClass);
        Loader.record("tile entity", id);
    }

    /** the blocks registered, by name */
    public static final Map<String, unnamed.apa> blocks = new LinkedHashMap<String, unnamed.apa>();

    public static void registerBlock(unnamed.apa block, String name) {
        blocks.put(name, block);
        Loader.record("block", name + " #" + block.cz);
    }

    public static void registerBlock(net.minecraft.block.Block block, String name) {
        Loader.record("block", name + " #" + block.field_71990_ca);
    }

    public static final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();

    /** A shaped recipe: rows of letters, then each letter with its block, item or stack. */
    public static ShapedRecipe addRecipe(unnamed.wm output, Object... params) {
        List<String> rows = new ArrayList<String>();
        int i = 0;
        while (params[i] instanceof String) rows.add((String) params[i++]);
        Map<Character, unnamed.wm> keys = new HashMap<Character, unnamed.wm>();
        for (; i + 1 < params.length; i += 2) {
            Object o = params[i + 1];
            keys.put((Character) params[i], o instanceof unnamed.apa ? new unnamed.wm((unnamed.apa) o)
                    : o instanceof unnamed.wk ? new unnamed.wm((unnamed.wk) o) : (unnamed.wm) o);
        }
        ShapedRecipe r = new ShapedRecipe(output, rows.get(0).length(), rows.size());
        for (int n = 0; n < r.items.length; n++) r.items[n] = keys.get(rows.get(n / r.width).charAt(n % r.width));
        recipes.add(r);
        Loader.record("recipe", output.a + " x " + output.c + " (" + r.width + "x" + r.height + ")");
        return r;
    }

    public static class ShapedRecipe {
        public final unnamed.wm output;
        public final int width, height;
        /** the grid, row by row; null where empty */
        public final unnamed.wm[] items;

        ShapedRecipe(unnamed.wm output, int width, int height) {
            this.output = output;
            this.width = width;
            this.height = height;
            this.items = new unnamed.wm[width * height];
        }
    }
}
