// Stand-in for Minecraft's AxisAlignedBB: a box.
package net.minecraft.util;

/**
 * Holds a box's bounds; the shared pool makes a new box on each request instead of reusing pooled
 * ones.
 */
public class AxisAlignedBB {
    /** minX, minY, minZ, maxX, maxY, maxZ */
    public double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        field_72340_a = minX;
        field_72338_b = minY;
        field_72339_c = minZ;
        field_72336_d = maxX;
        field_72337_e = maxY;
        field_72334_f = maxZ;
    }

    /** setBounds */
    public AxisAlignedBB func_72324_b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        field_72340_a = minX;
        field_72338_b = minY;
        field_72339_c = minZ;
        field_72336_d = maxX;
        field_72337_e = maxY;
        field_72334_f = maxZ;
        return this;
    }

    /** intersectsWith */
    public boolean func_72326_a(AxisAlignedBB b) {
        return b.field_72336_d > field_72340_a && b.field_72340_a < field_72336_d && b.field_72337_e > field_72338_b && b.field_72338_b < field_72337_e
                && b.field_72334_f > field_72339_c && b.field_72339_c < field_72334_f;
    }

    private static final AABBPool POOL = new AABBPool();

    /** getAABBPool */
    public static AABBPool func_72332_a() {
        return POOL;
    }
}
