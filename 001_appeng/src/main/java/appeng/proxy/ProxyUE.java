/*
 * Draws electricity for powered tiles from the Universal Electricity networks of the wires beside
 * them. It also drops the tile as a consumer when it goes away. Both operations work on the list
 * that networks builds from the six neighbours. The constructor throws when BasicComponents is not
 * loaded.
 */
package appeng.proxy;

import appeng.me.basetiles.TilePoweredBase;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

import universalelectricity.core.block.IConductor;
import universalelectricity.core.electricity.ElectricityNetwork;

public class ProxyUE implements IProxyUE
{
	public ProxyUE()
	{
		if ( !Loader.isModLoaded( "BasicComponents" ) )
			throw new IllegalStateException( "BasicComponents is not loaded" );
	}

	@Override
	public float aquireElectrcity(TilePoweredBase tile, float watts)
	{
		float got = 0;
		// Each network is asked only for what is still missing: for 100 watts, if the first gives
		// 60, the second is asked for 40.
		for (ElectricityNetwork n : networks( tile ))
			got += n.consume( tile, watts - got );
		return got;
	}

	@Override
	public void invalidate(TilePoweredBase tile)
	{
		for (ElectricityNetwork n : networks( tile ))
			n.removeConsumer( tile );
	}

	/** The networks of the wires the tile connects to. */
	List<ElectricityNetwork> networks(TilePoweredBase tile)
	{
		List<ElectricityNetwork> l = new ArrayList<ElectricityNetwork>();
		for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS)
		{
			// With no world set, each lookup yields null and the list stays empty.
			TileEntity te = tile.field_70331_k == null ? null
					: tile.field_70331_k.func_72796_p( tile.field_70329_l + d.offsetX, tile.field_70330_m + d.offsetY, tile.field_70327_n + d.offsetZ );
			// The contains check keeps one network from being drawn on twice when several of its
			// wires touch the tile.
			if ( te instanceof IConductor && tile.canConnect( d ) && !l.contains( ((IConductor) te).getNetwork() ) )
				l.add( ((IConductor) te).getNetwork() );
		}
		return l;
	}
}
