// Stand-in for Minecraft's Entity (obfuscated name mp): only what the mods use.
package unnamed;

public class mp {
    /** worldObj */
    public aab q;
    /** posX, posY, posZ */
    public double u, v, w;

    public mp(aab world) {
        this.q = world;
    }

    /** getDistanceSq */
    public double e(double x, double y, double z) {
        return (u - x) * (u - x) + (v - y) * (v - y) + (w - z) * (w - z);
    }
}
