// Stand-in for Minecraft's TileEntityRenderer: keeps the special renderers by tile entity class and
// hands a tile to its renderer; nothing is drawn.
package net.minecraft.client.renderer.tileentity;

import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;

public class TileEntityRenderer {
    /** instance */
    public static TileEntityRenderer field_76963_a = new TileEntityRenderer();

    /** specialRendererMap */
    public Map<Class<?>, TileEntitySpecialRenderer> field_76966_m = new LinkedHashMap<Class<?>, TileEntitySpecialRenderer>() {
        @Override
        public TileEntitySpecialRenderer put(Class<?> tileClass, TileEntitySpecialRenderer renderer) {
            Loader.record("renderer", renderer.getClass().getSimpleName() + " for " + tileClass.getSimpleName());
            return super.put(tileClass, renderer);
        }
    };
    /** fontRenderer */
    public FontRenderer field_76989_e = new FontRenderer();

    /** Host: one frame of the tile at the given offset from the camera. */
    public void renderTileEntityAt(TileEntity tile, double x, double y, double z, float partialTicks) {
        TileEntitySpecialRenderer renderer = field_76966_m.get(tile.getClass());
        if (renderer != null) renderer.func_76894_a(tile, x, y, z, partialTicks);
    }
}
