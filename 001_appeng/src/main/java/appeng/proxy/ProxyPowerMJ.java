package appeng.proxy;

import appeng.me.basetiles.TilePoweredBase;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.PowerProviderFactory;

import net.minecraft.nbt.NBTTagCompound;

public class ProxyPowerMJ implements IProxyPowerMJ
{
	/**
	 * Read once when the proxy is built; a factory set later is not seen.
	 */
	final PowerProviderFactory factory = PowerProviderFactory.factory;

	public ProxyPowerMJ()
	{
		// The power API comes with AppEng's own tiles, so only the factory BuildCraft sets up
		// shows that BuildCraft runs.
		if ( factory == null )
			throw new IllegalStateException( "BuildCraft has set no power provider factory" );
	}

	@Override
	public IPowerProvider createPowerProvider()
	{
		// Each call makes a new provider.
		return factory.createPowerProvider();
	}

	@Override
	public void loadPowerProvider(TilePoweredBase tile, NBTTagCompound data)
	{
		// A tile is read before its init makes the provider.
		if ( tile.getPowerProvider() == null )
			tile.setPowerProvider( createPowerProvider() );
		tile.getPowerProvider().readFromNBT( data );
	}

	@Override
	public void savePowerProvider(TilePoweredBase tile, NBTTagCompound data)
	{
		// A tile without a provider writes nothing; loadPowerProvider then makes one when it is
		// read back.
		if ( tile.getPowerProvider() != null )
			tile.getPowerProvider().writeToNBT( data );
	}
}
