/*
 * Block with three metadata stages, 0 to 2, each drawn with its own icon. A random tick has a
 * 1-in-30 chance to raise the stage by one until it reaches 2, and fertilize jumps ahead but caps
 * at 2. Stage 2 is the only one that returns candlenutItem from func_71885_a and gives 0.0F from
 * func_71934_m. func_71898_d with 2 sets it back to 0. The block stays only while the block above
 * matches Block.field_71952_K.
 */
package mods.PamHarvestCraft.misc.candle;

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

public class BlockPamCandle extends Block
{
	public Icon[] icons;
	private String fruit;
	/**
	 * This is static, so all instances share it, and the last constructed instance's ID is what
	 * func_71847_b and func_71898_d write back.
	 */
	private static int blockid;

	public BlockPamCandle(int par1, String par2Str)
	{
		super(par1, Material.field_76265_p);
		this.func_71907_b(true);
		this.func_71849_a(CreativeTabs.field_78031_c);
		this.func_71884_a(Block.field_71965_g);
		this.fruit = par2Str;
		blockid = par1;
	}

	public AxisAlignedBB func_71872_e(World world, int par2, int par3, int par4)
	{
		return null;
	}

	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister par1IconRegister)
	{
		// Three icons, one per metadata stage 0 to 2.
		this.icons = new Icon[3];

		for (int i = 0; i < this.icons.length; i++)
		{
			// Index 1, for example, loads "PamHarvestCraft:" + fruit + "_1".
			this.icons[i] = par1IconRegister.func_94245_a("PamHarvestCraft:" + this.fruit + "_" + i);
		}
	}

	/**
	 * Returns the icon for the given side and metadata.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int par1, int par2)
	{
		// The modulo keeps any metadata within the array, e.g. metadata 4 gives icons[1].
		return this.icons[par2 % this.icons.length];
	}

	@Override
	public void func_71847_b(World par1World, int par2, int par3, int par4, Random par5Random)
	{
		super.func_71847_b(par1World, par2, par3, par4, par5Random);
		int meta = par1World.func_72805_g(par2, par3, par4);

		// Stage 2 is final, so the walk is 0 to 1 to 2 and then ticks change nothing.
		if (meta < 2)
		{
			if (par5Random.nextInt(30) == 0)
			{
				meta++;
				par1World.func_72832_d(par2, par3, par4, blockid, meta, 2);
			}
		}
	}
	
	public void fertilize(World world, int x, int y, int z)
	{
		// The cap below bounds whatever is added; e.g. stage 1 plus 3 gives 4, which is stored as
		// 2.
		int nextLevel = world.func_72805_g(x, y, z) + MathHelper.func_76136_a(world.field_73012_v, 2, 5);
		
		if(nextLevel > 2)
		{
			nextLevel = 2;
		}
		
		world.func_72921_c(x, y, z, nextLevel, 2);
	}

	public int func_71885_a(int par1, Random par2Random, int par3)
	{
		// Every value other than 2 returns 0.
		return par1 == 2 ? PamHCCandle.candlenutItem.field_77779_bT : 0;
	}

	// Only stays where the block above has ID 18 (leaves)
	@Override
	public boolean func_71930_b(World world, int i, int j, int k)
	{
		int l = world.func_72798_a(i, j + 1, k);
		return l == Block.field_71952_K.field_71990_ca;
	}

	public void func_71863_a(World world, int i, int j, int k, int l)
	{
		// Each func_71863_a call rechecks support and may remove the block.
		breakIfUnsupported(world, i, j, k);
	}

	protected final void breakIfUnsupported(World par1World, int par2, int par3, int par4)
	{
		if (!this.func_71854_d(par1World, par2, par3, par4))
		{
			// Unsupported blocks are replaced with ID 0.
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

	public float func_71934_m(World par1World, int par2, int par3, int par4)
	{
		int meta = par1World.func_72805_g(par2, par3, par4);

		if (meta == 2)
		{
			return 0.0F;
		}
		else
		{
			// Stages 0 and 1 return 5.0F; only stage 2 returns 0.
			return 5.00f;
		}
	}

	@Override
	public void func_71898_d(World par1World, int par2, int par3, int par4, int par5)
	{
		if (par5 == 2)
		{
			// This writes the same block back at metadata 0, restarting growth from the first
			// stage.
			par1World.func_72832_d(par2, par3, par4, blockid, 0, 2);
		}
	}

	/**
	 * returns a list of blocks with the same ID, but different meta (eg: wool
	 * returns 16 blocks)
	 */
	public void func_71879_a(int par1, CreativeTabs par2CreativeTabs, List par3List)
	{
		// One stack per stage, metadata 0 to 2, matching the three icons.
		par3List.add(new ItemStack(par1, 1, 0));
		par3List.add(new ItemStack(par1, 1, 1));
		par3List.add(new ItemStack(par1, 1, 2));
	}

}
