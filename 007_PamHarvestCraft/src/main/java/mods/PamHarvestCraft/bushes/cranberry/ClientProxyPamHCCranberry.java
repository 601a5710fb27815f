/*
 * Client proxy whose two render hooks, like the common ones, do nothing.
 */
package mods.PamHarvestCraft.bushes.cranberry;

public class ClientProxyPamHCCranberry extends CommonProxyPamHCCranberry {
	
	@Override
	public void registerRenderThings() {

	}

	@Override
	public void registerRenderInformation()
	{}

}
