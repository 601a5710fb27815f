// Stand-in for Minecraft's ItemStack (obfuscated name wm): only what the mods use.
package unnamed;

public class wm {
    /** stackSize */
    public int a;
    /** itemID */
    public int c;
    /** itemDamage */
    private int e;

    public wm(int id, int size, int damage) {
        this.c = id;
        this.a = size;
        this.e = damage;
    }

    public wm(apa block) {
        this(block.cz, 1, 0);
    }

    public wm(apa block, int size) {
        this(block.cz, size, 0);
    }

    public wm(wk item) {
        this(item.cp, 1, 0);
    }

    public wm(wk item, int size) {
        this(item.cp, size, 0);
    }

    public wm(wk item, int size, int damage) {
        this(item.cp, size, damage);
    }

    /** getItem */
    public wk b() {
        return wk.f[c];
    }

    /** getItemDamage */
    public int k() {
        return e;
    }

    /** copy */
    public wm m() {
        return new wm(c, a, e);
    }

    /** tryPlaceItemIntoWorld: the host's use of an item on a block. */
    public boolean a(sq player, aab world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return b().a(this, player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    private String displayName;

    /** The host's renaming of a stack (as on an anvil). */
    public wm setItemName(String name) {
        displayName = name;
        return this;
    }

    /** hasDisplayName */
    public boolean t() {
        return displayName != null;
    }

    /** getDisplayName */
    public String s() {
        return displayName != null ? displayName : b() != null ? b().getItemDisplayName(this) : "tile." + c;
    }
}
