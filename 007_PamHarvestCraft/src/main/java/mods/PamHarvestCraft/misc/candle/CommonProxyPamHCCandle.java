package mods.PamHarvestCraft.misc.candle;

// Server-side proxy; the client proxy extends it.
public class CommonProxyPamHCCandle
{
	// Sound and Texture/Render Vars
	public void registerRenderThings()
	{

	}

	/**
	 * Nothing shown calls this method; subclasses may override it.
	 */
	public void registerRenderInformation()
	{

	}
}
