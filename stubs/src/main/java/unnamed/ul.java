// Stand-in for Minecraft's Slot (obfuscated name ul): one slot of an inventory at a screen position.
package unnamed;

public class ul {
    /** inventory */
    public final lt f;
    private final int index;
    /** xDisplayPosition, yDisplayPosition */
    public int h, i;

    public ul(lt inventory, int index, int x, int y) {
        this.f = inventory;
        this.index = index;
        this.h = x;
        this.i = y;
    }

    /** getStack */
    public wm c() {
        return f.a(index);
    }

    /** getHasStack */
    public boolean d() {
        return c() != null;
    }

    /** putStack */
    public void c(wm stack) {
        f.a(index, stack);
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
