package appeng.api.me.util;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;

import java.util.List;

import net.minecraft.tileentity.TileEntity;

/** An inventory of the grid, with priority, partition, name and place in the tree of handlers. */
public interface IMEInventoryHandler extends IMEInventory
{
	int getPriority();

	void setPriority(int priority);

	long totalBytes();

	long freeBytes();

	long usedBytes();

	long unusedItemCount();

	boolean canHoldNewItem();

	void setUpdateTarget(TileEntity e);

	List getPreformattedItems();

	void setPreformattedItems(IItemList in);

	boolean isPreformatted();

	boolean isFuzzyPreformatted();

	void setFuzzyPreformatted(boolean fuzzy);

	void setName(String name);

	String getName();

	void setGrid(IGridInterface grid);

	IGridInterface getGrid();

	/**
	 * Parent links form the tree that removeGrid and validate walk.
	 */
	void setParent(IMEInventoryHandler parent);

	IMEInventoryHandler getParent();

	/** Collects into duplicates the handlers below this one that belong to grid, except ignore. */
	void removeGrid(IGridInterface grid, IMEInventoryHandler ignore, List duplicates);

	/**
	 * duplicates is the kind of list that removeGrid fills.
	 */
	void validate(List duplicates);

	boolean canAccept(IAEItemStack input);
}
