// Stand-in for FML's GameRegistry: keeps what the mods register so that the host and tests can see it.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.IWorldGenerator;
import cpw.mods.fml.common.Loader;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class GameRegistry {
    /** tile entity classes by their save id */
    public static final Map<String, Class<?>> tileEntities = new LinkedHashMap<String, Class<?>>();

    public static void registerTileEntity(Class<?> tileEntityClass, String id) {
        // A repeated id silently replaces the class here; the game throws on a duplicate id.
        tileEntities.put(id, tileEntityClass);
        Loader.record("tile entity", id);
    }

    /** smelting results by input item id, with their experience */
    public static final Map<Integer, Object[]> smelting = new LinkedHashMap<Integer, Object[]>();
    public static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();

    public static void addSmelting(int input, ItemStack output, float xp) {
        smelting.put(input, new Object[] { output, xp });
        net.minecraft.item.crafting.FurnaceRecipes.func_77602_a().results.put(String.valueOf(input), output);
        Loader.record("smelting", input + " -> " + output);
    }

    public static void registerWorldGenerator(IWorldGenerator generator) {
        worldGenerators.add(generator);
        Loader.record("world generator", generator.getClass().getSimpleName());
    }

    /** Host: runs every world generator for a new chunk. */
    public static void generateWorld(int chunkX, int chunkZ, World world) {
        // Both chunk providers are null here; FML passes the world's generator and provider.
        for (IWorldGenerator g : worldGenerators) g.generate(world.field_73012_v, chunkX, chunkZ, world, null, null);
    }

    /** the blocks registered, by name */
    public static final Map<String, unnamed.apa> blocks = new LinkedHashMap<String, unnamed.apa>();

    public static void registerBlock(unnamed.apa block, String name) {
        blocks.put(name, block);
        Loader.record("block", name + " #" + block.cz);
    }

    /** Registers the block with its item form, a plain ItemBlock. */
    public static void registerBlock(net.minecraft.block.Block block, String name) {
        registerBlock(block, net.minecraft.item.ItemBlock.class, name);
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

    /** Registers the block with its item, made from the item class (a constructor taking the item id, block id - 256). */
    public static void registerBlock(net.minecraft.block.Block block, Class<? extends net.minecraft.item.ItemBlock> itemClass, String name) {
        try {
            itemClass.getConstructor(int.class).newInstance(block.field_71990_ca - 256);
        } catch (Exception e) {
            throw new RuntimeException("Cannot make the item of block " + name, e);
        }
        Loader.record("block", name + " #" + block.field_71990_ca);
    }

    /** A shaped crafting recipe (Forge's ore recipe form) in the crafting manager's list. */
    public static void addRecipe(ItemStack output, Object... params) {
        // FML adds a vanilla shaped recipe here; this builds an ore recipe, so ore-name keys also
        // work.
        net.minecraft.item.crafting.CraftingManager.func_77594_a().func_77592_b().add(new net.minecraftforge.oredict.ShapedOreRecipe(output, params));
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        net.minecraft.item.crafting.CraftingManager.func_77594_a().func_77592_b().add(new net.minecraftforge.oredict.ShapelessOreRecipe(output, params));
    }

    /** onItemCrafted: tells the crafting handlers (none is registered in the stand-in) */
    public static void onItemCrafted(net.minecraft.entity.player.EntityPlayer player, ItemStack item, net.minecraft.inventory.IInventory craftMatrix) {
    }
}
