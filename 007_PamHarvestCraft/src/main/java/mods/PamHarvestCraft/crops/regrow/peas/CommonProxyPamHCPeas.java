/*
 * Server-side proxy for PamHCPeas, also the client proxy's superclass; both hooks are empty.
 */
package mods.PamHarvestCraft.crops.regrow.peas;

public class CommonProxyPamHCPeas {

	public void registerRenderThings() {
		
    }
	
	public void registerRenderInformation()
	{
	
	}
}
