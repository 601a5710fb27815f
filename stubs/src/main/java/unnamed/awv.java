// Stand-in for Minecraft's FontRenderer (obfuscated name awv): measures 6 px a character, draws nothing.
package unnamed;

public class awv {
    /** getStringWidth */
    public int a(String s) {
        return s == null ? 0 : 6 * s.length();
    }

    /** drawString */
    public int b(String s, int x, int y, int color) {
        return x + a(s);
    }

    /** drawStringWithShadow */
    public int a(String s, int x, int y, int color) {
        return x + a(s);
    }
}
