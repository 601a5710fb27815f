package appeng.proxy;

import appeng.me.basetiles.TilePoweredBase;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.PowerFramework;

import net.minecraft.nbt.NBTTagCompound;

public class ProxyPowerMJ implements IProxyPowerMJ
{
	final PowerFramework framework = PowerFramework.currentFramework;

	public ProxyPowerMJ()
	{
		// The power API comes with AppEng's own tiles, so only the framework BuildCraft sets up
		// shows that BuildCraft runs.
		if ( framework == null )
			throw new IllegalStateException( "no BuildCraft power framework" );
	}

	@Override
	public IPowerProvider createPowerProvider()
	{
		return framework.createPowerProvider();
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
		if ( tile.getPowerProvider() != null )
			tile.getPowerProvider().writeToNBT( data );
	}
}
