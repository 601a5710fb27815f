// Stand-in for Minecraft's Entity: only what the mods use.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    /** worldObj */
    public World field_70170_p;
    /** posX, posY, posZ */
    public double field_70165_t, field_70163_u, field_70161_v;
    /** rotationYaw, rotationPitch */
    public float field_70177_z, field_70125_A;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    /** isDead */
    public boolean field_70128_L;

    /** setDead: also leaves the world's entity list */
    public void func_70106_y() {
        field_70128_L = true;
        // Removed at once; Minecraft's world drops it on a later update.
        if (field_70170_p != null) field_70170_p.field_72996_f.remove(this);
    }

    /** sneaking, set by the host */
    public boolean sneaking;

    /** isSneaking */
    public boolean func_70093_af() {
        return sneaking;
    }

    /** getDistanceSq */
    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
