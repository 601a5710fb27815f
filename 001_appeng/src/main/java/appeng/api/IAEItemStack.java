package appeng.api;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** An item with a long count, a requestable count and a craftable flag; equals compares the item only. */
public interface IAEItemStack
{
	ItemStack getItemStack();

	IAEItemStack copy();

	/**
	 * The count is a long, so it can exceed the int stack size of an ItemStack.
	 */
	long getStackSize();

	void setStackSize(long size);

	void incStackSize(long i);

	void decStackSize(long i);

	long getCountRequestable();

	void setCountRequestable(long size);

	boolean isCraftable();

	void setCraftable(boolean isCraftable);

	void reset();

	boolean isMeaninful();

	Item getItem();

	void writeToNBT(NBTTagCompound tag);

	/** Same ore-dictionary identity, given another IAEItemStack or an ore id. */
	boolean sameOre(Object other);
}
