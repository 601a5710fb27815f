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

    /** motionX, motionY, motionZ */
    public double x, y, z;

    /** getDistanceSq */
    public double e(double px, double py, double pz) {
        return (u - px) * (u - px) + (v - py) * (v - py) + (w - pz) * (w - pz);
    }
}
