/*
 * Base and dedicated-server proxy whose two render hooks do nothing.
 */
package mods.PamHarvestCraft.bushes.raspberry;

public class CommonProxyPamHCRaspberry
{
	public void registerRenderThings()
	{
		// NOOP
	}
	public void registerRenderInformation()
	{
		// NOOP
	}
}
