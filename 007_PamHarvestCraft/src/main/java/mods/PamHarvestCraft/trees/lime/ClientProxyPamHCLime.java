/*
 * Client-side proxy whose two render hooks override the common ones with empty bodies.
 */
package mods.PamHarvestCraft.trees.lime;

/**
 * Client side
 */

public class ClientProxyPamHCLime extends CommonProxyPamHCLime
{
     @Override
     public void registerRenderThings() {}
     
     @Override 
     public void registerRenderInformation() {}
}
