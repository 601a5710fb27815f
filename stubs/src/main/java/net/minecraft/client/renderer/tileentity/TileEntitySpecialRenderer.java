// Stand-in for Minecraft's TileEntitySpecialRenderer: only what the mods use.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer {
    /** tileEntityRenderer */
    protected TileEntityRenderer field_76897_a;

    /** renderTileEntityAt */
    public abstract void func_76894_a(TileEntity tile, double x, double y, double z, float partialTicks);

    /** setTileEntityRenderer */
    public void func_76893_a(TileEntityRenderer renderer) {
        field_76897_a = renderer;
    }

    /** getFontRenderer */
    public FontRenderer func_76895_b() {
        return field_76897_a.field_76989_e;
    }

    /** bindTextureByName: binds nothing */
    protected void func_76897_a(String path) {
    }
}
