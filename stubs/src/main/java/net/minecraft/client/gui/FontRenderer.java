// Stand-in for Minecraft's FontRenderer: draws nothing.
package net.minecraft.client.gui;

public class FontRenderer {
    /** drawString */
    public int func_78276_b(String text, int x, int y, int color) {
        return 0;
    }

    /** FONT_HEIGHT */
    public int field_78288_b = 9;

    /** getStringWidth: 6 a character in the stand-in */
    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }
}
