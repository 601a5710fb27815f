// Stand-in for Minecraft's EntityItem (obfuscated name rh): an item stack lying in the world.
package unnamed;

public class rh extends mp {
    private final wm item;

    public rh(aab world, double x, double y, double z, wm stack) {
        super(world);
        u = x;
        v = y;
        w = z;
        item = stack;
    }

    /** getEntityItem */
    public wm d() {
        // A null stack stays null here; Minecraft's EntityItem gives stone instead.
        return item;
    }
}
