// Stand-in for Minecraft's MathHelper (obfuscated name kx): only what the mods use.
package unnamed;

import java.util.Random;

public class kx {
    /** abs */
    public static float e(float f) {
        return Math.abs(f);
    }

    /** floor_double */
    public static int c(double d) {
        return (int) Math.floor(d);
    }

    /** getRandomIntegerInRange */
    public static int a(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }
}
