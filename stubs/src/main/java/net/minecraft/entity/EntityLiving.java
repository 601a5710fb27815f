// Stand-in for Minecraft's EntityLiving: only what the mods use.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLiving extends Entity {
    public EntityLiving(World world) {
        super(world);
    }

    /** health */
    protected int field_70734_aK = 20;

    /** getHealth */
    public int func_70630_aN() {
        return field_70734_aK;
    }

    /** attackEntityFrom: the damage comes off the health */
    public boolean func_70097_a(net.minecraft.util.DamageSource source, int damage) {
        // No armor or cooldown, unlike Minecraft.
        field_70734_aK -= damage;
        return true;
    }
}
