// Stand-in for Minecraft's TileEntityRenderer: keeps the special renderers by tile entity class;
// nothing is drawn.
package net.minecraft.client.renderer.tileentity;

import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import net.minecraft.client.gui.FontRenderer;

public class TileEntityRenderer {
    /** instance */
    public static TileEntityRenderer field_76963_a = new TileEntityRenderer();

    /** specialRendererMap */
    public Map<Class<?>, TileEntitySpecialRenderer> field_76966_m = new LinkedHashMap<Class<?>, TileEntitySpecialRenderer>() {
        @Override
        public TileEntitySpecialRenderer put(Class<?> tileClass, TileEntitySpecialRenderer renderer) {
            // Unlike Minecraft, each put is also recorded through Loader.
            Loader.record("renderer", renderer.getClass().getSimpleName() + " for " + tileClass.getSimpleName());
            return super.put(tileClass, renderer);
        }
    };
    /** fontRenderer */
    public FontRenderer field_76989_e = new FontRenderer();
}
