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
        // Minecraft gives block 0 for y below 0 or above 255; here y is masked to 12 bits, so y =
        // -1 reads the block stored at y = 4095.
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
        // The flags are ignored here and true is always returned, while Minecraft's setBlock
        // notifies by the flags and gives false when nothing changed.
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

    /** markBlockForUpdate: the client twin, if any, gets the block and the tile's description
     *  packet (through bytes, as over the network). */
    public void j(int x, int y, int z) {
        if (clientWorld == null) return;
        if (clientWorld.a(x, y, z) != a(x, y, z)) clientWorld.setBlockWithUpdates(x, y, z, a(x, y, z), h(x, y, z), 0);
        else clientWorld.b(x, y, z, h(x, y, z), 0);
        aqp te = r(x, y, z), clientTe = clientWorld.r(x, y, z);
        ei packet = te == null ? null : te.m();
        if (packet instanceof fn && clientTe != null) {
            fn p = (fn) packet;
            FMLCommonHandler.instance().enterSide(true);
            try {
                clientTe.onDataPacket(null, new fn(p.a, p.b, p.c, p.d, p.e.viaBytes()));
            } finally {
                FMLCommonHandler.instance().leaveSide();
            }
        }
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
        setBlockWithUpdates(x, y, z, id, meta, 3);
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

    /** the client world that mirrors this server world, if any */
    public aab clientWorld;
    /** positions that give a redstone signal to their neighbours */
    private final java.util.Set<Long> powerSources = new java.util.HashSet<Long>();

    /** The host's change of a block: the old block is broken, the new one set (with its tile) and
     *  added (server side), and flags 1 and 2 notify neighbours and clients. */
    public boolean setBlockWithUpdates(int x, int y, int z, int id, int meta, int flags) {
        int oldId = a(x, y, z), oldMeta = h(x, y, z);
        if (oldId != 0 && apa.r[oldId] != null) apa.r[oldId].a(this, x, y, z, oldId, oldMeta);
        f(x, y, z, id, meta, 0);
        if (apa.r[id] != null && !I) apa.r[id].a(this, x, y, z);
        afterChange(x, y, z, flags);
        return true;
    }

    private void afterChange(int x, int y, int z, int flags) {
        if ((flags & 1) != 0) notifyNeighbours(x, y, z);
        if ((flags & 2) != 0) j(x, y, z);
    }

    /** setBlockMetadataWithNotify */
    public boolean b(int x, int y, int z, int meta, int flags) {
        int[] b = blocks.get(key(x, y, z));
        if (b == null) return false;
        b[1] = meta;
        afterChange(x, y, z, flags);
        return true;
    }

    /** removeBlockTileEntity */
    public void s(int x, int y, int z) {
        tiles.remove(key(x, y, z));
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
        // Air gives null here; Minecraft gives its air material.
        return b == null ? null : b.cO;
    }

    /** playSoundEffect: there is no sound. */
    public void a(double x, double y, double z, String sound, float volume, float pitch) {
    }

    /** The host's right-click of a block: the block acts, and if it does not, the held item does. */
    public boolean rightClickBlock(sq player, int x, int y, int z, int side) {
        apa block = apa.r[a(x, y, z)];
        if (block != null && block.a(this, x, y, z, player, side, 0.5F, 0.5F, 0.5F)) return true;
        wm held = player.bK.h();
        return held != null && held.b() != null && held.a(player, this, x, y, z, side, 0.5F, 0.5F, 0.5F);
    }
}
