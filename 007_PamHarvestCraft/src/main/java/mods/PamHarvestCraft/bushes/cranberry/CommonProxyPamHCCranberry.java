/*
 * Proxy with two empty render hooks; load calls registerRenderThings on whichever side's proxy
 * Forge injects.
 */
package mods.PamHarvestCraft.bushes.cranberry;

public class CommonProxyPamHCCranberry {
	
	public void registerRenderThings() {}

	public void registerRenderInformation() {}

}
