/*
 * Server-side proxy for PamHCGrape.proxy; both hooks do nothing.
 */
package mods.PamHarvestCraft.bushes.grape;

public class CommonProxyPamHCGrape
{

     // Server stuff

    public void registerRenderThings()
    {
        // Dummy
    }

	public void registerRenderInformation()
	{
		
	}

}
