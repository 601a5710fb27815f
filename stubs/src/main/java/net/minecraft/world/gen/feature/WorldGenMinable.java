// Stand-in for Minecraft's WorldGenMinable: a vein of ore blocks replacing the target block.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.world.World;

public class WorldGenMinable extends WorldGenerator {
    private final int id, meta, number, target;

    public WorldGenMinable(int id, int meta, int number, int target) {
        this.id = id;
        this.meta = meta;
        this.number = number;
        this.target = target;
    }

    /** generate: a random walk of number steps from x, y, z; each target block met becomes the ore */
    @Override
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        // Minecraft's own fills blobs along a line, not a walk.
        for (int n = 0; n < number; n++) {
            if (world.func_72798_a(x, y, z) == target) world.func_72832_d(x, y, z, id, meta, 2);
            int axis = random.nextInt(3), step = random.nextBoolean() ? 1 : -1;
            if (axis == 0) x += step;
            else if (axis == 1) y += step;
            else z += step;
        }
        return true;
    }
}
