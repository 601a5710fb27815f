package mods.PamHarvestCraft.bushes.spiceleaf;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFlower;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

/**
 * Wild bush block placed through the grass-plant registration and the world generator; breaking it
 * yields one spice leaf.
 */
public class BlockPamSpiceleafWild extends BlockFlower
{

    public Icon[] icons;
	
	private String bush;

	protected BlockPamSpiceleafWild(int id, String bush)
	{
		super(id);
		this.func_71849_a(CreativeTabs.field_78031_c);
		this.func_71884_a(Block.field_71965_g);
		this.bush = bush;
	}

	/**
	 * Gets the ID of the item to drop on harvest.
	 */
	public int func_71885_a(int metadata, Random random, int fortune)
	{
		// Metadata 0 is the only form registered as a grass plant and listed in the creative tab.
		// It reads PamHCSpiceleaf.spiceleafItem, so it depends on load() having created that item.
		if (metadata == 0) {
			return PamHCSpiceleaf.spiceleafItem.field_77779_bT;
		}
		return 0;
	}
    
    /**
     * Gets the quantity of items to drop on block destruction.
     */
    public int func_71925_a(Random par1Random)
    {
        // Always exactly one item per break, whatever the random source.
        return 1;
    }
    
	@SuppressWarnings({ "rawtypes", "unchecked" })

	/**
	 * returns a list of blocks with the same ID, but different meta (eg:
	 * wood returns 4 blocks)
	 */
	public void func_71879_a(int id, CreativeTabs tab, List list)
	{
		// Only metadata 0 is listed, so the creative tab shows a single bush.
		list.add(new ItemStack(id, 1, 0));
	}
}
