/*
 * Registers pulverizer recipes with Thermal Expansion, with or without a secondary output. The
 * constructor throws when ThermalExpansion is not loaded.
 */
package appeng.proxy;

import cpw.mods.fml.common.Loader;

import net.minecraft.item.ItemStack;

import thermalexpansion.api.PulverizerRecipes;

public class ProxyTE implements IProxyTE
{
	public ProxyTE()
	{
		if ( !Loader.isModLoaded( "ThermalExpansion" ) )
			throw new IllegalStateException( "ThermalExpansion is not loaded" );
	}

	@Override
	public void addPulverizerRecipe(int energy, ItemStack in, ItemStack out)
	{
		// The three-argument form passes null as the secondary.
		addPulverizerRecipe( energy, in, out, null );
	}

	@Override
	public void addPulverizerRecipe(int energy, ItemStack in, ItemStack out, ItemStack secondary)
	{
		PulverizerRecipes.addRecipe( energy, in, out, secondary );
	}
}
