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

    /** getMaxStackSize */
    public int e() {
        return b() == null ? 64 : b().cq;
    }

    /** copy */
    public wm m() {
        // Drops the tag, unlike Minecraft's copy.
        return new wm(c, a, e);
    }

    /** tryPlaceItemIntoWorld: the host's use of an item on a block. */
    public boolean a(sq player, aab world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return b().a(this, player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    /** stackTagCompound */
    private bs tag;

    /** hasTagCompound */
    public boolean p() {
        return tag != null;
    }

    /** getTagCompound */
    public bs q() {
        return tag;
    }

    /** setTagCompound */
    public void d(bs tag) {
        this.tag = tag;
    }

    /** hasDisplayName: a "Name" in the tag's "display" compound. */
    public boolean t() {
        return tag != null && tag.values.get("display") instanceof bs && ((bs) tag.values.get("display")).b("Name");
    }

    /** getDisplayName: the given name, else the item's name. */
    public String s() {
        return t() ? ((bs) tag.values.get("display")).i("Name") : b() != null ? b().getItemDisplayName(this) : "item." + c;
    }

    /** splitStack */
    public wm a(int amount) {
        a -= amount;
        wm split = new wm(c, amount, e);
        if (tag != null) split.tag = (bs) tag.b();
        return split;
    }

    /** writeToNBT */
    public bs b(bs out) {
        // Minecraft writes id and damage as shorts.
        out.a("id", c);
        out.a("Count", (byte) a);
        out.a("Damage", e);
        if (tag != null) out.a("tag", tag.b());
        return out;
    }

    /** loadItemStackFromNBT */
    public static wm a(bs in) {
        // Minecraft returns null for an unknown item id.
        wm stack = new wm(in.e("id"), in.c("Count"), in.e("Damage"));
        if (in.values.get("tag") instanceof bs) stack.tag = (bs) ((bs) in.values.get("tag")).b();
        return stack;
    }
}
