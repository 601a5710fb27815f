/*
 * Seed item that places the cranberry crop one block above the block the player is aiming at, then
 * uses up one seed unless the player's field_75098_d flag is set. Before placing, the handler
 * checks two player conditions on the hit position and three conditions on the target and the
 * space above it. The crop id is read from PamHCCranberry.pamcranberryCrop at use time, so the
 * mod's load step must already have run.
 */
package mods.PamHarvestCraft.bushes.cranberry;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumMovingObjectType;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

public class ItemPamCranberrySeed extends Item implements IPlantable
{
    private int blockType;
    private int soilBlockID;
    
    public ItemPamCranberrySeed(int par1, int par2, int par3)
    {
        super(par1);
        this.blockType = par2;
        this.soilBlockID = par3;
        this.func_77637_a(CreativeTabs.field_78035_l);
    }
    
    // Plants the crop on top of the still water block the player is looking at
    public ItemStack func_77659_a(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
    {
        MovingObjectPosition hit = this.func_77621_a(par2World, par3EntityPlayer, true);
        
        // A null trace result means no block was hit, so the stack comes back unchanged.
        if (hit == null)
        {
            return par1ItemStack;
        }
        else
        {
            // Only block hits go further; any other hit type falls through and returns the stack
            // untouched.
            if (hit.field_72313_a == EnumMovingObjectType.TILE)
            {
                int x = hit.field_72311_b;
                int y = hit.field_72312_c;
                int z = hit.field_72309_d;

                if (!par2World.func_72962_a(par3EntityPlayer, x, y, z))
                {
                    return par1ItemStack;
                }

                if (!par3EntityPlayer.func_82247_a(x, y, z, hit.field_72310_e, par1ItemStack))
                {
                    return par1ItemStack;
                }

                // All three tests must pass: the material equals field_76244_g, func_72805_g
                // returns 0, and func_72799_c is true for the block above. If any test fails,
                // nothing is placed and no seed is used.
                if (par2World.func_72803_f(x, y, z) == Material.field_76244_g && par2World.func_72805_g(x, y, z) == 0 && par2World.func_72799_c(x, y + 1, z))
                {
                    par2World.func_94575_c(x, y + 1, z, PamHCCranberry.pamcranberryCrop.field_71990_ca);
                    // The stack shrinks by one only when field_75098_d is false, so a stack of 5
                    // becomes 4.
                    if (!par3EntityPlayer.field_71075_bZ.field_75098_d)
                    {
                    	par1ItemStack.field_77994_a--;
                    }
                }
            }

            return par1ItemStack;
        }
    }
	
	@Override
	public EnumPlantType getPlantType(World world, int x, int y, int z) {
		return null;
	}

	@Override
	public int getPlantID(World world, int x, int y, int z) {
		return 0;
	}

	@Override
	public int getPlantMetadata(World world, int x, int y, int z) {
		return 0;
	}
}
