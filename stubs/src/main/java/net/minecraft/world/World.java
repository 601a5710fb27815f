// Stand-in for Minecraft's World: keeps block ids, metadata and tile entities by coordinate, and
// ticks its tile entities. No chunks, light or physics.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.FMLCommonHandler;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class World implements IBlockAccess {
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
        // Unlike the game, which gives air outside y 0 to 255, y wraps at 4096 here: y -1 reads
        // the block at y 4095.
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
        // Flags are ignored: no neighbour is notified and no onBlockAdded runs, unlike the game.
        long k = key(x, y, z);
        if (id == 0) blocks.remove(k);
        else blocks.put(k, new int[] { id, meta });
        func_72932_q(x, y, z);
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

    /** removeBlockTileEntity */
    public void func_72932_q(int x, int y, int z) {
        TileEntity old = tiles.remove(key(x, y, z));
        if (old != null) old.func_70313_j();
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

    /** getBlockMaterial (null for air) */
    public Material func_72803_f(int x, int y, int z) {
        Block block = Block.field_71973_m[func_72798_a(x, y, z)];
        return block == null ? null : block.field_72018_cp;
    }

    /** canMineBlock: in the stand-in, every player may. */
    public boolean func_72962_a(EntityPlayer player, int x, int y, int z) {
        return true;
    }

    /** Host: one random tick of the block at x, y, z. */
    public void randomTick(int x, int y, int z) {
        Block block = Block.field_71973_m[func_72798_a(x, y, z)];
        if (block != null && block.func_71881_r()) block.func_71847_b(this, x, y, z, field_73012_v);
    }

    /** Host: a player breaks the block at x, y, z with the given fortune; returns what it drops. */
    public List<ItemStack> harvestBlock(int x, int y, int z, int fortune) {
        Block block = Block.field_71973_m[func_72798_a(x, y, z)];
        int meta = func_72805_g(x, y, z);
        if (block == null) return new ArrayList<ItemStack>();
        breakBlock(x, y, z);
        block.func_71898_d(this, x, y, z, meta);
        return block.getBlockDropped(this, x, y, z, meta, fortune);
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

    /** Host: a player breaks the block: the block's breakBlock (which removes the tile entity, as the game leaves to it), then air. */
    public void breakBlock(int x, int y, int z) {
        int id = func_72798_a(x, y, z);
        if (Block.field_71973_m[id] != null) Block.field_71973_m[id].func_71852_a(this, x, y, z, id, func_72805_g(x, y, z));
        blocks.remove(key(x, y, z));
    }

    /** markBlockForUpdate: the stand-in has no client renderer to refresh */
    public void func_72845_h(int x, int y, int z) {
    }

    /** updateAllLightTypes: the stand-in has no light */
    public void func_72969_x(int x, int y, int z) {
    }

    private final net.minecraft.world.chunk.Chunk chunk = new net.minecraft.world.chunk.Chunk();

    /** getChunkFromBlockCoords: the stand-in keeps all blocks in one chunk */
    public net.minecraft.world.chunk.Chunk func_72938_d(int x, int z) {
        return chunk;
    }

    /** notifyBlocksOfNeighborChange: the six neighbours' onNeighborBlockChange */
    public void func_72898_h(int x, int y, int z, int blockId) {
        int[][] step = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };
        for (int[] s : step) {
            Block b = Block.field_71973_m[func_72798_a(x + s[0], y + s[1], z + s[2])];
            if (b != null) b.func_71863_a(this, x + s[0], y + s[1], z + s[2], blockId);
        }
    }

    /** destroyBlock: drops the block's items if asked, then it breaks (its breakBlock) and becomes air */
    public boolean func_94578_a(int x, int y, int z, boolean drop) {
        Block b = Block.field_71973_m[func_72798_a(x, y, z)];
        if (b == null) return false;
        if (drop) for (ItemStack s : b.getBlockDropped(this, x, y, z, func_72805_g(x, y, z), 0))
            func_72838_d(new net.minecraft.entity.item.EntityItem(this, x + 0.5D, y + 0.5D, z + 0.5D, s));
        breakBlock(x, y, z);
        return true;
    }

    /** block updates scheduled: x, y, z, block id, delay */
    public final List<int[]> scheduled = new ArrayList<int[]>();

    /** scheduleBlockUpdate */
    public void func_72836_a(int x, int y, int z, int blockId, int delay) {
        // The delay is only kept; runScheduledUpdates runs every update at once, where the game
        // waits that many ticks.
        scheduled.add(new int[] { x, y, z, blockId, delay });
    }

    /** Host: runs the scheduled block updates (updateTick) of blocks still in place. */
    public void runScheduledUpdates() {
        List<int[]> now = new ArrayList<int[]>(scheduled);
        scheduled.clear();
        for (int[] u : now)
            if (func_72798_a(u[0], u[1], u[2]) == u[3]) Block.field_71973_m[u[3]].func_71847_b(this, u[0], u[1], u[2], field_73012_v);
    }

    /** positions given redstone power by the host */
    private final java.util.Set<Long> powered = new java.util.HashSet<Long>();

    /** Host: redstone power at x, y, z on or off. */
    public void setPowered(int x, int y, int z, boolean on) {
        if (on) powered.add(key(x, y, z));
        else powered.remove(key(x, y, z));
    }

    /** getIndirectPowerOutput: whether x, y, z gives power towards the side */
    public boolean func_94574_k(int x, int y, int z, int side) {
        // The side is ignored here.
        return powered.contains(key(x, y, z));
    }

    /** getChunkFromChunkCoords: the one chunk, holding every tile entity */
    public net.minecraft.world.chunk.Chunk func_72964_e(int cx, int cz) {
        net.minecraft.world.chunk.Chunk c = func_72938_d(cx, cz);
        c.field_76648_i = tiles;
        return c;
    }

    /** getEntitiesWithinAABB: the loaded entities of the class whose position is in the box */
    public List func_72872_a(Class c, net.minecraft.util.AxisAlignedBB b) {
        List out = new ArrayList();
        // Tests the entity's position, ends included; the game tests its bounding box for overlap.
        for (net.minecraft.entity.Entity e : field_72996_f)
            if (c.isInstance(e) && e.field_70165_t >= b.field_72340_a && e.field_70165_t <= b.field_72336_d && e.field_70163_u >= b.field_72338_b
                    && e.field_70163_u <= b.field_72337_e && e.field_70161_v >= b.field_72339_c && e.field_70161_v <= b.field_72334_f) out.add(e);
        return out;
    }

    /** isBlockOpaqueCube */
    public boolean func_72804_r(int x, int y, int z) {
        Block b = Block.field_71973_m[func_72798_a(x, y, z)];
        return b != null && b.func_71926_d();
    }

    /** Forge: whether the block's side is solid */
    public boolean isBlockSolidOnSide(int x, int y, int z, net.minecraftforge.common.ForgeDirection side) {
        Block b = Block.field_71973_m[func_72798_a(x, y, z)];
        return b != null && b.isBlockSolidOnSide(this, x, y, z, side);
    }
}
