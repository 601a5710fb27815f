// Stand-in for Minecraft's RenderBlocks (obfuscated name bgf): a render call draws nothing here.
package unnamed;

public class bgf {

    /** overrideBlockTexture */
    public lx d;

    /** overrideBlockBounds */
    public void b(double x1, double y1, double z1, double x2, double y2, double z2) {
    }

    /** renderStandardBlock: draws nothing here. */
    public boolean p(apa block, int x, int y, int z) {
        return true;
    }

    /** unlockBlockBounds */
    public void c() {
    }

    /** clearOverrideBlockTexture */
    public void a() {
        d = null;
    }
}
