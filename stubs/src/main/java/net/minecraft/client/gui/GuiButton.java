// Stand-in for Minecraft's GuiButton: a rectangle with an id and a label; draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    /** width, height, xPosition, yPosition, displayString, id, enabled, drawButton (visible) */
    protected int field_73747_a, field_73745_b;
    public int field_73746_c, field_73743_d;
    public String field_73744_e;
    public int field_73741_f;
    public boolean field_73742_g = true, field_73748_h = true;

    public GuiButton(int id, int x, int y, int w, int h, String text) {
        field_73741_f = id;
        field_73746_c = x;
        field_73743_d = y;
        field_73747_a = w;
        field_73745_b = h;
        field_73744_e = text;
    }

    /** drawButton */
    public void func_73737_a(Minecraft mc, int mouseX, int mouseY) {
    }

    /** mousePressed: enabled, visible and under the mouse. */
    public boolean func_73736_c(Minecraft mc, int x, int y) {
        return field_73742_g && field_73748_h && x >= field_73746_c && y >= field_73743_d && x < field_73746_c + field_73747_a && y < field_73743_d + field_73745_b;
    }
}
