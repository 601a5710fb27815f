// Stand-in for Minecraft's DamageSource: only what the mods use.
package net.minecraft.util;

import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public final String type;
    /** the player who did the damage, or null */
    public final EntityPlayer player;

    DamageSource(String type, EntityPlayer player) {
        this.type = type;
        this.player = player;
    }

    /** causePlayerDamage */
    public static DamageSource func_76365_a(EntityPlayer player) {
        return new DamageSource("player", player);
    }
}
