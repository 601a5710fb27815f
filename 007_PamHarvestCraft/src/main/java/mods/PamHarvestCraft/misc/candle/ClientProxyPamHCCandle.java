/*
 * Client proxy overriding both hooks with empty bodies.
 */
package mods.PamHarvestCraft.misc.candle;

public class ClientProxyPamHCCandle extends CommonProxyPamHCCandle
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
