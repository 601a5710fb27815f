/*
 * Base proxy with two empty render hooks that client subclasses override.
 */
package mods.PamHarvestCraft.trees.vanillabean;

public class CommonProxyPamHCVanillabean {
	public void registerRenderThings() {
	}
	public void registerRenderInformation() {
	}
}
