// Stand-in for Minecraft's Container: only what the mods use.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;

public abstract class Container {
    /** inventorySlots */
    public List<Slot> field_75151_b = new ArrayList<Slot>();

    /** canInteractWith */
    public abstract boolean func_75145_c(EntityPlayer player);

    /** onCraftMatrixChanged */
    public void func_75130_a(IInventory inv) {
    }

    /** addSlotToContainer */
    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    /** getSlot */
    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    /** putStackInSlot */
    public void func_75141_a(int index, net.minecraft.item.ItemStack stack) {
        func_75139_a(index).func_75215_d(stack);
    }

    /** detectAndSendChanges: the stand-in has no client to send to. */
    public void func_75142_b() {
    }

    /** setPlayerIsPresent */
    public void func_75128_a(EntityPlayer player, boolean present) {
    }

    /** onCraftGuiClosed */
    public void func_75134_a(EntityPlayer player) {
    }

    /** transferStackInSlot: the shift-click on a slot; moves nothing unless the container says how. */
    public net.minecraft.item.ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    /** slotClick: shift-click (shift 1) transfers; a click takes the slot's stack onto the cursor
     *  (half with the right button), or puts the cursor stack in (one with the right button) if the slot takes it. */
    public net.minecraft.item.ItemStack func_75144_a(int index, int button, int shift, EntityPlayer player) {
        // An index outside the slots, such as -999, drops nothing here; Minecraft drops the cursor
        // stack.
        if (index < 0 || index >= field_75151_b.size()) return null;
        if (shift == 1) return func_82846_b(player, index);
        Slot slot = func_75139_a(index);
        net.minecraft.item.ItemStack held = player.field_71071_by.func_70445_o(), in = slot.func_75211_c();
        if (held == null) {
            if (in == null || !slot.func_82869_a(player)) return null;
            net.minecraft.item.ItemStack taken = slot.func_75209_a(button == 0 ? in.field_77994_a : (in.field_77994_a + 1) / 2);
            player.field_71071_by.func_70437_b(taken);
            if (taken != null) slot.func_82870_a(player, taken);
            return taken;
        }
        if (!slot.func_75214_a(held)) return null;
        int room = Math.min(slot.func_75219_a(), held.func_77976_d()) - (in == null ? 0 : in.field_77994_a);
        // A different cursor stack is not swapped with the slot's stack, as Minecraft does;
        // nothing moves.
        if (in != null && !(in.func_77969_a(held) && net.minecraft.item.ItemStack.func_77970_a(in, held))) return null;
        int n = Math.min(room, button == 0 ? held.field_77994_a : 1);
        if (n <= 0) return null;
        net.minecraft.item.ItemStack put = held.func_77979_a(n);
        if (in != null) put.field_77994_a += in.field_77994_a;
        slot.func_75215_d(put);
        if (held.field_77994_a <= 0) player.field_71071_by.func_70437_b(null);
        return put;
    }

    /** mergeItemStack: fills like stacks in [start, end) first, then empty slots that take it; true if any moved. */
    protected boolean func_75135_a(net.minecraft.item.ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && stack.field_77994_a > 0; pass++) {
            for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
                Slot slot = func_75139_a(reverse ? end - 1 - n : start + n);
                net.minecraft.item.ItemStack in = slot.func_75211_c();
                int max = Math.min(slot.func_75219_a(), stack.func_77976_d());
                if (pass == 0 && in != null && in.func_77969_a(stack) && net.minecraft.item.ItemStack.func_77970_a(in, stack)) {
                    int add = Math.min(stack.field_77994_a, max - in.field_77994_a);
                    if (add <= 0) continue;
                    in.field_77994_a += add;
                    stack.field_77994_a -= add;
                    slot.func_75218_e();
                    moved = true;
                } else if (pass == 1 && in == null && slot.func_75214_a(stack)) {
                    slot.func_75215_d(stack.func_77979_a(Math.min(stack.field_77994_a, max)));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
