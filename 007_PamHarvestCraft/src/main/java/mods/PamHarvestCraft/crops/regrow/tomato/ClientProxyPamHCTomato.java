/*
 * Client-side proxy that FML injects for PamHCTomato; both render hooks have empty bodies.
 */
package mods.PamHarvestCraft.crops.regrow.tomato;

public class ClientProxyPamHCTomato extends CommonProxyPamHCTomato {

	@Override
	public void registerRenderThings() {
		
	}

	@Override
    public void registerRenderInformation()
    {

    }

}
