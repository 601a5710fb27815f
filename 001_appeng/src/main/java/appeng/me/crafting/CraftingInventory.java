/*
 * Presents a set of crafting patterns as an ME inventory that stores nothing. It lists each
 * pattern's output as craftable, reports an item type as contained when some pattern makes it, and
 * keeps no item counts. Inserts come back whole, extracts return null, and every space and count
 * query gives 0.
 */
package appeng.me.crafting;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.me.tile.TileController;
import appeng.util.AEItemStack;
import appeng.util.ItemList;
import appeng.util.Platform;

import java.util.HashSet;

import net.minecraft.item.ItemStack;

public class CraftingInventory implements IMEInventory
{
	protected HashSet patterns;
	protected TileController c;
	
	public CraftingInventory( TileController controller, HashSet pat )
	{
		patterns = pat;
		c = controller;
	}
	
	@Override
	public long getTotalItemTypes()
	{
		// Counts patterns, not distinct outputs, so two patterns for one item count twice.
		return patterns.size();
	}

	@Override
	public long storedItemTypes() {
		return 1;
	}

	@Override
	public long storedItemCount() {
		return 0;
	}

	@Override
	public long remainingItemTypes() {
		return 0;
	}

	@Override
	public long remainingItemCount() {
		return 0;
	}

	@Override
	public boolean containsItemType(IAEItemStack i) {
		return Crafting.findRecipe(patterns, Platform.getSharedItemStack(i)) != null;
	}

	@Override
	public long countOfItemType(IAEItemStack i) {
		return 0; // crafting isn't suppose to be used for item counting and whatnot...
	}

	@Override
	public IAEItemStack addItems(IAEItemStack input)
	{
		return input;
	}// nope will have no effect on this system...

	@Override
	public IAEItemStack extractItems(IAEItemStack request) {
		return null;
	}// don't think this should be done 

	@Override
	public IItemList getAvailableItems(IItemList list)
	{
		// Outputs go in as craftable entries, and a pattern with a null output is skipped.
		for( Object p : patterns )
		{
			boolean found = false;
			
			IAssemblerPattern tp = (IAssemblerPattern) p;
			ItemStack t = tp.getOutput();
			
			if ( t != null )
				list.addCrafting(AEItemStack.create(t));
		}
		return list;
	}

	@Override
	public IAEItemStack calculateItemAddition(IAEItemStack stack) {
		// The whole stack is returned, so nothing is accepted.
		return stack;
	}

	@Override
	public long getAvailableSpaceByItem(IAEItemStack i, long maxNeeded) {
		return 0;
	}

	@Override
	public IItemList getAvailableItems() {
		return getAvailableItems( new ItemList() );
	}
	
}
