/*
 * Server-side proxy for PamHCRice; both of its hooks are empty.
 */
package mods.PamHarvestCraft.crops.normal.rice;

public class CommonProxyPamHCRice
{
    public void registerRenderThings()
    {
        
    }
    
    public void registerRenderInformation()
    {
        
    }
}
