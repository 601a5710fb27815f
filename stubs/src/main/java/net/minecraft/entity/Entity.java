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
}
