// Stand-in for Minecraft's World (obfuscated name aab): keeps block ids, metadata and tile
// entities by coordinate. No chunks, light or physics.
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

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
        return true;
    }

    /** getBlockTileEntity */
    public aqp r(int x, int y, int z) {
        return tiles.get(key(x, y, z));
    }

    /** the client world that mirrors this server world, if any */
    public aab clientWorld;
    /** spawned entities (dropped items among them), kept so they can be seen */
    public final java.util.List<mp> entities = new java.util.ArrayList<mp>();
    /** positions that give a redstone signal to their neighbours */
    private final java.util.Set<Long> powerSources = new java.util.HashSet<Long>();

    /** The host's change of a block: the old block is broken, a tile entity provider gets its
     *  tile, the new block is added (server side), and flags 1 and 2 notify neighbours and clients. */
    public boolean setBlockWithUpdates(int x, int y, int z, int id, int meta, int flags) {
        int oldId = a(x, y, z), oldMeta = h(x, y, z);
        if (oldId != 0 && apa.r[oldId] != null) apa.r[oldId].a(this, x, y, z, oldId, oldMeta);
        tiles.remove(key(x, y, z));
        f(x, y, z, id, meta, 0);
        apa block = apa.r[id];
        if (block instanceof amh) {
            aqp te = ((amh) block).b(this);
            te.k = this; te.l = x; te.m = y; te.n = z;
            tiles.put(key(x, y, z), te);
        }
        if (block != null && !I) block.a(this, x, y, z);
        afterChange(x, y, z, flags);
        return true;
    }

    private void afterChange(int x, int y, int z, int flags) {
        if ((flags & 1) != 0) notifyNeighbours(x, y, z);
        if ((flags & 2) != 0) j(x, y, z);
    }

    /** setBlockMetadataWithNotify */
    public boolean b(int x, int y, int z, int meta, int flags) {
        f(x, y, z, a(x, y, z), meta, 0);
        afterChange(x, y, z, flags);
        return true;
    }

    /** removeBlockTileEntity */
    public void s(int x, int y, int z) {
        tiles.remove(key(x, y, z));
    }

    /** markBlockForUpdate: the client twin gets the block and the tile's description packet
     *  (through bytes, as over the network). */
    public void j(int x, int y, int z) {
        if (clientWorld == null) return;
        if (clientWorld.a(x, y, z) != a(x, y, z)) clientWorld.setBlockWithUpdates(x, y, z, a(x, y, z), h(x, y, z), 0);
        else clientWorld.f(x, y, z, a(x, y, z), h(x, y, z), 0);
        aqp te = r(x, y, z), clientTe = clientWorld.r(x, y, z);
        ei packet = te == null ? null : te.m();
        if (packet instanceof fn && clientTe != null) {
            fn p = (fn) packet;
            cpw.mods.fml.common.FMLCommonHandler.instance().enterSide(true);
            try {
                clientTe.onDataPacket(null, new fn(p.a, p.b, p.c, p.d, p.e.viaBytes()));
            } finally {
                cpw.mods.fml.common.FMLCommonHandler.instance().leaveSide();
            }
        }
    }

    /** Calls onNeighborBlockChange on the six blocks around (x, y, z). */
    public void notifyNeighbours(int x, int y, int z) {
        int id = a(x, y, z);
        int[][] sides = { { 1, 0, 0 }, { -1, 0, 0 }, { 0, 1, 0 }, { 0, -1, 0 }, { 0, 0, 1 }, { 0, 0, -1 } };
        for (int[] d : sides) {
            apa b = apa.r[a(x + d[0], y + d[1], z + d[2])];
            if (b != null) b.a(this, x + d[0], y + d[1], z + d[2], id);
        }
    }

    /** The host's redstone: turns a signal source at (x, y, z) on or off and tells its neighbours. */
    public void setPowerSource(int x, int y, int z, boolean on) {
        if (on) powerSources.add(key(x, y, z));
        else powerSources.remove(key(x, y, z));
        notifyNeighbours(x, y, z);
    }

    /** isBlockIndirectlyGettingPowered: a signal source is at or next to (x, y, z). */
    public boolean C(int x, int y, int z) {
        int[][] sides = { { 0, 0, 0 }, { 1, 0, 0 }, { -1, 0, 0 }, { 0, 1, 0 }, { 0, -1, 0 }, { 0, 0, 1 }, { 0, 0, -1 } };
        for (int[] d : sides) if (powerSources.contains(key(x + d[0], y + d[1], z + d[2]))) return true;
        return false;
    }

    /** getBlockMaterial */
    public aif g(int x, int y, int z) {
        apa b = apa.r[a(x, y, z)];
        return b == null ? null : b.cO;
    }

    /** spawnEntityInWorld */
    public boolean d(mp entity) {
        entities.add(entity);
        return true;
    }

    /** playSoundEffect: there is no sound. */
    public void a(double x, double y, double z, String sound, float volume, float pitch) {
    }

    /** spawnParticle: there are no particles. */
    public void a(String particle, double x, double y, double z, double vx, double vy, double vz) {
    }

    /** The host's tick of every tile entity. */
    public void tickTileEntities() {
        cpw.mods.fml.common.FMLCommonHandler.instance().enterSide(I);
        try {
            for (aqp te : new java.util.ArrayList<aqp>(tiles.values())) te.h();
        } finally {
            cpw.mods.fml.common.FMLCommonHandler.instance().leaveSide();
        }
    }

    /** The host's placing of a block stack by a player at (x, y, z): the block gets its placed
     *  metadata, then onBlockPlacedBy. */
    public void placeBlockByPlayer(sq player, wm stack, int x, int y, int z, int side) {
        apa block = apa.r[stack.c];
        setBlockWithUpdates(x, y, z, block.cz, block.a(this, x, y, z, side, 0.5F, 0.5F, 0.5F, stack.k()), 3);
        block.a(this, x, y, z, player, stack);
    }

    /** The host's right-click of a block: the block acts, and if it does not, the held item does. */
    public boolean rightClickBlock(sq player, int x, int y, int z, int side) {
        apa block = apa.r[a(x, y, z)];
        if (block != null && block.a(this, x, y, z, player, side, 0.5F, 0.5F, 0.5F)) return true;
        wm held = player.bK.h();
        return held != null && held.b() != null && held.a(player, this, x, y, z, side, 0.5F, 0.5F, 0.5F);
    }
}
