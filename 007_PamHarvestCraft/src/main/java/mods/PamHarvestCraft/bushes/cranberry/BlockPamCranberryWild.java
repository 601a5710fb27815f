package mods.PamHarvestCraft.bushes.cranberry;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFlower;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

/**
 * Wild cranberry bush, built on the flower block type. PamHCCranberry.load creates it with the "cranberry"
 * name and the cranberrycrop_7 texture.
 */
public class BlockPamCranberryWild extends BlockFlower
{
	
	public Icon[] icons;
	private String bush;
	
	/**
	 * The constructor is protected, so only this package or a subclass can create the block.
	 */
	protected BlockPamCranberryWild(int par1, String bush)
	{
		super(par1);
		this.func_71849_a(CreativeTabs.field_78031_c);
		this.func_71884_a(Block.field_71965_g);
		this.bush = bush;
	}
	
	/**
	 * With metadata 0 this returns the cranberry item's ID. cranberryItem is read only when the block drops,
	 * after PamHCCranberry.load has assigned it.
	 */
	public int func_71885_a(int metadata, Random random, int fortune)
    {
        // Metadata 0 maps to the cranberry item. Any other metadata gives 0.
        if (metadata == 0)
        {
        	return PamHCCranberry.cranberryItem.field_77779_bT;
        }
        return 0;
    }
    
    /**
     * Always 1, and the random source is not used.
     */
    public int func_71925_a(Random par1Random)
    {
        return 1;
    }
    
    /**
     * Lists only the metadata 0 variant, the one the drop method maps to cranberrys.
     */
    public void func_71879_a(int itemID, CreativeTabs tab, List list)
    {
            list.add(new ItemStack(itemID, 1, 0));
    }
}
