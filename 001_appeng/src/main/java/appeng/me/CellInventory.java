/*
 * Reads a storage cell's stack NBT into an ItemList when built, and writes the whole list back
 * after every change. Space is counted in bytes: each stored type costs BytePerType, and items
 * cost one byte per 8, rounded up. add and extractItems change the list and then call saveChanges,
 * which rewrites the NBT and recounts storedItemCount. calculateItemAddition runs the same space
 * check without storing anything.
 */
package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.me.items.IStorageCell;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.base.AppEngMultiItem;
import appeng.util.AEItemStack;
import appeng.util.ItemList;
import appeng.util.Platform;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * The contents of a storage cell, kept in the cell stack's NBT: "it" is the number of types and
 * "#0".."#n-1" hold them. Each type costs BytePerType bytes; every 8 items take one more byte.
 */
public class CellInventory implements IMEInventory
{
	static final int ITEMS_PER_BYTE = 8;

	final ItemStack cellStack;
	final IStorageCell CellType;
	final ItemList cellItems = new ItemList();
	/**
	 * Recounted from the list on every save, so it stays equal to the sum of the stored stack
	 * sizes.
	 */
	long storedItemCount;

	CellInventory(ItemStack stack) {
		cellStack = stack;
		CellType = getStorageCell(stack);
		NBTTagCompound data = Platform.openNbtData(cellStack);
		int types = data.func_74762_e("it");
		for (int x = 0; x < types; x++)
		{
			IAEItemStack is = AEItemStack.loadItemStackFromNBT(data.func_74775_l("#" + x));
			// Entries that fail to load or hold zero items are dropped, and so do not count toward
			// types or bytes.
			if ( is != null && is.getStackSize() > 0 )
			{
				cellItems.add(is);
				storedItemCount += is.getStackSize();
			}
		}
	}

	/** The stack's cell: its item, or the mod's sub-item of its damage. */
	public static IStorageCell getStorageCell(ItemStack is)
	{
		// A null stack or a non-cell item gives null.
		Object o = is == null ? null : is.func_77973_b();
		if ( o instanceof AppEngMultiItem )
			o = ((AppEngMultiItem) o).getSubItem( is.func_77960_j() );
		return o instanceof IStorageCell ? (IStorageCell) o : null;
	}

	/** The cell's inventory with its partition and name, null if the stack is no storage cell. */
	public static IMEInventoryHandler getCell(ItemStack is)
	{
		return getStorageCell(is) == null ? null : new CellInventoryHandler(new CellInventory(is));
	}

	/** Items no cell takes or lists: storage cells that may not be stored in cells. */
	public static boolean isBlackListed(IAEItemStack input)
	{
		// Null input is never blacklisted.
		IStorageCell c = input == null ? null : getStorageCell(Platform.getSharedItemStack(input));
		return c != null && !c.storableInStorageCell();
	}

	void saveChanges()
	{
		NBTTagCompound data = Platform.openNbtData(cellStack);
		// The list is written out as #0..#x-1, then keys from x up to the old count are removed.
		// For example, going from 5 types to 3 deletes #3 and #4, so no removed type comes back on
		// reload.
		int old = data.func_74762_e("it"), x = 0;
		storedItemCount = 0;
		cellItems.clean();
		for (IAEItemStack is : cellItems)
		{
			NBTTagCompound tag = new NBTTagCompound();
			is.writeToNBT(tag);
			data.func_74766_a("#" + x++, tag);
			storedItemCount += is.getStackSize();
		}
		for (int y = x; y < old; y++)
			data.func_82580_o("#" + y);
		data.func_74768_a("it", x);
	}

	public long totalBytes()
	{
		return CellType.getBytes(cellStack);
	}

	public long usedBytes()
	{
		// Example: BytePerType 8 with 2 types and 20 items gives 16 + ceil(20/8) = 16 + 3 = 19
		// bytes.
		return storedItemTypes() * CellType.BytePerType(cellStack) + (storedItemCount + ITEMS_PER_BYTE - 1) / ITEMS_PER_BYTE;
	}

	public long freeBytes()
	{
		return totalBytes() - usedBytes();
	}

