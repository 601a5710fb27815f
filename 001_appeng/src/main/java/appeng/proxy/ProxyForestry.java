/*
 * Compares Forestry individuals by genome, and the instance serves as its own comparison provider.
 * Two stacks match only when both are individuals with the same item id and equal genome tags. The
 * constructor throws unless Forestry is loaded.
 */
package appeng.proxy;

import cpw.mods.fml.common.Loader;

import forestry.api.genetics.GeneticsRegistry;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ProxyForestry implements IProxyForestry, IProxyForestry.IGeneticsComparison
{
	public ProxyForestry()
	{
		if ( !Loader.isModLoaded( "Forestry" ) )
			throw new IllegalStateException( "Forestry is not loaded" );
	}

	@Override
	public IGeneticsComparison getGeneticsComparisonProvider()
	{
		return this;
	}

	@Override
	public boolean canCompare(ItemStack is)
	{
		return GeneticsRegistry.isIndividual( is );
	}

	@Override
	public boolean isSame(ItemStack a, ItemStack b)
	{
		if ( !canCompare( a ) || !canCompare( b ) || a.field_77993_c != b.field_77993_c )
			return false;
		NBTTagCompound ga = GeneticsRegistry.getGenome( a ), gb = GeneticsRegistry.getGenome( b );
		// Two missing genomes count as the same; one missing and one present do not.
		return ga == null ? gb == null : ga.equals( gb );
	}
}
