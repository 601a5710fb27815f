package appeng.proxy;

import net.minecraft.item.ItemStack;

public interface IProxyForestry
{
	/** Compares bees and trees by their genome. */
	interface IGeneticsComparison
	{
		boolean canCompare(ItemStack is);

		boolean isSame(ItemStack a, ItemStack b);
	}

	/**
	 * Genome comparison, served through the Forestry proxy.
	 */
	IGeneticsComparison getGeneticsComparisonProvider();
}
