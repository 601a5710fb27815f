/*
 * Client-side proxy whose two render hooks are overridden with empty bodies.
 */
package mods.PamHarvestCraft.crops.normal.beet;

public class ClientProxyPamHCBeet extends CommonProxyPamHCBeet
{
	@Override
	public void registerRenderThings()
	{
	}

	@Override
	public void registerRenderInformation()
	{
	}
}
