/*
 * Throws on construction unless the mod named in the check is loaded.
 */
package appeng.proxy;

import cpw.mods.fml.common.Loader;

public class ProxyGregTech implements IProxyGregTech
{
	public ProxyGregTech()
	{
		if ( !Loader.isModLoaded( "GregTech" ) )
			throw new IllegalStateException( "GregTech is not loaded" );
	}
}
