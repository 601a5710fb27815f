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
}
