/*
 * Server-side proxy base for PamHCCorn, whose two render hooks are empty.
 */
package mods.PamHarvestCraft.crops.regrow.corn;

public class CommonProxyPamHCCorn {
	
	public void registerRenderThings(){}
	
	public void registerRenderInformation(){}
}
