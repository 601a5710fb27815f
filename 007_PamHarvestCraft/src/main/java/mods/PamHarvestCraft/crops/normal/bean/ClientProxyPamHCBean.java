/*
 * Client-side proxy whose two render hooks are overridden with empty bodies.
 */
package mods.PamHarvestCraft.crops.normal.bean;

public class ClientProxyPamHCBean extends CommonProxyPamHCBean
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
