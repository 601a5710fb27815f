package appeng.proxy;

import appeng.me.basetiles.TilePoweredBase;

public interface IProxyUE
{
	/** Draws up to watts from the networks beside the tile; returns what came. */
	float aquireElectrcity(TilePoweredBase tile, float watts);

	/** The tile no longer draws. */
	void invalidate(TilePoweredBase tile);
}
