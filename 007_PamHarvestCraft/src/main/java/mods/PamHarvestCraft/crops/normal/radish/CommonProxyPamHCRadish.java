/*
 * Server-side proxy for PamHCRadish; load calls registerRenderThings, which does nothing here.
 */
package mods.PamHarvestCraft.crops.normal.radish;

public class CommonProxyPamHCRadish
{
    public void registerRenderThings()
    {
        
    }
    
    public void registerRenderInformation()
    {
        
    }
}
