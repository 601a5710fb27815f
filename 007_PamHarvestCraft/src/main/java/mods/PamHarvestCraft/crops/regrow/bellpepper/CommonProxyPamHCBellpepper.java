/*
 * Base proxy with two empty render hooks; load in the mod class calls registerRenderThings.
 */
package mods.PamHarvestCraft.crops.regrow.bellpepper;

public class CommonProxyPamHCBellpepper
{
	public void registerRenderThings()
	{
	}
	
	public void registerRenderInformation()
	{
	}
}