	/** Room left in the last byte begun. */
	public long unusedItemCount()
	{
		long rest = storedItemCount % ITEMS_PER_BYTE;
		// Example: 20 items fill 2 bytes and 4 of a third, so 4 more fit with no new byte; an
		// exact multiple of 8 leaves 0.
		return rest == 0 ? 0 : ITEMS_PER_BYTE - rest;
	}

	@Override
	public long storedItemTypes()
	{
		return cellItems.size();
	}

	@Override
	public long storedItemCount()
	{
		return storedItemCount;
	}

	@Override
	public long getTotalItemTypes()
	{
		return CellType.getTotalTypes(cellStack);
	}

	@Override
	public long remainingItemTypes()
	{
		// Types are limited by both the type cap and the bytes left. For example, 45 free bytes at
		// 8 per type allow 5 more types.
		long byBytes = freeBytes() / CellType.BytePerType(cellStack);
		return Math.max(0, Math.min(getTotalItemTypes() - storedItemTypes(), byBytes));
	}

	@Override
	public long remainingItemCount()
	{
		// Free bytes times 8 plus the room in the last started byte. For example, 45 free bytes
		// with 4 spare gives 364.
		return Math.max(0, freeBytes() * ITEMS_PER_BYTE + unusedItemCount());
	}

	@Override
	public boolean containsItemType(IAEItemStack is)
	{
		return cellItems.findItem(is) != null;
	}

	@Override
	public long countOfItemType(IAEItemStack is)
	{
		IAEItemStack l = cellItems.findItem(is);
		return l == null ? 0 : l.getStackSize();
	}

	@Override
	public long getAvailableSpaceByItem(IAEItemStack is, long maxNeeded)
	{
		// Blacklisted cells, items the cell type refuses, and null all get no room.
		if ( is == null || isBlackListed(is) || CellType.isBlackListed(cellStack, is) )
			return 0;
		// A type already stored pays no type cost, so only item space matters.
		if ( containsItemType(is) )
			return remainingItemCount();
		if ( remainingItemTypes() <= 0 )
			return 0;
		// A new type must first pay BytePerType from the free bytes. For example, 45 free at 8 per
		// type gives 37*8 plus the spare in the last byte.
		return Math.max(0, (freeBytes() - CellType.BytePerType(cellStack)) * ITEMS_PER_BYTE + unusedItemCount());
	}

	/** Adds what fits (only when modulate) and returns the rest, null when all fits. */
	IAEItemStack add(IAEItemStack input, boolean modulate)
	{
		// Null or empty input means nothing is left over, so null is returned.
		if ( input == null || input.getStackSize() <= 0 )
			return null;
		long room = getAvailableSpaceByItem(input, input.getStackSize());
		if ( room <= 0 )
			return input;
		long put = Math.min(room, input.getStackSize());
		// Only a real add touches the cell; a calculation leaves the list and NBT as they were.
		if ( modulate )
		{
			IAEItemStack add = input.copy();
			add.setStackSize(put);
			cellItems.addStorage(add);
			saveChanges();
		}
		if ( put == input.getStackSize() )
			return null;
		// Example: offering 100 with room for 40 stores 40 and returns a copy of size 60.
		IAEItemStack rest = input.copy();
		rest.decStackSize(put);
		return rest;
	}

	@Override
	public IAEItemStack addItems(IAEItemStack input)
	{
		return add(input, true);
	}

	@Override
	public IAEItemStack calculateItemAddition(IAEItemStack input)
	{
		return add(input, false);
	}

	@Override
	public IAEItemStack extractItems(IAEItemStack request)
	{
		// A null request, a type not held, or a non-positive request size gives null.
		IAEItemStack l = request == null ? null : cellItems.findItem(request);
		if ( l == null || l.getStackSize() <= 0 || request.getStackSize() <= 0 )
			return null;
		IAEItemStack out = l.copy();
		// Gives the smaller of the held and requested counts; the list entry is reduced in place
		// before the save.
		out.setStackSize(Math.min(l.getStackSize(), request.getStackSize()));
		l.decStackSize(out.getStackSize());
		saveChanges();
		return out;
	}

	@Override
	public IItemList getAvailableItems(IItemList out)
	{
		// Each stored stack is added to the caller's list; the no-argument version starts with a
		// fresh ItemList.
		for (IAEItemStack is : cellItems)
			out.addStorage(is);
		return out;
	}

	@Override
	public IItemList getAvailableItems()
	{
		return getAvailableItems(new ItemList());
	}
}
