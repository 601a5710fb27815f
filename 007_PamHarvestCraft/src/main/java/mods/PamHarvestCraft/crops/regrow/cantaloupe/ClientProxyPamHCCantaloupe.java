/*
 * Client proxy whose two render hooks are empty, so it changes nothing.
 */
package mods.PamHarvestCraft.crops.regrow.cantaloupe;

public class ClientProxyPamHCCantaloupe extends CommonProxyPamHCCantaloupe
{
	public void registerRenderThings()
	{
	}
	
	public void registerRenderInformation()
	{
	}
}
