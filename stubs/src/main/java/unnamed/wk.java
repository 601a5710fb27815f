// Stand-in for Minecraft's Item (obfuscated name wk): only what the mods use.
package unnamed;

public class wk {
    /** itemsList */
    public static final wk[] f = new wk[32000];

    /** itemID */
    public final int cp;
    /** the creative tab */
    protected ve tab;

    public wk(int id) {
        this.cp = 256 + id;
        f[cp] = this;
    }

    /** setCreativeTab */
    public wk a(ve tab) {
        this.tab = tab;
        return this;
    }

    /** onItemUse */
    public boolean a(wm stack, sq player, aab world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** coal, porkRaw, porkCooked, fishRaw, fishCooked */
    public static final wk n = new wk(7), ao = new wk(63), ap = new wk(64), aV = new wk(93), aW = new wk(94);
}
