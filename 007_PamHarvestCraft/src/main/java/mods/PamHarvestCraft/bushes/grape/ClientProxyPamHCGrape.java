/*
 * Client-side proxy that FML places in PamHCGrape.proxy; both overrides are empty.
 */
package mods.PamHarvestCraft.bushes.grape;

public class ClientProxyPamHCGrape extends CommonProxyPamHCGrape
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
