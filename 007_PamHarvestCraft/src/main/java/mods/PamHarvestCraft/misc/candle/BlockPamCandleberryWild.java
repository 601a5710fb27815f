package mods.PamHarvestCraft.misc.candle;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFlower;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

public class BlockPamCandleberryWild extends BlockFlower {
	public Icon[] icons;
	private String bush;

	protected BlockPamCandleberryWild(int par1, String par2Str) {
		super(par1);
		this.func_71849_a(CreativeTabs.field_78031_c);		
		this.func_71884_a(Block.field_71965_g);
		this.bush = par2Str;
	}

	public int func_71885_a(int par1, Random par2Random, int par3) {
		// A first argument of 0 drops the candleberry item. Any other value drops nothing.
		if (par1==0) {
			return PamHCCandle.candleberryItem.field_77779_bT;
		} else {
			return 0;
		}
	}

	public int func_71925_a(Random par1Random){
		// Each drop yields exactly one item.
		return 1;
	}
	
	/**
	 * returns a list of blocks with the same ID, but different meta (eg: wool
	 * returns 16 blocks)
	 */
	public void func_71879_a(int par1, CreativeTabs par2CreativeTabs, List par3List)
	{
		// Only metadata 0 is offered in the creative list.
		par3List.add(new ItemStack(par1, 1, 0));
	}

}
