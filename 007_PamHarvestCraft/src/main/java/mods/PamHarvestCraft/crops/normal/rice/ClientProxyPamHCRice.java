/*
 * Client-side proxy put into PamHCRice.proxy; its only override is an empty render hook.
 */
package mods.PamHarvestCraft.crops.normal.rice;

public class ClientProxyPamHCRice extends CommonProxyPamHCRice
{
    @Override
    public void registerRenderThings()
    {
    }
}
