/*
 * Throws on construction unless the mod named in the check is loaded; holds nothing else.
 */
package appeng.proxy;

import cpw.mods.fml.common.Loader;

public class ProxyFactorization implements IProxyFactorization
{
	public ProxyFactorization()
	{
		if ( !Loader.isModLoaded( "Factorization" ) )
			throw new IllegalStateException( "Factorization is not loaded" );
	}
}
