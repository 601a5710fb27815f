// Stand-in for Minecraft's Block (obfuscated name apa): only what the mods use.
package unnamed;

import java.util.Random;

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
        if (wk.f[id] == null) new wk(id - 256); // the block's item (ItemBlock)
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

    /** stillWater, waterMoving (flowing), cloth (wool) */
    public static final apa F = new apa(9, new aif()), E = new apa(8, new aif()), af = new apa(35, aif.n);
    /** soundClothFootstep */
    public static final ape m = new ape();

    /** set by setTickRandomly: the world gives the block random ticks */
    public boolean tickRandomly;
    public String unlocalizedName;

    /** setUnlocalizedName */
    public apa c(String name) {
        unlocalizedName = name;
        return this;
    }

    /** setCreativeTab */
    public apa a(ve tab) {
        // The tab is ignored here; Minecraft stores it.
        return this;
    }

    /** setHardness */
    public apa c(float hardness) {
        // The hardness is ignored here; Minecraft stores it.
        return this;
    }

    /** setStepSound */
    public apa a(ape sound) {
        // The sound is ignored here; Minecraft stores it.
        return this;
    }

    /** setTickRandomly */
    public apa b(boolean ticks) {
        tickRandomly = ticks;
        return this;
    }

    /** tickRate */
    public int a(aab world) {
        return 10;
    }

    /** updateTick */
    public void a(aab world, int x, int y, int z, Random random) {
    }

    /** onBlockActivated: the right-click; true when handled. */
    public boolean a(aab world, int x, int y, int z, sq player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** onBlockPlacedBy */
    public void a(aab world, int x, int y, int z, ng placer, wm stack) {
    }

    /** breakBlock */
    public void a(aab world, int x, int y, int z, int blockId, int meta) {
    }

    /** idDropped */
    public int a(int meta, Random random, int fortune) {
        return cz;
    }

    /** registerIcons */
    public void a(ly register) {
    }

    /** getRenderType */
    public int d() {
        return 0;
    }

    /** isOpaqueCube */
    public boolean c() {
        return true;
    }

    /** renderAsNormalBlock */
    public boolean b() {
        return true;
    }

    /** hasComparatorInputOverride */
    public boolean q_() {
        return false;
    }

    /** getComparatorInputOverride */
    public int b_(aab world, int x, int y, int z, int side) {
        return 0;
    }

    /** cobblestone, log, stone slab, oak stairs, wooden door, ladder, stone stairs, plank pressure
     *  plate, fence, netherrack, glass pane */
    public static final apa A = new apa(4, aif.e), N = new apa(17, aif.d), ao = new apa(44, aif.e), ax = new apa(53, aif.d),
            aI = new apa(64, aif.d), aJ = new apa(65, null), aL = new apa(67, aif.e), aQ = new apa(72, aif.d),
            bd = new apa(85, aif.d), bf = new apa(87, aif.e), bu = new apa(102, null);
    /** soundWoodFootstep, soundStoneFootstep */
    public static final ape g = new ape(), j = new ape();

    /** isBlockContainer */
    public boolean cF;
    /** the block bounds: minX, minY, minZ, maxX, maxY, maxZ */
    public double[] bounds = { 0, 0, 0, 1, 1, 1 };

    /** setBlockBounds */
    public void a(float x1, float y1, float z1, float x2, float y2, float z2) {
        bounds = new double[] { x1, y1, z1, x2, y2, z2 };
    }

    /** getBlockTexture */
    public lx b_(aak world, int x, int y, int z, int side) { return a(side, world.h(x, y, z)); }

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

    /** onNeighborBlockChange */
    public void a(aab world, int x, int y, int z, int neighbourId) { }

    /** onBlockEventReceived */
    public boolean b(aab world, int x, int y, int z, int id, int param) { return false; }

    /** randomDisplayTick */
    public void b(aab world, int x, int y, int z, Random random) { }

    /** idPicked */
    public int d(aab world, int x, int y, int z) { return cz; }

    /** quantityDropped */
    public int a(Random random) { return 1; }
}
