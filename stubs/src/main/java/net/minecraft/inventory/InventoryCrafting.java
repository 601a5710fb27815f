// Stand-in for Minecraft's InventoryCrafting: a crafting grid that tells its container of changes.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryCrafting implements IInventory {
    private final ItemStack[] stacks;
    private final Container container;

    public InventoryCrafting(Container c, int width, int height) {
        container = c;
        stacks = new ItemStack[width * height];
        field_70464_b = width;
    }

    public int func_70302_i_() { return stacks.length; }

    public ItemStack func_70301_a(int slot) { return slot < stacks.length ? stacks[slot] : null; }

    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack is = stacks[slot];
        if (is == null) return null;
        ItemStack out = amount >= is.field_77994_a ? is : is.func_77979_a(amount);
        if (out == is) stacks[slot] = null;
        container.func_75130_a(this);
        return out;
    }

    /**
     * Always null and the slot keeps its stack, unlike Minecraft's crafting grid, which hands back
     * the slot's stack and empties the slot when the GUI closes.
     */
    public ItemStack func_70304_b(int slot) { return null; }

    public void func_70299_a(int slot, ItemStack stack) {
        stacks[slot] = stack;
        container.func_75130_a(this);
    }

    public String func_70303_b() { return "container.crafting"; }

    public int func_70297_j_() { return 64; }

    public void func_70296_d() { }

    public boolean func_70300_a(EntityPlayer player) { return true; }

    public void func_70295_k_() { }

    public void func_70305_f() { }

    /** inventoryWidth */
    public final int field_70464_b;

    /** getStackInRowAndColumn */
    public ItemStack func_70463_b(int x, int y) {
        return x >= 0 && x < field_70464_b ? func_70301_a(x + y * field_70464_b) : null;
    }
}
