// Stand-in for Minecraft's StructureBoundingBox (obfuscated name aek): from (a, b, c) to (d, e, f), inclusive.
package unnamed;

public class aek {
    public int a, b, c, d, e, f;

    public aek(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        a = minX; b = minY; c = minZ; d = maxX; e = maxY; f = maxZ;
    }

    /** getComponentToAddBoundingBox: a box of the given size at (x, y, z) plus the offset, turned by the base mode. */
    public static aek a(int x, int y, int z, int offX, int offY, int offZ, int width, int height, int depth, int mode) {
        boolean turned = mode == 1 || mode == 3;
        int w = turned ? depth : width, d = turned ? width : depth;
        // Unlike Minecraft's, offsets are not turned and boxes always grow toward +x and +z.
        return new aek(x + offX, y + offY, z + offZ, x + offX + w - 1, y + offY + height - 1, z + offZ + d - 1);
    }

    /** offset */
    public void a(int x, int y, int z) {
        a += x; b += y; c += z; d += x; e += y; f += z;
    }

    public boolean intersects(aek o) {
        return d >= o.a && a <= o.d && f >= o.c && c <= o.f && e >= o.b && b <= o.e;
    }

    public boolean contains(int x, int y, int z) {
        return x >= a && x <= d && y >= b && y <= e && z >= c && z <= f;
    }
}
