// Stand-in for Minecraft's Gui: the drawing helpers, which draw nothing.
package net.minecraft.client.gui;

public class Gui {
    /** drawTexturedModalRect */
    public void func_73729_b(int x, int y, int u, int v, int w, int h) {
    }
}
