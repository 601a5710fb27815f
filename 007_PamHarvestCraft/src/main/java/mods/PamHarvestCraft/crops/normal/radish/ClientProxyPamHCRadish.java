/*
 * Client-side proxy that FML puts into PamHCRadish.proxy; both of its render hooks do nothing.
 */
package mods.PamHarvestCraft.crops.normal.radish;

public class ClientProxyPamHCRadish extends CommonProxyPamHCRadish
{
    @Override
    public void registerRenderInformation()
    {
    }
    
    @Override
    public void registerRenderThings()
    {
    }
}
