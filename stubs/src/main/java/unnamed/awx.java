// Stand-in for Minecraft's Gui (obfuscated name awx): its draw helpers draw nothing.
package unnamed;

public class awx {
    /** drawTexturedModalRect */
    public void b(int x, int y, int u, int v, int width, int height) {
    }

    /** zLevel */
    protected float j;

    /** drawGradientRect */
    protected void a(int left, int top, int right, int bottom, int color1, int color2) {
    }

    /** drawTexturedModelRectFromIcon */
    public void a(int x, int y, lx icon, int width, int height) {
    }
}
