// Stand-in for Minecraft's Slot (obfuscated name ul): only what the mods use.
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
}
