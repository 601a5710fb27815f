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

    /** the blocks registered, by name */
    public static final Map<String, unnamed.apa> blocks = new LinkedHashMap<String, unnamed.apa>();

    public static void registerBlock(unnamed.apa block, String name) {
        blocks.put(name, block);
        Loader.record("block", name + " #" + block.cz);
    }

    public static void registerBlock(net.minecraft.block.Block block, String name) {
        Loader.record("block", name + " #" + block.field_71990_ca);
    }
}
