/*
 * Base proxy with two empty render hooks, called from load through the proxy field.
 */
package mods.PamHarvestCraft.crops.regrow.cantaloupe;

public class CommonProxyPamHCCantaloupe
{
	public void registerRenderThings()
	{
	}
	
	public void registerRenderInformation()
	{
	}
}
