// Stand-in for Minecraft's RenderBlocks (obfuscated name bgf): a render call draws nothing here; it
// only notes, per box, face or flame drawn, where and within which bounds.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bgf {
    /** overrideBlockTexture */
    public lx d;
    /** the bounds set by overrideBlockBounds (min x, y, z, max x, y, z), and whether they are locked */
    public double[] bounds = { 0, 0, 0, 1, 1, 1 };
    public boolean locked;
    /** what was drawn: x, y, z and the six bounds */
    public final List<double[]> drawn = new ArrayList<double[]>();

    private void draw(double x, double y, double z) {
        double[] b = bounds;
        drawn.add(new double[] { x, y, z, b[0], b[1], b[2], b[3], b[4], b[5] });
    }

    /** overrideBlockBounds */
    public void b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        bounds = new double[] { minX, minY, minZ, maxX, maxY, maxZ };
        locked = true;
    }

    /** unlockBlockBounds */
    public void c() {
        locked = false;
    }

    /** clearOverrideBlockTexture */
    public void a() {
        d = null;
    }

    /** renderStandardBlock */
    public boolean p(apa block, int x, int y, int z) {
        draw(x, y, z);
        return true;
    }

    /** getBlockIconFromSideAndMetadata */
    public lx a(apa block, int side, int meta) {
        return d != null ? d : block.a(side, meta);
    }

    /** renderFaceYNeg, renderFaceYPos, renderFaceZNeg, renderFaceZPos, renderFaceXNeg, renderFaceXPos */
    public void a(apa block, double x, double y, double z, lx icon) {
        draw(x, y, z);
    }

    public void b(apa block, double x, double y, double z, lx icon) {
        draw(x, y, z);
    }

    public void c(apa block, double x, double y, double z, lx icon) {
        draw(x, y, z);
    }

    public void d(apa block, double x, double y, double z, lx icon) {
        draw(x, y, z);
    }

    public void e(apa block, double x, double y, double z, lx icon) {
        draw(x, y, z);
    }

    public void f(apa block, double x, double y, double z, lx icon) {
        draw(x, y, z);
    }

    /** drawCrossedSquares */
    public void a(apa block, int meta, double x, double y, double z, float scale) {
        draw(x, y, z);
    }
}
