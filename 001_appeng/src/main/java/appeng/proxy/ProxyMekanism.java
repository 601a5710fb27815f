/*
 * Adds macerator recipes to Mekanism's crusher recipes. The constructor throws
 * IllegalStateException when Mekanism is not loaded, so no instance exists without it.
 */
package appeng.proxy;

import cpw.mods.fml.common.Loader;

import mekanism.api.CrusherRecipes;

import net.minecraft.item.ItemStack;

public class ProxyMekanism implements IProxyMekanism
{
	public ProxyMekanism()
	{
		if ( !Loader.isModLoaded( "Mekanism" ) )
			throw new IllegalStateException( "Mekanism is not loaded" );
	}

	@Override
	public void addMaceratorRecipe(ItemStack in, ItemStack out)
	{
		CrusherRecipes.addRecipe( in, out );
	}
}
