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

    public wm a(int slot, int amount) {
        wm stack = a[slot];
        if (stack == null) return null;
        if (stack.a <= amount) {
            a[slot] = null;
            return stack;
        }
        return stack.a(amount);
    }

    public wm b(int slot) {
        wm stack = a[slot];
        a[slot] = null;
        return stack;
    }

    public void a(int slot, wm stack) {
        a[slot] = stack;
    }

    public int d() {
        return 64;
    }

    public boolean a(sq player) {
        return true;
    }

    public void f() {
    }

    public void g() {
    }

    public String b() {
        return "container.inventory";
    }

    public boolean c() {
        return false;
    }

    public boolean b(int slot, wm stack) {
        return true;
    }

    public void k_() {
    }
}
