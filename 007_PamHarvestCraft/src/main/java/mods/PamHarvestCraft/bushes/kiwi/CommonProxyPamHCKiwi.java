/*
 * Server-side proxy for PamHCKiwi.proxy; both hooks do nothing.
 */
package mods.PamHarvestCraft.bushes.kiwi;

public class CommonProxyPamHCKiwi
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
