// Stand-in for Minecraft's Tessellator: only what the mods use; it draws nothing.
package net.minecraft.client.renderer;

public class Tessellator {
    /** instance */
    public static final Tessellator field_78398_a = new Tessellator();
    /** isDrawing */
    public boolean field_78415_z;

    /** startDrawingQuads */
    public void func_78382_b() {
        field_78415_z = true;
    }

    /** draw */
    public int func_78381_a() {
        // Never throws; Minecraft throws when not drawing.
        field_78415_z = false;
        return 0;
    }

    /** addVertexWithUV */
    public void func_78374_a(double x, double y, double z, double u, double v) {
    }

    /** setColorRGBA_F */
    public void func_78369_a(float r, float g, float b, float a) {
    }

    /** setBrightness */
    public void func_78380_c(int brightness) {
    }

    /** setColorOpaque_F */
    public void func_78386_a(float r, float g, float b) {
    }
}
