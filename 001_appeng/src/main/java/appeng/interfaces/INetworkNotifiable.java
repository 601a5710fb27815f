/*
 * Callbacks that receive a stack that was added or one that was extracted.
 */
package appeng.interfaces;

import appeng.api.IAEItemStack;

public interface INetworkNotifiable
{
	void notifyAddItems(IAEItemStack added);

	void notifyExtractItems(IAEItemStack removed);
}
