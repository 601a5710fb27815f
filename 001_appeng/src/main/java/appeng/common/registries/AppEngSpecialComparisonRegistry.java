/*
 * Stores comparison providers of any type, in order. getProvider returns only IGeneticsComparison
 * providers, so others are kept but never returned.
 */
package appeng.common.registries;

import appeng.api.ISpecialComparisonRegistry;

import java.util.ArrayList;
import java.util.List;

public class AppEngSpecialComparisonRegistry implements ISpecialComparisonRegistry
{
	final List providers = new ArrayList();

	@Override
	public void addComparisonProvider(Object provider)
	{
		// Any object is accepted; a null fails the instanceof test and is skipped.
		providers.add(provider);
	}

	/** The provider that compares this item, null for none. */
	public appeng.proxy.IProxyForestry.IGeneticsComparison getProvider(net.minecraft.item.ItemStack is)
	{
		for (Object p : providers)
			if ( p instanceof appeng.proxy.IProxyForestry.IGeneticsComparison && ((appeng.proxy.IProxyForestry.IGeneticsComparison) p).canCompare( is ) )
				return (appeng.proxy.IProxyForestry.IGeneticsComparison) p;
		return null;
	}
}
