// Stand-in for Forge's OreDictionary: ore names and the stacks registered under them.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;

public class OreDictionary {
    public static final int WILDCARD_VALUE = 32767;
    private static final Map<String, ArrayList<ItemStack>> ores = new LinkedHashMap<String, ArrayList<ItemStack>>();

    public static void registerOre(String name, ItemStack ore) {
        getOres(name).add(ore.func_77946_l());
    }

    public static ArrayList<ItemStack> getOres(String name) {
        ArrayList<ItemStack> l = ores.get(name);
        if (l == null) ores.put(name, l = new ArrayList<ItemStack>());
        return l;
    }

    /** The id (order of first use) of the first name the stack is registered under; -1 for none. */
    public static int getOreID(ItemStack is) {
        int id = 0;
        for (ArrayList<ItemStack> l : ores.values()) {
            for (ItemStack o : l)
                if (o.field_77993_c == is.field_77993_c && (o.func_77960_j() == WILDCARD_VALUE || o.func_77960_j() == is.func_77960_j())) return id;
            id++;
        }
        return -1;
    }
}
