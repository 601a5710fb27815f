// Stand-in for Minecraft's Gui (obfuscated name awx): its draw helpers draw nothing.
package unnamed;

public class awx {
    /** drawTexturedModalRect */
    public void b(int x, int y, int u, int v, int width, int height) {
    }
}
