/*
 * Proxy chosen for the server by the SidedProxy annotation; both hooks do nothing.
 */
package mods.PamHarvestCraft.trees.lime;

/**
 * Server side
 */

public class CommonProxyPamHCLime 
{
	public void registerRenderThings () {}
     
	public void registerRenderInformation () {}
}
