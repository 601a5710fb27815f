// Stand-in for Minecraft's InventoryPlayer (obfuscated name so): the 36 slots of a player, the
// hotbar first (0 to 8).
package unnamed;

public class so implements lt {
    /** mainInventory */
    public wm[] a = new wm[36];
    /** player */
    public sq d;

    public so(sq player) {
        d = player;
    }

    public int j_() {
        return a.length;
    }

    public wm a(int slot) {
        return a[slot];
    }

    public void a(int slot, wm stack) {
        a[slot] = stack;
    }

    public int d() {
        return 64;
    }

    public String b() {
        return "container.inventory";
    }

    public void k_() {
    }
}
