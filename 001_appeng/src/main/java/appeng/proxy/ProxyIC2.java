/*
 * Hands recipes to the IC2 macerator and compressor lists. Adds tiles to, or removes them from,
 * the energy net of their field_70331_k. The constructor throws unless IC2 is loaded, so the API
 * calls here are only reached once it is present.
 */
package appeng.proxy;

import cpw.mods.fml.common.Loader;

import ic2.api.energy.EnergyNet;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.recipe.MachineRecipes;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class ProxyIC2 implements IProxyIC2
{
	public ProxyIC2()
	{
		// AppEng's tiles link the energy API themselves; whether IC2 runs, its loader tells.
		if ( !Loader.isModLoaded( "IC2" ) )
			throw new IllegalStateException( "IC2 is not loaded" );
	}

	@Override
	public void addMaceratorRecipe(ItemStack in, ItemStack out)
	{
		MachineRecipes.macerator.add( in, out );
	}

	@Override
	public void addCompressorRecipe(ItemStack in, ItemStack out)
	{
		MachineRecipes.compressor.add( in, out );
	}

	@Override
	public void addToEnergyNet(TileEntity te)
	{
		// Only IEnergySink tiles are added to the net.
		if ( te instanceof IEnergySink )
			EnergyNet.of( te.field_70331_k ).add( te );
	}

	@Override
	public void removeFromEnergyNet(TileEntity te)
	{
		// Unlike adding, removal is asked for any tile, with no type check.
		EnergyNet.of( te.field_70331_k ).remove( te );
	}
}
