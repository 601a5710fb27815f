// Stand-in for Minecraft's GuiTextField: holds and edits its text; draws nothing.
package net.minecraft.client.gui;

public class GuiTextField {
    private final int x, y, w, h;
    private String text = "";
    private int max = 32;
    private boolean focused, canLoseFocus = true;

    public GuiTextField(FontRenderer font, int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    /** setText */
    public void func_73782_a(String s) {
        text = s.length() > max ? s.substring(0, max) : s;
    }

    /** getText */
    public String func_73781_b() {
        return text;
    }

    /** setMaxStringLength */
    public void func_73804_f(int n) {
        max = n;
        func_73782_a(text);
    }

    /** setFocused */
    public void func_73796_b(boolean f) {
        focused = f;
    }

    /** setCanLoseFocus */
    public void func_73805_d(boolean b) {
        canLoseFocus = b;
    }

    /** textboxKeyTyped: backspace (key 14) deletes, a printable character is added; true if taken. */
    public boolean func_73802_a(char c, int key) {
        if (!focused) return false;
        if (key == 14) {
            if (text.length() > 0) text = text.substring(0, text.length() - 1);
            return true;
        }
        // No cursor, unlike Minecraft: characters join the end, and arrow and delete keys are
        // ignored.
        if (c < 32 || c == 127) return false;
        if (text.length() < max) text += c;
        return true;
    }

    /** mouseClicked */
    public void func_73793_a(int mx, int my, int button) {
        boolean in = mx >= x && mx < x + w && my >= y && my < y + h;
        if (canLoseFocus) focused = in;
    }

    /** setEnableBackgroundDrawing, setVisible, setTextColor, drawTextBox: nothing to draw */
    public void func_73786_a(boolean b) {
    }

    public void func_73790_e(boolean b) {
    }

    public void func_73794_g(int color) {
    }

    public void func_73795_f() {
    }
}
