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
		providers.add(provider);
	}
}
