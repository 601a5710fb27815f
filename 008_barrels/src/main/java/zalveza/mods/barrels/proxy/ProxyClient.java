/*
 * On the client, registers the shared BarrelRender instance for TileEntityBarrel in the tile
 * entity renderer's class map and links the renderer back to that dispatcher.
 */
package zalveza.mods.barrels.proxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zalveza.mods.barrels.BarrelRender;
import zalveza.mods.barrels.TileEntityBarrel;

import net.minecraft.client.renderer.tileentity.TileEntityRenderer;

@SideOnly(Side.CLIENT)
public class ProxyClient extends Proxy {
    @Override
     public void initializeRendering() {
      TileEntityRenderer.field_76963_a.field_76966_m.put(TileEntityBarrel.class, BarrelRender.instance);
      BarrelRender.instance.func_76893_a(TileEntityRenderer.field_76963_a);
    }
}
