package appeng.proxy;

import cpw.mods.fml.common.Loader;

import ic2.api.energy.EnergyNet;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.recipe.Recipes;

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
		Recipes.macerator.addRecipe( in, out );
	}

	@Override
	public void addCompressorRecipe(ItemStack in, ItemStack out)
	{
		Recipes.compressor.addRecipe( in, out );
	}

	@Override
	public void addToEnergyNet(TileEntity te)
	{
		if ( te instanceof IEnergySink )
			EnergyNet.getForWorld( te.field_70331_k ).addTileEntity( te );
	}

	@Override
	public void removeFromEnergyNet(TileEntity te)
	{
		EnergyNet.getForWorld( te.field_70331_k ).removeTileEntity( te );
	}
}
