/*
 * Rice seed item that plants a rice crop on top of water rather than on soil. func_77659_a takes
 * the block the player aims at and runs two checks on it. It then places PamHCRice.pamriceCrop one
 * block above qualifying water and uses up one seed unless the player's field_75098_d flag is set.
 * Every path returns the same stack, so a miss does nothing.
 */
package mods.PamHarvestCraft.crops.normal.rice;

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

public class ItemPamRiceSeed extends Item implements IPlantable
{
    /**
     * Set from the constructor. func_77659_a takes the block to place from PamHCRice.pamriceCrop,
     * which PamHCRice.load must already have set.
     */
    private int blockType;
    private int soilBlockID;

    public ItemPamRiceSeed(int par1, int par2, int par3)
    {
        super(par1);
        this.blockType = par2;
        this.soilBlockID = par3;
        this.func_77637_a(CreativeTabs.field_78035_l);
    }    
    
    @Override
    public ItemStack func_77659_a(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
    {
        MovingObjectPosition movingobjectposition = this.func_77621_a(par2World, par3EntityPlayer, true);

        if (movingobjectposition == null)
        {
            return par1ItemStack;
        }
        else
        {
            // Only block hits are handled; any other hit type falls through and the stack is
            // returned untouched.
            if (movingobjectposition.field_72313_a == EnumMovingObjectType.TILE)
            {
                int i = movingobjectposition.field_72311_b;
                int j = movingobjectposition.field_72312_c;
                int k = movingobjectposition.field_72309_d;

                // If either of these checks fails, the stack is returned with nothing placed and
                // nothing spent.
                if (!par2World.func_72962_a(par3EntityPlayer, i, j, k))
                {
                    return par1ItemStack;
                }

                if (!par3EntityPlayer.func_82247_a(i, j, k, movingobjectposition.field_72310_e, par1ItemStack))
                {
                    return par1ItemStack;
                }

                // Plant only on still, full water with air above it
                if (par2World.func_72803_f(i, j, k) == Material.field_76244_g && par2World.func_72805_g(i, j, k) == 0 &&
                	par2World.func_72799_c(i, j + 1, k))
                {
                    // Placing at j+1 puts the crop in the air block above the water, not into the
                    // water itself.
                    par2World.func_94575_c(i, j + 1, k, PamHCRice.pamriceCrop.field_71990_ca);

                    if (!par3EntityPlayer.field_71075_bZ.field_75098_d)
                    {
                        // Lowering the stack size by one is how a single planting spends a seed.
                        --par1ItemStack.field_77994_a;
                    }
                }
            }

            return par1ItemStack;
        }
    }
    
	public String getTextureFile() {
		return "/pam/harvestcraft/pamhcrice.png";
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
