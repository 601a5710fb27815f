/*
 * Client proxy whose two render hooks are empty, so client setup adds nothing.
 */
package mods.PamHarvestCraft.crops.regrow.bellpepper;

public class ClientProxyPamHCBellpepper extends CommonProxyPamHCBellpepper
{
	public void registerRenderThings()
	{
	}
	
	public void registerRenderInformation()
	{
	}
}
