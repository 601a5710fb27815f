package appeng.util;

import appeng.api.IAEItemStack;
import appeng.api.me.util.IMEInventory;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;

/** Static helpers shared by the whole mod. */
public class Platform
{
	public static boolean isClient()
	{
		return FMLCommonHandler.instance().getEffectiveSide().isClient();
	}

	public static boolean isServer()
	{
		return FMLCommonHandler.instance().getEffectiveSide().isServer();
	}

	/** The stack's NBT, created if absent. */
	public static NBTTagCompound openNbtData(ItemStack i)
	{
		NBTTagCompound tag = i.func_77978_p();
		if ( tag == null )
			i.func_77982_d(tag = new NBTTagCompound());
		return tag;
	}

	public static ItemStack cloneItemStack(ItemStack a)
	{
		return a == null ? null : a.func_77946_l();
	}

	/** Same item, damage and NBT; false when either is null. */
	public static boolean isSameItem(ItemStack a, ItemStack b)
	{
		return a != null && b != null && a.func_77969_a(b) && ItemStack.func_77970_a(a, b);
	}

	public static boolean isSameItemPrecise(ItemStack a, ItemStack b)
	{
		return isSameItem(a, b);
	}

	/** Same item; damage counts only for items that cannot be damaged, NBT not at all. */
	public static boolean isSameItemFuzzy(ItemStack a, ItemStack b)
	{
		if ( a == null || b == null || a.field_77993_c != b.field_77993_c )
			return false;
		return a.func_77984_f() || a.func_77960_j() == b.func_77960_j();
	}

	public static ItemStack getSharedItemStack(IAEItemStack is)
	{
		return is == null ? null : ((AEItemStack) is).getSharedItemStack();
	}

	/** The ore-dictionary id, -1 for none. */
	public static int getOreID(ItemStack is)
	{
		return is == null ? -1 : OreDictionary.getOreID(is);
	}

	public static String getItemDisplayName(Object o)
	{
		ItemStack is = o instanceof IAEItemStack ? getSharedItemStack((IAEItemStack) o) : (ItemStack) o;
		Item i = is.func_77973_b();
		return i == null ? String.valueOf(is.field_77993_c) : i.func_77628_j(is);
	}

	/** What was taken, null for nothing. */
	public static ItemStack extractItems(IMEInventory inv, ItemStack is)
	{
		IAEItemStack out = is == null ? null : inv.extractItems(AEItemStack.create(is));
		return out == null ? null : out.getItemStack();
	}

	/** What did not fit, null when all was added. */
	public static ItemStack addItems(IMEInventory inv, ItemStack is)
	{
		IAEItemStack out = is == null ? null : inv.addItems(AEItemStack.create(is));
		return out == null ? null : out.getItemStack();
	}

	/** What would not fit, null when all would. */
	public static ItemStack calculateItemAddition(IMEInventory inv, ItemStack is)
	{
		IAEItemStack out = is == null ? null : inv.calculateItemAddition(AEItemStack.create(is));
		return out == null ? null : out.getItemStack();
	}
}
