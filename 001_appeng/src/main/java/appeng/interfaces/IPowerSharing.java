/*
 * Energy use and checks by integer amount, optionally ignoring listed providers, plus a power
 * level read.
 */
package appeng.interfaces;

import java.util.List;

public interface IPowerSharing
{
	boolean useEnergy(int amount);

	boolean canUseEnergy(int amount);

	boolean useEnergy(int amount, List providersToIgnore);

	boolean canUseEnergy(int amount, List providersToIgnore);

	int getPowerLevel();
}
