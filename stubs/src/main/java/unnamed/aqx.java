// Stand-in for Minecraft's AxisAlignedBB (obfuscated name aqx): a box from (a, b, c) to (d, e, f).
package unnamed;

public class aqx {
    public double a, b, c, d, e, f;

    public aqx(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        a = minX; b = minY; c = minZ; d = maxX; e = maxY; f = maxZ;
    }

    public boolean intersects(aqx o) {
        return o.d > a && o.a < d && o.e > b && o.b < e && o.f > c && o.c < f;
    }
}
