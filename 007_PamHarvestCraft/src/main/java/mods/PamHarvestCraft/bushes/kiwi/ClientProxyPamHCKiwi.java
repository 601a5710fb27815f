/*
 * Client-side proxy that FML places in PamHCKiwi.proxy; both overrides are empty.
 */
package mods.PamHarvestCraft.bushes.kiwi;

public class ClientProxyPamHCKiwi extends CommonProxyPamHCKiwi
{

   // Client stuff goes here
      
    @Override
    public void registerRenderThings()
    {
    }

    @Override
	public void registerRenderInformation()
    {
    }
}
