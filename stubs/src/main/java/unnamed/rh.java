// Stand-in for Minecraft's EntityItem (obfuscated name rh): an item stack lying in the world.
package unnamed;

public class rh extends mp {
    private final wm stack;

    public rh(aab world, double x, double y, double z, wm stack) {
        super(world);
        this.u = x;
        this.v = y;
        this.w = z;
        this.stack = stack;
    }

    /** getEntityItem */
    public wm d() {
        return stack;
    }
}
