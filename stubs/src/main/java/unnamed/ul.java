// Stand-in for Minecraft's Slot (obfuscated name ul): one slot of an inventory in a container.
package unnamed;

public class ul {
    /** inventory */
    public final lt f;
    private final int index;
    /** where the screen draws it */
    public final int x, y;

    public ul(lt inventory, int index, int x, int y) {
        this.f = inventory;
        this.index = index;
        this.x = x;
        this.y = y;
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

    /** getSlotStackLimit */
    public int a() {
        return f.d();
    }
}
