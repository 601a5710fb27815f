package appeng.proxy.helpers;

import appeng.api.me.util.IGridInterface;
import appeng.me.tile.TileInterface;

import logisticspipes.api.IPowerSource;

/** The ME interface that also feeds Logistics Pipes from the network's power. */
public class TileLPInterface extends TileInterface implements IPowerSource
{
	@Override
	public boolean canUseEnergy(int amount)
	{
		if ( !useEnergy( amount ) )
			return false;
		getGrid().refundMEEnergy( amount, "LogisticsPipes" );
		return true;
	}

	@Override
	public boolean useEnergy(int amount)
	{
		IGridInterface g = getGrid();
		return g != null && g.useMEEnergy( amount, "LogisticsPipes" );
	}
}
