/*
 * Client-side proxy that overrides both render hooks with empty bodies, so nothing is registered.
 */
package mods.PamHarvestCraft.bushes.spiceleaf;

public class ClientProxyPamHCSpiceleaf extends CommonProxyPamHCSpiceleaf
{
	@Override
	public void registerRenderThings() {
	}
	@Override
	public void registerRenderInformation()
	{
	}
}
