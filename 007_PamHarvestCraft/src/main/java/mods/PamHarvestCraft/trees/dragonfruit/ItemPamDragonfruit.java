/*
 * Item form of the dragonfruit block that keeps a separate stack for each growth stage.
 * func_77647_b returns the damage value unchanged. The icon comes from the block's texture for
 * that stage, and func_77667_c maps stages 0 to 2 to the names dragonfruit_0 to dragonfruit_2.
 */
package mods.PamHarvestCraft.trees.dragonfruit;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

public class ItemPamDragonfruit extends ItemBlock
{
	public ItemPamDragonfruit(int idBlock)
	{
		super(idBlock);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	@SideOnly(Side.CLIENT)
	public Icon func_77617_a(int metadata)
	{
		// The block ignores its first argument, so this returns icons[metadata % 3].
		return PamHCDragonfruit.pamDragonfruit.func_71858_a(2, metadata);
	}
	
	public int func_77647_b(int i)
	{
		return i;
	}
	
	public String func_77667_c(ItemStack itemstack)
	{
		int metadata = itemstack.func_77960_j();
		
		switch(metadata)
		{
        case 0:
        	return "dragonfruit_0";
        case 1:
        	return "dragonfruit_1";
        case 2:
        	return "dragonfruit_2";
        default:
        	// Any damage value outside 0 to 2 yields a null name.
        	return null;
		}
	}
}
