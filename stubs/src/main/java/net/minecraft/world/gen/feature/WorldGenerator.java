// Stand-in for Minecraft's WorldGenerator: a feature placed at a point of the world.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.world.World;

public abstract class WorldGenerator {
    /** generate */
    public abstract boolean func_76484_a(World world, Random random, int x, int y, int z);

    /** setBlockAndMetadata */
    protected void func_76485_a(World world, int x, int y, int z, int id, int meta) {
        // Always flag 3 here; Minecraft's uses 2 unless built to notify.
        world.func_72832_d(x, y, z, id, meta, 3);
    }
}
