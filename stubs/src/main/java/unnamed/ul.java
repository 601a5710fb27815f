// Stand-in for Minecraft's Slot (obfuscated name ul): one slot of an inventory in a container.
package unnamed;

public class ul {
    /** inventory */
    public final lt f;
    private final int slotIndex;
    /** xDisplayPosition, yDisplayPosition */
    public int h, i;

    public ul(lt inventory, int slotIndex, int x, int y) {
        this.f = inventory;
        this.slotIndex = slotIndex;
        this.h = x;
        this.i = y;
    }

    /** getSlotStackLimit */
    public int a() {
        return f.d();
    }

    /** isItemValid */
    public boolean a(wm stack) {
        return true;
    }

    /** getStack */
    public wm c() {
        return f.a(slotIndex);
    }

    /** getHasStack */
    public boolean d() {
        return c() != null;
    }

    /** putStack */
    public void c(wm stack) {
        f.a(slotIndex, stack);
        e();
    }

    /** onSlotChanged */
    public void e() {
        f.k_();
    }

    /** onPickupFromSlot */
    public void a(sq player, wm stack) {
        e();
    }
}
