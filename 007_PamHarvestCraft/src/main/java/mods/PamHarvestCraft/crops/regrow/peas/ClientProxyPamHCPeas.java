/*
 * Client-side proxy that FML injects for PamHCPeas; both render hooks have empty bodies.
 */
package mods.PamHarvestCraft.crops.regrow.peas;

public class ClientProxyPamHCPeas extends CommonProxyPamHCPeas {

	@Override
	public void registerRenderThings() {
		
	}

	@Override
    public void registerRenderInformation()
    {

    }

}
