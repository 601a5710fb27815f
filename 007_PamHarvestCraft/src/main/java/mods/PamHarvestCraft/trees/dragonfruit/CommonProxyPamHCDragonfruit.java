/*
 * Proxy base with two empty render hooks, overridden by the client subclass.
 */
package mods.PamHarvestCraft.trees.dragonfruit;

public class CommonProxyPamHCDragonfruit
{
	public void registerRenderThings()
	{
	}
	
	public void registerRenderInformation()
	{
	}
}
