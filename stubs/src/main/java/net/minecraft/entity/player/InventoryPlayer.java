// Stand-in for Minecraft's InventoryPlayer: the player's 36 slots and the held one.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer implements net.minecraft.inventory.IInventory {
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

    /** player */
    public EntityPlayer field_70458_d;
    /** the stack on the cursor */
    private ItemStack held;

    /** getCurrentItem */
    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
    }

    /** getItemStack: the stack on the cursor */
    public ItemStack func_70445_o() {
        return held;
    }

    /** setItemStack */
    public void func_70437_b(ItemStack stack) {
        held = stack;
    }

    /**
     * Minecraft also counts the four armor slots here and gives 40, while this stub has no armor
     * and gives 36.
     */
    public int func_70302_i_() { return field_70462_a.length; }

    public ItemStack func_70301_a(int slot) { return field_70462_a[slot]; }

    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack is = field_70462_a[slot];
        if (is == null) return null;
        if (amount >= is.field_77994_a) field_70462_a[slot] = null;
        return amount >= is.field_77994_a ? is : is.func_77979_a(amount);
    }

    /**
     * Minecraft returns the slot's stack and empties the slot, while this stub always gives null
     * and leaves the slot as it is.
     */
    public ItemStack func_70304_b(int slot) { return null; }

    public void func_70299_a(int slot, ItemStack stack) { field_70462_a[slot] = stack; }

    public String func_70303_b() { return "container.inventory"; }

    public int func_70297_j_() { return 64; }

    public void func_70296_d() { }

    public boolean func_70300_a(EntityPlayer player) { return true; }

    public void func_70295_k_() { }

    public void func_70305_f() { }
}
