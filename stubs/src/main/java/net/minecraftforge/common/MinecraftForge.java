// Stand-in for Forge's MinecraftForge: the event bus and the grass drop and bone meal plant lists.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Loader;
import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
    /** seeds that tall grass may drop, and plants bone meal may grow on grass: {thing, weight} */
    public static final List<Object[]> grassSeeds = new ArrayList<Object[]>(), grassPlants = new ArrayList<Object[]>();

    public static void addGrassSeed(ItemStack seed, int weight) {
        grassSeeds.add(new Object[] { seed, weight });
        Loader.record("grass seed", seed.toString());
    }

    public static void addGrassPlant(Block block, int metadata, int weight) {
        grassPlants.add(new Object[] { new ItemStack(block, 1, metadata), weight });
        Loader.record("grass plant", block.func_71917_a());
    }

    /** harvest levels: "block id:meta" -> {tool class, level} */
    public static final java.util.Map<String, Object[]> harvestLevels = new java.util.LinkedHashMap<String, Object[]>();

    public static void setBlockHarvestLevel(Block block, int metadata, String toolClass, int level) {
        // Only kept here; in Forge the level decides which tools harvest the block.
        harvestLevels.put(block.field_71990_ca + ":" + metadata, new Object[] { toolClass, level });
        Loader.record("harvest level", block.field_71990_ca + ":" + metadata + " " + toolClass + " " + level);
    }
}
