// Stand-in for Minecraft's StructureComponent (obfuscated name agw): a piece of a structure that
// places blocks by its own coordinates, turned by its base mode, inside a bounding box.
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class agw {
    /** boundingBox */
    protected aek e;
    /** coordBaseMode */
    protected int f;
    protected int componentType;

    protected agw(int componentType) {
        this.componentType = componentType;
    }

    /** addComponentParts */
    public abstract boolean a(aab world, Random random, aek box);

    /** findIntersecting */
    public static agw a(List list, aek box) {
        for (Object o : list) if (((agw) o).e != null && ((agw) o).e.intersects(box)) return (agw) o;
        return null;
    }

    protected int worldX(int x, int z) {
        return f == 1 ? e.d - z : f == 3 ? e.a + z : e.a + x;
    }

    protected int worldZ(int x, int z) {
        return f == 1 || f == 3 ? e.c + x : f == 2 ? e.f - z : e.c + z;
    }

    /** getMetadataWithOffset: the stand-in keeps the metadata as given. */
    protected int c(int blockId, int meta) {
        // Minecraft turns the metadata of stairs, ladders, doors and some other blocks by the base
        // mode; this stub never does.
        return meta;
    }

    /** placeBlockAtCurrentPosition */
    protected void a(aab world, int id, int meta, int x, int y, int z, aek box) {
        int wx = worldX(x, z), wy = e.b + y, wz = worldZ(x, z);
        if (box.contains(wx, wy, wz)) world.setBlockWithUpdates(wx, wy, wz, id, meta, 2);
    }

    /** getBlockIdAtCurrentPosition */
    protected int a(aab world, int x, int y, int z, aek box) {
        int wx = worldX(x, z), wy = e.b + y, wz = worldZ(x, z);
        return box.contains(wx, wy, wz) ? world.a(wx, wy, wz) : 0;
    }

    /** fillWithBlocks */
    protected void a(aab world, aek box, int x1, int y1, int z1, int x2, int y2, int z2, int edgeId, int insideId, boolean onlyReplace) {
        for (int y = y1; y <= y2; y++)
            for (int x = x1; x <= x2; x++)
                for (int z = z1; z <= z2; z++) {
                    if (onlyReplace && a(world, x, y, z, box) == 0) continue;
                    boolean edge = y == y1 || y == y2 || x == x1 || x == x2 || z == z1 || z == z2;
                    a(world, edge ? edgeId : insideId, 0, x, y, z, box);
                }
    }

    /** clearCurrentPositionBlocksUpwards */
    protected void b(aab world, int x, int y, int z, aek box) {
        int wx = worldX(x, z), wz = worldZ(x, z);
        for (int wy = e.b + y; wy < 256 && box.contains(wx, wy, wz) && world.a(wx, wy, wz) != 0; wy++) world.setBlockWithUpdates(wx, wy, wz, 0, 0, 2);
    }

    /** fillCurrentPositionBlocksDownwards */
    protected void b(aab world, int id, int meta, int x, int y, int z, aek box) {
        int wx = worldX(x, z), wz = worldZ(x, z);
        // Only air is filled here, while Minecraft's version also fills down through liquid
        // blocks.
        for (int wy = e.b + y; wy > 1 && box.contains(wx, e.b, wz) && world.a(wx, wy, wz) == 0; wy--) world.setBlockWithUpdates(wx, wy, wz, id, meta, 2);
    }

    /** placeDoorAtCurrentPosition: the lower and upper half of a wooden door. */
    protected void a(aab world, aek box, Random random, int x, int y, int z, int meta) {
        a(world, apa.aI.cz, meta, x, y, z, box);
        // The upper half is always 8 here, while Minecraft's door placement can also set a hinge
        // bit from the blocks beside it.
        a(world, apa.aI.cz, 8, x, y + 1, z, box);
    }
}
