/*
 * Proxy used on the server side; its two hooks have empty bodies.
 */
package mods.PamHarvestCraft.trees.mango;

/**
 * Server side
 */

public class CommonProxyPamHCMango 
{
	public void registerRenderThings () {}
     
	public void registerRenderInformation () {}
}
