// Stand-in for Minecraft's Container (obfuscated name tj): slots, listeners and the shift-click merge.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class tj {
    /** inventorySlots */
    public List c = new ArrayList();
    /** crafters */
    protected List e = new ArrayList();

    /** addSlotToContainer */
    protected ul a(ul slot) {
        c.add(slot);
        return slot;
    }

    /** canInteractWith */
    public abstract boolean a(sq player);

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

    /** transferStackInSlot */
    public wm b(sq player, int slot) {
        return null;
    }

    /** mergeItemStack: into like stacks first, then the first empty slot, in [from, to) (or backwards). */
    protected boolean a(wm stack, int from, int to, boolean backwards) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && stack.a > 0; pass++) {
            for (int n = 0; n < to - from && stack.a > 0; n++) {
                ul slot = (ul) c.get(backwards ? to - 1 - n : from + n);
                wm s = slot.c();
                if (pass == 0 && s != null && s.c == stack.c && s.k() == stack.k() && s.a < slot.f.d()) {
                    int k = Math.min(stack.a, slot.f.d() - s.a);
                    s.a += k;
                    stack.a -= k;
                    slot.e();
                    moved = true;
                } else if (pass == 1 && s == null) {
                    slot.c(stack.m());
                    stack.a = 0;
                    moved = true;
                }
            }
        }
        return moved;
    }
}
