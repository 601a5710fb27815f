// Stand-in for Minecraft's RenderHelper (obfuscated name avb): no lighting here.
package unnamed;

public class avb {
    /** disableStandardItemLighting */
    public static void a() {
    }

    /** enableStandardItemLighting */
    public static void b() {
    }
}
