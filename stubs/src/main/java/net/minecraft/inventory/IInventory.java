// Stand-in for Minecraft's IInventory.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IInventory {
    /** getSizeInventory */
    int func_70302_i_();

    /** getStackInSlot */
    ItemStack func_70301_a(int slot);

    /** decrStackSize */
    ItemStack func_70298_a(int slot, int amount);

    /** getStackInSlotOnClosing */
    ItemStack func_70304_b(int slot);

    /** setInventorySlotContents */
    void func_70299_a(int slot, ItemStack stack);

    /** getInvName */
    String func_70303_b();

    /** getInventoryStackLimit */
    int func_70297_j_();

    /** onInventoryChanged */
    void func_70296_d();

    /** isUseableByPlayer */
    boolean func_70300_a(EntityPlayer player);

    /** openChest */
    void func_70295_k_();

    /** closeChest */
    void func_70305_f();

    /** isInvNameLocalized */
    default boolean func_94042_c() {
        return false;
    }

    /** isStackValidForSlot */
    default boolean func_94041_b(int slot, ItemStack stack) {
        // Any stack fits any slot unless overridden; Minecraft's interface gives this method no
        // default body.
        return true;
    }
}
