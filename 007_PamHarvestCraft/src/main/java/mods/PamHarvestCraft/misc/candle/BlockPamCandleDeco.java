/*
 * Torch block whose constructor only places it in CreativeTabs.field_78031_c.
 */
package mods.PamHarvestCraft.misc.candle;

import net.minecraft.block.BlockTorch;
import net.minecraft.creativetab.CreativeTabs;

public class BlockPamCandleDeco extends BlockTorch{

	protected BlockPamCandleDeco(int par1) {
		super(par1);
		this.func_71849_a(CreativeTabs.field_78031_c);	
	}
	
}
