/*
 * Wraps an item definition in def, kept at size 1, beside a long stored count, a requestable count
 * and a craftable flag. The counts are written into a stack, capped at Integer.MAX_VALUE, only
 * when getItemStack or getSharedItemStack is called; NBT keeps them under "Cnt", "Req" and
 * "Craft". equals compares definitions through Platform.isSameItem and hashCode uses id and
 * damage, so the counts never affect either.
 */
package appeng.util;

import appeng.api.IAEItemStack;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** An item (id, damage, NBT) with long stored and requestable counts; equality ignores the counts. */
public class AEItemStack implements IAEItemStack
{
	final ItemStack def;
	long stackSize;
	long countRequestable;
	boolean isCraftable;

	AEItemStack(ItemStack is, long size) {
		def = is.func_77946_l();
		// Size 1 marks def as a definition only; the real amount lives in stackSize.
		def.field_77994_a = 1;
		stackSize = size;
	}

	/** null for null. */
	public static AEItemStack create(ItemStack is)
	{
		return is == null ? null : new AEItemStack(is, is.field_77994_a);
	}

	public static IAEItemStack loadItemStackFromNBT(NBTTagCompound tag)
	{
		ItemStack is = ItemStack.func_77949_a(tag);
		if ( is == null )
			return null;
		// A tag without "Cnt" falls back to the int size read from the stack itself.
		AEItemStack ais = new AEItemStack(is, tag.func_74764_b("Cnt") ? tag.func_74763_f("Cnt") : is.field_77994_a);
		ais.countRequestable = tag.func_74763_f("Req");
		ais.isCraftable = tag.func_74767_n("Craft");
		return ais;
	}

	@Override
	public void writeToNBT(NBTTagCompound tag)
	{
		// The capped int size is written first; "Cnt" then holds the full long, so counts beyond
		// int range survive a save.
		getItemStack().func_77955_b(tag);
		tag.func_74772_a("Cnt", stackSize);
		tag.func_74772_a("Req", countRequestable);
		tag.func_74757_a("Craft", isCraftable);
	}

	/** The stack this object keeps, its size set to the count; callers may change its size. */
	public ItemStack getSharedItemStack()
	{
		// Counts above Integer.MAX_VALUE are clamped, so 3000000000 reads as 2147483647 in the
		// stack.
		def.field_77994_a = (int) Math.min(stackSize, Integer.MAX_VALUE);
		return def;
	}

	@Override
	public ItemStack getItemStack()
	{
		ItemStack is = def.func_77946_l();
		is.field_77994_a = (int) Math.min(stackSize, Integer.MAX_VALUE);
		return is;
	}

	@Override
	public IAEItemStack copy()
	{
		// def passes through the constructor, which takes func_77946_l of it and sets the size
		// back to 1.
		AEItemStack c = new AEItemStack(def, stackSize);
		c.countRequestable = countRequestable;
		c.isCraftable = isCraftable;
		return c;
	}

	@Override
	public long getStackSize()
	{
		return stackSize;
	}

	@Override
	public void setStackSize(long size)
	{
		stackSize = size;
	}

	@Override
	public void incStackSize(long i)
	{
		stackSize += i;
	}

	@Override
	public void decStackSize(long i)
	{
		stackSize -= i;
	}

	@Override
	public long getCountRequestable()
	{
		return countRequestable;
	}

	@Override
	public void setCountRequestable(long size)
	{
		countRequestable = size;
	}

	@Override
	public boolean isCraftable()
	{
		return isCraftable;
	}

	@Override
	public void setCraftable(boolean c)
	{
		isCraftable = c;
	}

	@Override
	public void reset()
	{
		stackSize = 0;
		countRequestable = 0;
		isCraftable = false;
	}

	@Override
	public boolean isMeaninful()
	{
		// Worth keeping when any item is stored, any can be requested, or it can be crafted; a
		// reset stack fails all three.
		return stackSize > 0 || countRequestable > 0 || isCraftable;
	}

	@Override
	public Item getItem()
	{
		return def.func_77973_b();
	}

	@Override
	public boolean sameOre(Object other)
	{
		// Platform.getOreID gives -1 for an item with no ore entry. An Integer argument is
		// compared directly as an ore id; two AE stacks match if they are equal or share an ore id
		// other than -1.
		int ore = Platform.getOreID(def);
		if ( other instanceof Integer )
			return ore == (Integer) other;
		return equals(other) || ore != -1 && other instanceof AEItemStack && ore == Platform.getOreID(((AEItemStack) other).def);
	}

	@Override
	public boolean equals(Object o)
	{
		if ( o instanceof AEItemStack )
			return Platform.isSameItem(def, ((AEItemStack) o).def);
		// A plain ItemStack also compares equal, regardless of its size.
		return o instanceof ItemStack && Platform.isSameItem(def, (ItemStack) o);
	}

	@Override
	public int hashCode()
	{
		// Only id and damage feed the hash; other differences are left to equals.
		return def.field_77993_c << 16 ^ def.func_77960_j();
	}

	@Override
	public String toString()
	{
		return stackSize + "x" + def.field_77993_c + "@" + def.func_77960_j();
	}
}
