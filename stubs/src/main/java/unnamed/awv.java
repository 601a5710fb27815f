// Stand-in for Minecraft's FontRenderer (obfuscated name awv): draws nothing; a glyph is 6 pixels wide.
package unnamed;

public class awv {
    /** getStringWidth */
    public int a(String s) {
        return s == null ? 0 : s.length() * 6;
    }

    /** drawString: gives the x after the text. */
    public int b(String s, int x, int y, int color) {
        return x + a(s);
    }

    /** drawStringWithShadow */
    public int a(String s, int x, int y, int color) {
        return x + a(s);
    }
}
