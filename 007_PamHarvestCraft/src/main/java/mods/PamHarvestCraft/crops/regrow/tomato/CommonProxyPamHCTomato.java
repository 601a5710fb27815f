/*
 * Server-side proxy for PamHCTomato, also the client proxy's superclass; both hooks are empty.
 */
package mods.PamHarvestCraft.crops.regrow.tomato;

public class CommonProxyPamHCTomato {

	public void registerRenderThings() {
		
    }
	
	public void registerRenderInformation()
	{
	
	}
}
