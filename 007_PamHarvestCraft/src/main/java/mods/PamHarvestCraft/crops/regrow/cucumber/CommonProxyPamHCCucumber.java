/*
 * Base proxy for PamHCCucumber, used on the server side; both render hooks are no-ops.
 */
package mods.PamHarvestCraft.crops.regrow.cucumber;

public class CommonProxyPamHCCucumber {
	
	public void registerRenderThings(){}
	
	public void registerRenderInformation(){}
}
