/*
 * Client-side proxy that overrides both render hooks with empty bodies, so nothing is registered.
 */
package mods.PamHarvestCraft.bushes.raspberry;

public class ClientProxyPamHCRaspberry extends CommonProxyPamHCRaspberry
{
	@Override
	public void registerRenderThings() {
	}
	@Override
	public void registerRenderInformation()
	{
	}
}
