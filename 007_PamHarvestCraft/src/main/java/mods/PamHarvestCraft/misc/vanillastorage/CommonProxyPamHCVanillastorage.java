package mods.PamHarvestCraft.misc.vanillastorage;

/**
 * Server proxy and base of the client proxy; both hooks do nothing.
 */
public class CommonProxyPamHCVanillastorage
{
	/**
	 * ClientProxyPamHCVanillastorage overrides both hooks, so a body added here reaches only the
	 * server proxy.
	 */
	public void registerRenderThings()
	{
	}

	public void registerRenderInformation()
	{
	}
}
