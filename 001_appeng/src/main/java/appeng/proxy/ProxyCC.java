/*
 * Throws on construction unless the mod named in the check is loaded.
 */
package appeng.proxy;

import cpw.mods.fml.common.Loader;

public class ProxyCC implements IProxyCC
{
	public ProxyCC()
	{
		if ( !Loader.isModLoaded( "ComputerCraft" ) )
			throw new IllegalStateException( "ComputerCraft is not loaded" );
	}
}
