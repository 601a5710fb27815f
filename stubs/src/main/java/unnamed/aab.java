// Stand-in for Minecraft's World (obfuscated name aab): keeps block ids, metadata and tile
// entities by coordinate. No chunks, light or physics.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.FMLCommonHandler;

public class aab implements aak {
    /** isRemote */
    public boolean I;
    /** rand */
    public Random s = new Random();

    private final Map<Long, int[]> blocks = new HashMap<Long, int[]>();
    /** the tile entities, by coordinate */
    protected final Map<Long, aqp> tiles = new LinkedHashMap<Long, aqp>();

    public aab(boolean remote) {
        this.I = remote;
    }

    protected static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    /** getBlockId */
    public int a(int x, int y, int z) {
        int[] b = blocks.get(key(x, y, z));
        return b == null ? 0 : b[0];
    }

    /** getBlockMetadata */
    public int h(int x, int y, int z) {
        int[] b = blocks.get(key(x, y, z));
        return b == null ? 0 : b[1];
    }

    /** setBlock(x, y, z, id, meta, flags) */
    public boolean f(int x, int y, int z, int id, int meta, int flags) {
        if (id == 0) blocks.remove(key(x, y, z));
        else blocks.put(key(x, y, z), new int[] { id, meta });
        tiles.remove(key(x, y, z));
        if (apa.r[id] instanceof amh) a(x, y, z, ((amh) apa.r[id]).b(this));
        return true;
    }

    /** getBlockTileEntity */
    public aqp r(int x, int y, int z) {
        return tiles.get(key(x, y, z));
    }

    /** provider */
    public acn t = new acn();

    /** setBlockTileEntity */
    public void a(int x, int y, int z, aqp tile) {
        tile.k = this;
        tile.l = x;
        tile.m = y;
        tile.n = z;
        tiles.put(key(x, y, z), tile);
    }

    /** markBlockForUpdate: nothing to redraw here */
    public void j(int x, int y, int z) {
    }

    /** the particles spawned: name, x, y, z */
    public final List<Object[]> particles = new ArrayList<Object[]>();

    /** spawnParticle */
    public void a(String name, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Object[] { name, x, y, z });
    }

    /** The host's tick of every tile entity (updateEntity), on this world's side. */
    public void tickTileEntities() {
        FMLCommonHandler.instance().enterSide(I);
        try {
            for (aqp tile : new ArrayList<aqp>(tiles.values())) tile.h();
        } finally {
            FMLCommonHandler.instance().leaveSide();
        }
    }

    /** the entities spawned in the world */
    public final List<mp> entities = new ArrayList<mp>();

    /** spawnEntityInWorld */
    public boolean d(mp entity) {
        entities.add(entity);
        return true;
    }

    /** func_96440_m: tells comparators an inventory changed; here they read it when asked. */
    public void m(int x, int y, int z, int blockId) {
    }

    /** The host's placing of a block by a player: setBlock, then onBlockPlacedBy. */
    public void placeBlock(int x, int y, int z, int id, int meta, ng placer, wm stack) {
        f(x, y, z, id, meta, 3);
        apa.r[id].a(this, x, y, z, placer, stack);
    }

    /** The host's breaking of a block: breakBlock, then air, then the block's own drop. */
    public void destroyBlock(int x, int y, int z) {
        int id = a(x, y, z), meta = h(x, y, z);
        apa block = apa.r[id];
        if (block == null) return;
        block.a(this, x, y, z, id, meta);
        f(x, y, z, 0, 0, 3);
        int drop = block.a(meta, s, 0);
        if (drop > 0) d(new rh(this, x + 0.5, y + 0.5, z + 0.5, new wm(drop, 1, 0)));
    }

    /** The host's random tick of one block: updateTick, for blocks that tick randomly. */
    public void randomTick(int x, int y, int z) {
        apa block = apa.r[a(x, y, z)];
        if (block != null && block.tickRandomly) block.a(this, x, y, z, s);
    }
}
