// Stand-in for Minecraft's EntityFX: a particle's state; nothing is drawn.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFX extends Entity {
    /** particleGravity, particleScale, particleRed, particleGreen, particleBlue, particleAlpha */
    protected float field_70545_g, field_70544_f, field_70552_h, field_70553_i, field_70551_j, field_82339_as;
    /** prevPosX, prevPosY, prevPosZ */
    public double field_70169_q, field_70167_r, field_70166_s;
    /** interpPosX, interpPosY, interpPosZ */
    public static double field_70556_an, field_70554_ao, field_70555_ap;

    public EntityFX(World world, double x, double y, double z) {
        super(world);
        field_70169_q = field_70165_t = x;
        field_70167_r = field_70163_u = y;
        field_70166_s = field_70161_v = z;
    }

    /** onUpdate */
    public void func_70071_h_() {
        // Only stores the last position; Minecraft also moves, ages and kills the particle.
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
    }

    /** renderParticle */
    public void func_70539_a(Tessellator tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
    }
}
