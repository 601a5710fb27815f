// Stand-in for Minecraft's GuiScreen: size, buttons and the clicks on them; draws nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    /** mc, width, height, buttonList, fontRenderer */
    protected Minecraft field_73882_e;
    public int field_73880_f, field_73881_g;
    protected List field_73887_h = new ArrayList();
    protected FontRenderer field_73886_k;

    /** setWorldAndResolution: the screen is shown, then initGui. */
    public void func_73872_a(Minecraft mc, int width, int height) {
        field_73882_e = mc;
        field_73886_k = mc.field_71466_p;
        field_73880_f = width;
        field_73881_g = height;
        field_73887_h.clear();
        func_73866_w_();
    }

    /** initGui */
    public void func_73866_w_() {
    }

    /** drawScreen */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** keyTyped */
    protected void func_73869_a(char c, int key) {
    }

    /** mouseClicked: a left click on a button performs it. */
    protected void func_73864_a(int x, int y, int button) {
        if (button == 0)
            for (Object o : new ArrayList(field_73887_h))
                if (((GuiButton) o).func_73736_c(field_73882_e, x, y)) func_73875_a((GuiButton) o);
    }

    /** actionPerformed */
    protected void func_73875_a(GuiButton button) {
    }

    /** handleMouseInput: the stand-in has no mouse. */
    public void func_73867_d() {
    }
}
