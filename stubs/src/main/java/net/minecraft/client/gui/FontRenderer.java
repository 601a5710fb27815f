// Stand-in for Minecraft's FontRenderer: draws nothing.
package net.minecraft.client.gui;

public class FontRenderer {
    /** drawString */
    public int func_78276_b(String text, int x, int y, int color) {
        return 0;
    }
}
