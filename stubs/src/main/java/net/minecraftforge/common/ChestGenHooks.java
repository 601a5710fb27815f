// Stand-in for Forge's ChestGenHooks: the loot of each kind of generated chest, by name.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import net.minecraft.util.WeightedRandomChestContent;

/**
 * Keeps only the loot list, with none of Forge's minimum and maximum item counts per chest.
 */
public class ChestGenHooks {
    private static final Map<String, ChestGenHooks> chests = new HashMap<String, ChestGenHooks>();
    public final String category;
    public final List<WeightedRandomChestContent> contents = new ArrayList<WeightedRandomChestContent>();

    ChestGenHooks(String category) {
        this.category = category;
    }

    public static ChestGenHooks getInfo(String category) {
        if (!chests.containsKey(category)) chests.put(category, new ChestGenHooks(category));
        return chests.get(category);
    }

    public void addItem(WeightedRandomChestContent item) {
        contents.add(item);
        Loader.record("chest loot", category + ": " + item.field_76297_b);
    }
}
