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

    /** fishRaw */
    public static final wk aV = new wk(93);
}
