/*
 * Client proxy whose two render hooks override the common ones with empty bodies.
 */
package mods.PamHarvestCraft.trees.vanillabean;

public class ClientProxyPamHCVanillabean extends CommonProxyPamHCVanillabean {
	@Override
	public void registerRenderThings() {
	}
	
	@Override
	public void registerRenderInformation() {
	}
}
