// Stand-in for Minecraft's RenderItem (obfuscated name bhi): draws nothing.
package unnamed;

public class bhi {
    /** zLevel */
    public float f;

    /** renderItemAndEffectIntoGUI */
    public void b(awv font, bge engine, wm stack, int x, int y) {
    }
}
