// Stand-in for Minecraft's InventoryPlayer: the player's 36 slots and the held one.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    /** mainInventory */
    public ItemStack[] field_70462_a = new ItemStack[36];
    /** currentItem */
    public int field_70461_c;

    /** addItemStackToInventory: fills stacks of the same item, then empty slots; true when all went in. */
    public boolean func_70441_a(ItemStack stack) {
        for (int pass = 0; pass < 2 && stack.field_77994_a > 0; pass++) {
            for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
                ItemStack s = field_70462_a[i];
                if (pass == 1 && s == null) {
                    field_70462_a[i] = stack.func_77946_l();
                    stack.field_77994_a = 0;
                } else if (pass == 0 && s != null && s.func_77969_a(stack) && ItemStack.func_77970_a(s, stack)) {
                    int n = Math.min(stack.field_77994_a, s.func_77976_d() - s.field_77994_a);
                    s.field_77994_a += n;
                    stack.field_77994_a -= n;
                }
            }
        }
        return stack.field_77994_a == 0;
    }
}
