// Stand-in for Minecraft's Block (obfuscated name apa): only what the mods use.
package unnamed;

public class apa {
    /** blocksList */
    public static final apa[] r = new apa[4096];

    /** blockID */
    public final int cz;
    /** blockMaterial */
    public final aif cO;

    public apa(int id, aif material) {
        if (r[id] != null) throw new IllegalArgumentException("Slot " + id + " is already occupied by " + r[id]);
        this.cz = id;
        this.cO = material;
        r[id] = this;
    }

    /** onBlockPlaced: gives the metadata the placed block gets. */
    public int a(aab world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
        return meta;
    }

    /** planks, fire, fenceIron */
    public static final apa B = new apa(5, aif.d), av = new apa(51, aif.o), bt = new apa(101, aif.f);

    /** blockIcon */
    public lx cQ;

    /** getIcon */
    public lx a(int side, int meta) {
        return cQ;
    }

    /** getBlockTextureFromSide */
    public lx m(int side) {
        return a(side, 0);
    }

    /** getRenderType */
    public int d() {
        return 0;
    }
}
