/*
 * ItemBlock for the candle block. Damage passes through unchanged as metadata, and the icon comes
 * from pamCandle.func_71858_a(2, metadata). Metadata 0 to 2 map to "candlenut_0" to "_2"; any
 * other value returns null.
 */
package mods.PamHarvestCraft.misc.candle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

public class ItemPamCandle extends ItemBlock
{

	public ItemPamCandle(int i)
	{
		super(i);
		func_77656_e(0);
		func_77627_a(true);
	}

	@SideOnly(Side.CLIENT)
	public Icon func_77617_a(int i)
	{
		return PamHCCandle.pamCandle.func_71858_a(2, i);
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
			return "candlenut_0";

		case 1:
			return "candlenut_1";

		case 2:
			return "candlenut_2";

		default:
			return null;
		}
	}
}
