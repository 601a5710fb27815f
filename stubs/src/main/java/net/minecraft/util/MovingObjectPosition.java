// Stand-in for Minecraft's MovingObjectPosition: the block a ray hit, and the side.
package net.minecraft.util;

public class MovingObjectPosition {
    /** typeOfHit */
    public EnumMovingObjectType field_72313_a = EnumMovingObjectType.TILE;
    /** blockX, blockY, blockZ, sideHit */
    public int field_72311_b, field_72312_c, field_72309_d, field_72310_e;

    public MovingObjectPosition(int x, int y, int z, int side) {
        this.field_72311_b = x;
        this.field_72312_c = y;
        this.field_72309_d = z;
        this.field_72310_e = side;
    }
}
