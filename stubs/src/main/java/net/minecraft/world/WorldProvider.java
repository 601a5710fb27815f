// Stand-in for Minecraft's WorldProvider: only what the mods use.
package net.minecraft.world;

public class WorldProvider {
    /** dimensionId */
    public int field_76574_g;

    /** getAverageGroundLevel */
    public int func_76557_i() {
        // Fixed here; Minecraft's depends on the world type.
        return 63;
    }
}
