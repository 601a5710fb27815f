/*
 * Checks at construction that MineFactoryReloaded is loaded, throwing IllegalStateException
 * otherwise.
 */
package appeng.proxy;

import cpw.mods.fml.common.Loader;

public class ProxyMFR implements IProxyMFR
{
	public ProxyMFR()
	{
		if ( !Loader.isModLoaded( "MineFactoryReloaded" ) )
			throw new IllegalStateException( "MineFactoryReloaded is not loaded" );
	}
}
