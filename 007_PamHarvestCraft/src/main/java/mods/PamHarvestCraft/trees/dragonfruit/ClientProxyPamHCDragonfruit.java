/*
 * Client proxy whose two render hooks also do nothing.
 */
package mods.PamHarvestCraft.trees.dragonfruit;

public class ClientProxyPamHCDragonfruit extends CommonProxyPamHCDragonfruit
{
	public void registerRenderThings()
	{
	}
	
	public void registerRenderInformation()
	{
	}
}
