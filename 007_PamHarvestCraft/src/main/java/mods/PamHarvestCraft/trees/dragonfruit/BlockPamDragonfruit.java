/*
 * Dragonfruit crop block whose block metadata holds a growth stage from 0 to 2, with one texture
 * per stage. Random ticks and fertilize only ever raise the stage, and neither goes past 2. Stage
 * 2 is the only stage that drops the fruit item, and the only one for which func_71934_m returns
 * 0.0. func_71863_a runs checkSurvival, which removes the block when func_71930_b fails.
 */
package mods.PamHarvestCraft.trees.dragonfruit;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class BlockPamDragonfruit extends Block
{
	//The different growth stages of the dragonfruit crop
	public Icon[] icons;
	private String fruit;
	/**
	 * Static, so all instances share it and each constructor call overwrites it; growth and
	 * regrowth write this id back into the world.
	 */
	private static int blockid;
	
	public BlockPamDragonfruit(int i, String fruit)
	{
		super(i, Material.field_76265_p);
		this.func_71907_b(true);
		this.func_71849_a(CreativeTabs.field_78031_c);
		this.func_71884_a(Block.field_71965_g);
		this.fruit = fruit;
		blockid = i;
	}

	//No collision box
	public AxisAlignedBB func_71872_e(World world, int i, int j, int k)
	{
		return null;
	}
	
	@SideOnly(Side.CLIENT)
    public void func_94332_a(IconRegister par1IconRegister)
    {
        this.icons = new Icon[3];

        for (int i = 0; i < this.icons.length; i++)
        {
            // Texture names are "PamHarvestCraft:" + fruit + "_" + index, so fruit "dragonfruit"
            // gives dragonfruit_0 to dragonfruit_2.
            this.icons[i] = par1IconRegister.func_94245_a("PamHarvestCraft:" + this.fruit + "_" + i);
        }
    }

    @SideOnly(Side.CLIENT)
    public Icon func_71858_a(int i, int j)
    {
        // The modulo keeps any metadata in range, e.g. j 4 maps to icons[1].
        return icons[j % icons.length];
    }
	
	public void func_71847_b(World world, int i, int j, int k, Random random)
	{
		super.func_71847_b(world, i, j, k, random);
		int l = world.func_72805_g(i, j, k);

		// Below stage 2, each tick has a 1 in 30 chance to advance exactly one stage.
		if(l < 2 && random.nextInt(30) == 0)
		{
			l++;
			world.func_72832_d(i, j, k, blockid, l, 2);
		}
	}

	public void fertilize(World world, int i, int j, int k)
	{
		int l = world.func_72805_g(i, j, k);
		l += MathHelper.func_76136_a(world.field_73012_v, 2, 5);

		// The random amount is capped here, e.g. stage 1 plus 3 gives 4, which is stored as 2.
		if(l > 2)
		{
			l = 2;
		}
		world.func_72921_c(i, j, k, l, 2);
	}
	
	public int func_71885_a(int i, Random random, int j)
	{
		// Only a ripe fruit (stage 2) drops the fruit item; j is the fortune level.
		if(i == 2)
		{
			return PamHCDragonfruit.dragonfruitItem.field_77779_bT;
		}
		// Stages 0 and 1 return item id 0.
		return 0;
	}
	
	//Hangs below leaves
	public boolean func_71930_b(World world, int i, int j, int k)
	{
		// Only the block directly above is checked.
		int l = world.func_72798_a(i, j + 1, k);
		return l == Block.field_71952_K.field_71990_ca;
	}
	
	public void func_71863_a(World world, int x, int y, int z, int ne)
	{
		this.checkSurvival(world, x, y, z);
	}
	
	protected final void checkSurvival(World par1World, int par2, int par3, int par4)
    {
        if (!this.func_71854_d(par1World, par2, par3, par4))
        {
            // Writes id 0 at the position when the support test fails.
            par1World.func_94575_c(par2, par3, par4, 0);
        }
    }
	
	public boolean func_71854_d(World par1World, int par2, int par3, int par4)
    {
        return this.func_71930_b(par1World, par2, par3, par4);
    }
	
	public boolean func_71926_d()
	{
		return false;
	}
	
	public boolean func_71886_c()
	{
		return false;
	}
	
	public int func_71857_b()
	{
		return 1;
	}
	
	public float func_71934_m(World world, int i, int j, int k)
    {
		int l = world.func_72805_g(i, j, k);

		if(l == 2)
		{
			return 0.0F;
		}
		else
		{
			return 5.0F;
		}
    }
	
	//A ripe fruit is replaced by a new unripe one when broken
	public void func_71898_d(World world, int i, int j, int k, int l)
    {
        if(l == 2)
        {
        	// The reset uses the shared blockid and stage 0.
        	world.func_72832_d(i, j, k, blockid, 0, 2);
        }
    }

	public void func_71879_a(int par1, CreativeTabs par2CreativeTabs, List par3List)
	{
		// One stack per stage, matching the three icons.
		par3List.add(new ItemStack(par1, 1, 0));
		par3List.add(new ItemStack(par1, 1, 1));
		par3List.add(new ItemStack(par1, 1, 2));
	}
}
