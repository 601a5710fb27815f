// Stand-in for Minecraft's TileEntityChest: a plain 27-slot chest.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * Keeps 27 slots; func_70304_b gives null and any player may use it, where the game returns the
 * stack and checks distance.
 */
public class TileEntityChest extends TileEntity implements IInventory {
    private final ItemStack[] slots = new ItemStack[27];

    public int func_70302_i_() {
        return slots.length;
    }

    public ItemStack func_70301_a(int slot) {
        return slots[slot];
    }

    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack s = slots[slot];
        if (s == null) return null;
        if (s.field_77994_a <= amount) {
            slots[slot] = null;
            return s;
        }
        return s.func_77979_a(amount);
    }

    public ItemStack func_70304_b(int slot) {
        return null;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        slots[slot] = stack;
    }

    public String func_70303_b() {
        return "container.chest";
    }

    public int func_70297_j_() {
        return 64;
    }

    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }
}
