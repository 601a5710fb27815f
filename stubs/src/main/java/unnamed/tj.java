// Stand-in for Minecraft's Container (obfuscated name tj): its slots, the slot merge that
// shift-click uses, and the comparator reading of an inventory.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class tj {
    /** inventorySlots */
    public List<ul> c = new ArrayList<ul>();

    /** addSlotToContainer */
    protected ul a(ul slot) {
        c.add(slot);
        return slot;
    }

    /** canInteractWith */
    public boolean a(sq player) {
        return true;
    }

    /** transferStackInSlot: the shift-click on a slot. */
    public wm b(sq player, int index) {
        return null;
    }

    /** mergeItemStack: fills like stacks in [start, end) first, then the first empty slot. */
    protected boolean a(wm stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && stack.a > 0; pass++) {
            for (int n = 0; n < end - start && stack.a > 0; n++) {
                ul slot = c.get(reverse ? end - 1 - n : start + n);
                wm in = slot.c();
                if (pass == 0 && in != null && in.c == stack.c && in.k() == stack.k()) {
                    // Minecraft caps at the stack's own max size and also requires equal tags.
                    int add = Math.min(stack.a, Math.min(64, slot.a()) - in.a);
                    if (add <= 0) continue;
                    in.a += add;
                    stack.a -= add;
                } else if (pass == 1 && in == null) {
                    slot.c(stack.m());
                    stack.a = 0;
                } else continue;
                slot.e();
                moved = true;
            }
        }
        return moved;
    }

    /** calcRedstoneFromInventory: 0 when empty, else 1 plus 14 times how full it is. */
    public static int b(lt inv) {
        if (inv == null) return 0;
        float full = 0;
        boolean any = false;
        for (int i = 0; i < inv.j_(); i++) {
            wm stack = inv.a(i);
            if (stack == null) continue;
            // Minecraft divides by the stack's own max size, not by 64.
            full += stack.a / (float) Math.min(inv.d(), 64);
            any = true;
        }
        return (int) (full / inv.j_() * 14) + (any ? 1 : 0);
    }

    /** crafters */
    protected List e = new ArrayList();

    /** addCraftingToCrafters */
    public void a(tp crafter) {
        e.add(crafter);
    }

    /** detectAndSendChanges: slot contents are shared in this process, so nothing is sent. */
    public void b() {
    }

    /** updateProgressBar */
    public void b(int id, int value) {
    }
}
