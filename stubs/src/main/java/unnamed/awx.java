// Stand-in for Minecraft's Gui (obfuscated name awx): the draw helpers draw nothing.
package unnamed;

public class awx {
    /** zLevel */
    protected float j;

    /** drawTexturedModalRect */
    public void b(int x, int y, int u, int v, int width, int height) {
    }

    /** drawGradientRect */
    protected void a(int left, int top, int right, int bottom, int color1, int color2) {
    }

    /** drawTexturedModelRectFromIcon */
    public void a(int x, int y, lx icon, int width, int height) {
    }
}
