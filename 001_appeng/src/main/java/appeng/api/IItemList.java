package appeng.api;

import java.util.List;

/** A list of IAEItemStack that merges equal items; null entries are ignored. */
public interface IItemList extends Iterable<IAEItemStack>
{
	void add(IAEItemStack option);

	void addStorage(IAEItemStack option);

	void addRequestable(IAEItemStack option);

	void addCrafting(IAEItemStack option);

	/**
	 * Finds the merged entry equal to i, compared by item alone as IAEItemStack.equals does.
	 */
	IAEItemStack findItem(IAEItemStack i);

	int size();

	/** Copies of the entries as ItemStacks. */
	List getItems();
}
