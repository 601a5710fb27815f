// Stand-in for Minecraft's InventoryCraftResult: one slot; the slot index is ignored.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryCraftResult implements IInventory {
    private ItemStack result;

    public int func_70302_i_() { return 1; }

    public ItemStack func_70301_a(int slot) { return result; }

    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack is = result;
        result = null;
        return is;
    }

    public ItemStack func_70304_b(int slot) { return func_70298_a(slot, 0); }

    public void func_70299_a(int slot, ItemStack stack) { result = stack; }

    public String func_70303_b() { return "Result"; }

    public int func_70297_j_() { return 64; }

    public void func_70296_d() { }

    public boolean func_70300_a(EntityPlayer player) { return true; }

    public void func_70295_k_() { }

    public void func_70305_f() { }
}
