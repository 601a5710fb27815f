/*
 * Rice as a food that can also be planted. Aiming at qualifying water places the rice crop above
 * it, and every other outcome passes the click to ItemFood's own func_77659_a. So clicking water
 * plants one rice, while clicking air or land falls back to ItemFood's normal eating behaviour.
 */
package mods.PamHarvestCraft.crops.normal.rice;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumMovingObjectType;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class ItemPamSeedFoodRice extends ItemFood
{
    private int cropId;
    private int soilId;

    public ItemPamSeedFoodRice(int par1, int par2, float par3, int par4, int par5)
    {
        // ItemFood takes the hunger amount and the saturation here, and false for its wolf-food
        // flag; for riceItem those are ricecropfoodrestore and 1.2.
        super(par1, par2, par3, false);
        this.cropId = par4;
        this.soilId = par5;
    }
    
    @Override
    public ItemStack func_77659_a(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
    {
        MovingObjectPosition movingobjectposition = this.func_77621_a(par2World, par3EntityPlayer, true);

        if (movingobjectposition == null)
        {
            return super.func_77659_a(par1ItemStack, par2World, par3EntityPlayer);
        }
        else
        {
            if (movingobjectposition.field_72313_a == EnumMovingObjectType.TILE)
            {
                int i = movingobjectposition.field_72311_b;
                int j = movingobjectposition.field_72312_c;
                int k = movingobjectposition.field_72309_d;

                if (!par2World.func_72962_a(par3EntityPlayer, i, j, k))
                {
                    return super.func_77659_a(par1ItemStack, par2World, par3EntityPlayer);
                }

                if (!par3EntityPlayer.func_82247_a(i, j, k, movingobjectposition.field_72310_e, par1ItemStack))
                {
                    return super.func_77659_a(par1ItemStack, par2World, par3EntityPlayer);
                }

                // Plant only on still, full water with air above it
                if (par2World.func_72803_f(i, j, k) == Material.field_76244_g && par2World.func_72805_g(i, j, k) == 0 &&
                	par2World.func_72799_c(i, j + 1, k))
                {
                    par2World.func_94575_c(i, j + 1, k, PamHCRice.pamriceCrop.field_71990_ca);

                    if (!par3EntityPlayer.field_71075_bZ.field_75098_d)
                    {
                        --par1ItemStack.field_77994_a;
                    }

                    // Returning here skips super, so a successful planting never also starts
                    // eating.
                    return par1ItemStack;
                }
            }

            // Reached when the hit is not a block or the block is not qualifying water; aiming at
            // dirt, for example, ends up here and eats the rice.
            return super.func_77659_a(par1ItemStack, par2World, par3EntityPlayer);
        }
    }
    
    
	public String getTextureFile()
	{
		return "/pam/harvestcraft/pamhcrice.png";
	}
}
