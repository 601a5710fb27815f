// Stand-in for FML's ClientRegistry: binds a tile entity renderer into the TileEntityRenderer.
package cpw.mods.fml.client.registry;

import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

public class ClientRegistry {
    public static void bindTileEntitySpecialRenderer(Class<?> tileClass, TileEntitySpecialRenderer renderer) {
        TileEntityRenderer.field_76963_a.field_76966_m.put(tileClass, renderer);
        renderer.func_76893_a(TileEntityRenderer.field_76963_a);
    }
}
