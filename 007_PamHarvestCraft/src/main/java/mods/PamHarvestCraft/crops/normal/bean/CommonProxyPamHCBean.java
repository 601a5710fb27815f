/*
 * Default proxy, chosen on the server, with two render hooks that do nothing.
 */
package mods.PamHarvestCraft.crops.normal.bean;

public class CommonProxyPamHCBean
{
	public void registerRenderThings() {}

	public void registerRenderInformation() {}
}
