// Stand-in for FML's GameRegistry: keeps what the mods register so that the host and tests can see it.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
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
        tileEntities.put(id, tileEntityClass);
        Loader.record("tile entity", id);
    }

    /** smelting results by input item id, with their experience */
    public static final Map<Integer, Object[]> smelting = new LinkedHashMap<Integer, Object[]>();
    public static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();

    public static void addSmelting(int input, ItemStack output, float xp) {
        smelting.put(input, new Object[] { output, xp });
        Loader.record("smelting", input + " -> " + output);
    }

    public static void registerWorldGenerator(IWorldGenerator generator) {
        worldGenerators.add(generator);
        Loader.record("world generator", generator.getClass().getSimpleName());
    }

    /** Host: runs every world generator for a new chunk. */
    public static void generateWorld(int chunkX, int chunkZ, World world) {
        for (IWorldGenerator g : worldGenerators) g.generate(world.field_73012_v, chunkX, chunkZ, world, null, null);
    }

    /** the blocks registered, by name */
    public static final Map<String, unnamed.apa> blocks = new LinkedHashMap<String, unnamed.apa>();

    public static void registerBlock(unnamed.apa block, String name) {
        blocks.put(name, block);
        Loader.record("block", name + " #" + block.cz);
    }
}
