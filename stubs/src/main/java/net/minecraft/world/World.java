// Stand-in for Minecraft's World: keeps block ids, metadata and tile entities by coordinate, and
// ticks its tile entities. No chunks, light or physics.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.FMLCommonHandler;
import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

public class World {
    /** isRemote */
    public boolean field_72995_K;
    /** rand */
    public Random field_73012_v = new Random();

    private final Map<Long, int[]> blocks = new HashMap<Long, int[]>();
    private final Map<Long, TileEntity> tiles = new LinkedHashMap<Long, TileEntity>();

    public World(boolean remote) {
        this.field_72995_K = remote;
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    /** getBlockId */
    public int func_72798_a(int x, int y, int z) {
        int[] b = blocks.get(key(x, y, z));
        return b == null ? 0 : b[0];
    }

    /** getBlockMetadata */
    public int func_72805_g(int x, int y, int z) {
        int[] b = blocks.get(key(x, y, z));
        return b == null ? 0 : b[1];
    }

    /** isAirBlock */
    public boolean func_72799_c(int x, int y, int z) {
        return func_72798_a(x, y, z) == 0;
    }

    /** setBlock(x, y, z, id) */
    public boolean func_94575_c(int x, int y, int z, int id) {
        return func_72832_d(x, y, z, id, 0, 3);
    }

    /** setBlock(x, y, z, id, meta, flags): replaces the block, and its tile entity with the new block's. */
    public boolean func_72832_d(int x, int y, int z, int id, int meta, int flags) {
        long k = key(x, y, z);
        if (id == 0) blocks.remove(k);
        else blocks.put(k, new int[] { id, meta });
        TileEntity old = tiles.remove(k);
        if (old != null) old.func_70313_j();
        Block block = id == 0 ? null : Block.field_71973_m[id];
        if (block != null && block.hasTileEntity(meta)) func_72837_a(x, y, z, block.createTileEntity(this, meta));
        return true;
    }

    /** setBlockMetadataWithNotify */
    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        int[] b = blocks.get(key(x, y, z));
        if (b == null) return false;
        b[1] = meta;
        return true;
    }

    /** getBlockTileEntity */
    public TileEntity func_72796_p(int x, int y, int z) {
        return tiles.get(key(x, y, z));
    }

    /** setBlockTileEntity */
    public void func_72837_a(int x, int y, int z, TileEntity tile) {
        if (tile == null) return;
        tile.field_70331_k = this;
        tile.field_70329_l = x;
        tile.field_70330_m = y;
        tile.field_70327_n = z;
        tiles.put(key(x, y, z), tile);
        tile.func_70312_q();
    }

    /** Host: one tick of every tile entity, on this world's side. */
    public void tickTileEntities() {
        FMLCommonHandler.instance().enterSide(field_72995_K);
        try {
            for (TileEntity tile : new ArrayList<TileEntity>(tiles.values())) {
                if (!tile.func_70320_p()) tile.func_70316_g();
            }
        } finally {
            FMLCommonHandler.instance().leaveSide();
        }
    }

    /** provider */
    public WorldProvider field_73011_w = new WorldProvider();
    /** loadedEntityList */
    public final java.util.List<net.minecraft.entity.Entity> field_72996_f = new ArrayList<net.minecraft.entity.Entity>();

    /** spawnEntityInWorld */
    public boolean func_72838_d(net.minecraft.entity.Entity entity) {
        return field_72996_f.add(entity);
    }

    /** updates comparators next to an inventory; the stand-in has no neighbour updates */
    public void func_96440_m(int x, int y, int z, int blockId) {
    }

    /** Host: a player breaks the block: the block's breakBlock, then air. */
    public void breakBlock(int x, int y, int z) {
        int id = func_72798_a(x, y, z);
        if (Block.field_71973_m[id] != null) Block.field_71973_m[id].func_71852_a(this, x, y, z, id, func_72805_g(x, y, z));
        func_72832_d(x, y, z, 0, 0, 3);
    }
}
