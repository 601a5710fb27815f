/*
 * Base and dedicated-server proxy whose two render hooks do nothing.
 */
package mods.PamHarvestCraft.bushes.spiceleaf;

public class CommonProxyPamHCSpiceleaf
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
