// Stand-in for Minecraft's Slot: one slot of an inventory, shown in a container.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    /** slotIndex (in the inventory), inventory, slotNumber (in the container), xDisplayPosition, yDisplayPosition */
    public final int field_75225_a;
    public final IInventory field_75224_c;
    public int field_75222_d;
    public int field_75223_e, field_75221_f;

    public Slot(IInventory inv, int index, int x, int y) {
        field_75224_c = inv;
        field_75225_a = index;
        field_75223_e = x;
        field_75221_f = y;
    }

    /** getStack */
    public ItemStack func_75211_c() {
        return field_75224_c.func_70301_a(field_75225_a);
    }

    /** getHasStack */
    public boolean func_75216_d() {
        return func_75211_c() != null;
    }

    /** putStack */
    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(field_75225_a, stack);
        func_75218_e();
    }

    /** onSlotChanged */
    public void func_75218_e() {
        field_75224_c.func_70296_d();
    }

    /** getSlotStackLimit */
    public int func_75219_a() {
        return field_75224_c.func_70297_j_();
    }

    /** decrStackSize */
    public ItemStack func_75209_a(int amount) {
        return field_75224_c.func_70298_a(field_75225_a, amount);
    }

    /** isItemValid */
    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    /** canTakeStack */
    public boolean func_82869_a(EntityPlayer player) {
        return true;
    }

    /** onPickupFromSlot */
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        func_75218_e();
    }
}
