/*
 * Item form of the mango fruit block. The stack damage is passed through func_77647_b unchanged.
 * That damage selects the stage icon from PamHCMango.pamMango and one of the names mango_0 to
 * mango_2.
 */
package mods.PamHarvestCraft.trees.mango;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

public class ItemPamMango extends ItemBlock
{

	public ItemPamMango(int id) 
	{
		super(id);
		
		this.func_77656_e(0);
        this.func_77627_a(true);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public Icon func_77617_a(int damage)
    {
        return PamHCMango.pamMango.func_71858_a(2, damage);
    }
	
	@Override
    public int func_77647_b(int par1)
    {
        return par1;
    }
	
	@Override
    public String func_77667_c(ItemStack stack)
    {
        int i = stack.func_77960_j();
        switch(i)
        {
            case 0:
                return "mango_0";
            case 1:
                return "mango_1";
            case 2:
                return "mango_2";
        }
        // A damage value outside 0 to 2 falls through the switch to null.
        return null;
    }
}
