// Stand-in for Minecraft's WeightedRandomChestContent: a stack that loot chests may hold.
package net.minecraft.util;

import net.minecraft.item.ItemStack;

public class WeightedRandomChestContent {
    /** theItemId, theMinimumChanceToGenerateItem, theMaximumChanceToGenerateItem, itemWeight */
    public final ItemStack field_76297_b;
    public final int field_76295_d, field_76296_e, field_76292_a;

    public WeightedRandomChestContent(ItemStack stack, int min, int max, int weight) {
        field_76297_b = stack;
        field_76295_d = min;
        field_76296_e = max;
        field_76292_a = weight;
    }
}
