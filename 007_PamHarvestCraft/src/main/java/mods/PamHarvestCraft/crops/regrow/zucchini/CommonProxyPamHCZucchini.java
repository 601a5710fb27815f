package mods.PamHarvestCraft.crops.regrow.zucchini;

// Server-side proxy; the client proxy extends it.
public class CommonProxyPamHCZucchini
{
	// Sound and Texture/Render Vars
	public void registerRenderThings()
	{

	}

	/**
	 * load calls only registerRenderThings; this hook is just an empty override point.
	 */
	public void registerRenderInformation()
	{

	}
}
