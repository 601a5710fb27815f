/*
 * Throws on construction unless the mod named in the check is loaded.
 */
package appeng.proxy;

import cpw.mods.fml.common.Loader;

public class ProxyBS implements IProxyBS
{
	public ProxyBS()
	{
		if ( !Loader.isModLoaded( "BetterStorage" ) )
			throw new IllegalStateException( "BetterStorage is not loaded" );
	}
}
