/*
 * Item form of the lime fruit block, registered for it in PamHCLime. The stack damage passes
 * unchanged through func_77647_b. That damage picks the matching stage icon from PamHCLime.pamLime
 * and selects one of the names lime_0 to lime_2.
 */
package mods.PamHarvestCraft.trees.lime;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

public class ItemPamLime extends ItemBlock
{

	public ItemPamLime(int id) 
	{
		super(id);
		
		this.func_77656_e(0);
        this.func_77627_a(true);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public Icon func_77617_a(int damage)
    {
        return PamHCLime.pamLime.func_71858_a(2, damage);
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
                return "lime_0";
            case 1:
                return "lime_1";
            case 2:
                return "lime_2";
        }
        // Any damage outside 0 to 2 gets null.
        return null;
    }
}
