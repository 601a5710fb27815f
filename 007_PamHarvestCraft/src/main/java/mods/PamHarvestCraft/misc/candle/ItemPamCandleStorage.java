/*
 * ItemBlock for the candle storage block. Damage passes through unchanged as metadata, and the
 * icon comes from pamcandleStorage.func_71858_a(2, metadata). Only metadata 0 and 1 have names;
 * any other value returns null.
 */
package mods.PamHarvestCraft.misc.candle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

public class ItemPamCandleStorage extends ItemBlock
{

	public ItemPamCandleStorage(int i)
	{
		super(i);
		func_77656_e(0);
		func_77627_a(true);
	}

	@SideOnly(Side.CLIENT)
	public Icon func_77617_a(int i)
	{
		return PamHCCandle.pamcandleStorage.func_71858_a(2, i);
	}

	public int func_77647_b(int i)
	{
		return i;
	}

	public String func_77667_c(ItemStack itemstack)
	{
		int i = itemstack.func_77960_j();

		switch (i)
		{
		case 0:
			return "candlestorage_0";

		case 1:
			return "candlestorage_1";

		default:
			return null;
		}
	}
}
