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
        // Minecraft's count also takes in the four armor slots, 40 in all.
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

    /** currentItem */
    public int c;

    /** getCurrentItem */
    public wm h() {
        return a[c];
    }

    /** addItemStackToInventory: fills like stacks up to the item's stack size, then empty slots; false when some is left. */
    public boolean a(wm stack) {
        int max = Math.min(d(), stack.e());
        for (int i = 0; i < a.length && stack.a > 0; i++) {
            wm s = a[i];
            if (s != null && s.c == stack.c && s.k() == stack.k() && s.a < max) {
                int n = Math.min(stack.a, max - s.a);
                s.a += n;
                stack.a -= n;
            }
        }
        for (int i = 0; i < a.length && stack.a > 0; i++) {
            if (a[i] == null) {
                a[i] = stack.m();
                stack.a = 0;
            }
        }
        return stack.a == 0;
    }
}
