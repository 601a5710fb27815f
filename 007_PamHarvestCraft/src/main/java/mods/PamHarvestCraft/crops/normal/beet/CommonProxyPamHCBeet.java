/*
 * Default proxy, used on the server, with two empty render hooks.
 */
package mods.PamHarvestCraft.crops.normal.beet;

public class CommonProxyPamHCBeet
{
	public void registerRenderThings() {}

	public void registerRenderInformation() {}
}
