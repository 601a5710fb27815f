// Stand-in for Minecraft's MathHelper: only what the mods use.
package net.minecraft.util;

import java.util.Random;

public class MathHelper {
    /** getRandomIntegerInRange(rand, min, max), both ends included */
    public static int func_76136_a(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    /** floor_double */
    public static int func_76128_c(double d) {
        return (int) Math.floor(d);
    }
}
