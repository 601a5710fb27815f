// Stand-in for Minecraft's Item (obfuscated name wk): only what the mods use.
package unnamed;

public class wk {
    /** itemsList */
    public static final wk[] f = new wk[32000];

    /** itemID */
    public final int cp;
    /** the creative tab */
    protected ve tab;
    /** maxStackSize */
    protected int cq = 64;

    public wk(int id) {
        this.cp = 256 + id;
        f[cp] = this;
        if (!getClass().getName().startsWith("unnamed.")) cpw.mods.fml.common.Loader.record("item", getClass().getSimpleName() + " #" + cp);
    }

    /** setCreativeTab */
    public wk a(ve tab) {
        this.tab = tab;
        return this;
    }

    /** setMaxStackSize */
    public wk d(int size) {
        this.cq = size;
        return this;
    }

    /** onItemUse */
    public boolean a(wm stack, sq player, aab world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** coal, porkRaw, porkCooked, fishRaw, fishCooked */
    public static final wk n = new wk(7), ao = new wk(63), ap = new wk(64), aV = new wk(93), aW = new wk(94);

    /** iron ingot, redstone, glowstone dust, empty bucket, nether wart, glass bottle, cauldron */
    public static final wk p = new wk(9), aD = new wk(75), aU = new wk(92), ax = new wk(69), bs = new wk(116),
            bu = new wk(118), bA = new wk(124);

    /** The English name of a stack of this item; the host's stand-in names it by id and damage. */
    public String getItemDisplayName(wm stack) {
        return "item." + cp + (stack.k() == 0 ? "" : "." + stack.k());
    }
}
