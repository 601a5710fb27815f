/*
 * Client-side proxy that overrides both common render hooks with empty bodies.
 */
package mods.PamHarvestCraft.trees.mango;

/**
 * Client side
 */

public class ClientProxyPamHCMango extends CommonProxyPamHCMango
{
     @Override
     public void registerRenderThings() {}
     
     @Override 
     public void registerRenderInformation() {}
}
