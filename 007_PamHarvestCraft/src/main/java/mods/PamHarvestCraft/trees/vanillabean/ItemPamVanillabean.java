/*
 * Item form of the pod block that keeps each stack's damage value as the placed stage. It draws
 * stage icons from the block and names stages 0 to 2 separately.
 */
package mods.PamHarvestCraft.trees.vanillabean;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

public class ItemPamVanillabean extends ItemBlock {

	public ItemPamVanillabean(int id) {
		super(id);
        this.func_77656_e(0);
        this.func_77627_a(true);
	}
	
	@SideOnly(Side.CLIENT)
	public Icon func_77617_a(int par1) {
	    return PamHCVanillabean.pamVanillabean.func_71858_a(2, par1);
	}

	public int func_77647_b(int par1)
    {
        // Returns the damage value unchanged, so each stage keeps its own metadata when placed.
        return par1;
    }

    public String func_77667_c(ItemStack stack)
    {
        int i = stack.func_77960_j();
        switch(i) {
	    	case 0: return "vanillabean_0";
	    	case 1: return "vanillabean_1";
	    	case 2: return "vanillabean_2";
    	}
		// Damage values outside 0 to 2 get no name.
		return null;
    }

}
