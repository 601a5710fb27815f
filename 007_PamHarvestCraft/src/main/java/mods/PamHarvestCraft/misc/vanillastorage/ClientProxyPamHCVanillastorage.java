/*
 * Client proxy that overrides both hooks, which do nothing here, as in the common proxy.
 */
package mods.PamHarvestCraft.misc.vanillastorage;

public class ClientProxyPamHCVanillastorage extends CommonProxyPamHCVanillastorage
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
