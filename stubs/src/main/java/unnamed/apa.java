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

    /** the blocks the mods name (cobblestone, planks, log, slab, fire, oak stairs, door, ladder,
     *  stone stairs, plank pressure plate, fence, netherrack, iron bars, glass pane) */
    public static final apa A = new apa(4, null), B = new apa(5, aif.d), N = new apa(17, aif.d), ao = new apa(44, null),
            av = new apa(51, null), ax = new apa(53, aif.d), aI = new apa(64, aif.d), aJ = new apa(65, null),
            aL = new apa(67, null), aQ = new apa(72, aif.d), bd = new apa(85, aif.d), bf = new apa(87, null),
            bt = new apa(101, aif.f), bu = new apa(102, null);
    /** step sounds: wood, stone */
    public static final ape g = new ape("wood"), j = new ape("stone");

    /** isBlockContainer */
    public boolean cF;
    /** blockIcon */
    public lx cQ;
    protected String unlocalizedName;
    protected float hardness;
    protected ape stepSound;
    protected ve creativeTab;
    protected boolean tickRandomly;
    /** the block bounds: minX, minY, minZ, maxX, maxY, maxZ */
    public double[] bounds = { 0, 0, 0, 1, 1, 1 };

    /** setUnlocalizedName */
    public apa c(String name) { unlocalizedName = name; return this; }

    /** setCreativeTab */
    public apa a(ve tab) { creativeTab = tab; return this; }

    /** setHardness */
    public apa c(float h) { hardness = h; return this; }

    /** setStepSound */
    public apa a(ape sound) { stepSound = sound; return this; }

    /** setTickRandomly */
    public apa b(boolean random) { tickRandomly = random; return this; }

    /** setBlockBounds */
    public void a(float x1, float y1, float z1, float x2, float y2, float z2) {
        bounds = new double[] { x1, y1, z1, x2, y2, z2 };
    }

    /** registerIcons */
    public void a(ly register) { cQ = register.a(unlocalizedName); }

    /** getIcon */
    public lx a(int side, int meta) { return cQ; }

    /** getBlockTexture */
    public lx b_(aak world, int x, int y, int z, int side) { return a(side, world.h(x, y, z)); }

    /** getRenderType */
    public int d() { return 0; }

    /** isOpaqueCube */
    public boolean c() { return true; }

    /** renderAsNormalBlock */
    public boolean b() { return true; }

    /** getRenderBlockPass */
    public int n() { return 0; }

    /** setBlockBoundsForItemRender */
    public void g() { }

    /** setBlockBoundsBasedOnState */
    public void a(aak world, int x, int y, int z) { }

    /** getCollisionBoundingBoxFromPool */
    public aqx b(aab world, int x, int y, int z) {
        return new aqx(x + bounds[0], y + bounds[1], z + bounds[2], x + bounds[3], y + bounds[4], z + bounds[5]);
    }

    /** getSelectedBoundingBoxFromPool */
    public aqx c_(aab world, int x, int y, int z) { return b(world, x, y, z); }

    /** addCollisionBoxesToList */
    public void a(aab world, int x, int y, int z, aqx mask, java.util.List list, mp entity) {
        aqx box = b(world, x, y, z);
        if (box != null && mask.intersects(box)) list.add(box);
    }

    /** onBlockAdded */
    public void a(aab world, int x, int y, int z) { }

    /** breakBlock */
    public void a(aab world, int x, int y, int z, int id, int meta) { }

    /** onBlockPlacedBy */
    public void a(aab world, int x, int y, int z, ng placer, wm stack) { }

    /** onNeighborBlockChange */
    public void a(aab world, int x, int y, int z, int neighbourId) { }

    /** onBlockActivated */
    public boolean a(aab world, int x, int y, int z, sq player, int side, float hitX, float hitY, float hitZ) { return false; }

    /** onBlockEventReceived */
    public boolean b(aab world, int x, int y, int z, int id, int param) { return false; }

    /** randomDisplayTick */
    public void b(aab world, int x, int y, int z, java.util.Random random) { }

    /** idPicked */
    public int d(aab world, int x, int y, int z) { return cz; }

    /** idDropped */
    public int a(int meta, java.util.Random random, int fortune) { return cz; }

    /** quantityDropped */
    public int a(java.util.Random random) { return 1; }
}
