/*
 * Client proxy whose two overridden render hooks both do nothing.
 */
package mods.PamHarvestCraft.crops.regrow.zucchini;

public class ClientProxyPamHCZucchini extends CommonProxyPamHCZucchini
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
