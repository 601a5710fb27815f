/*
 * Models a hanging vanilla bean pod whose growth stage, 0 to 2, is the stored value at its
 * position. Random ticks and fertilize raise the stage. The stage picks the texture, the drop and
 * the value returned by the break check, and only stage 2 drops the bean item. The pod stays only
 * while a fixed block sits directly above it.
 */
package mods.PamHarvestCraft.trees.vanillabean;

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

public class BlockPamVanillabean extends Block {
	public BlockPamVanillabean(int i, String s) {
		super(i, Material.field_76265_p);
		this.func_71907_b(true);
		this.func_71849_a(CreativeTabs.field_78031_c);
		this.func_71884_a(Block.field_71965_g);
		fruit = s;
		blockid = i;
	}

	private String fruit;
	/**
	 * Static, so every instance writes back the id given to the most recently built pod.
	 */
	private static int blockid;
	public AxisAlignedBB func_71872_e(World par1World, int par2, int par3, int par4) {
		return null;
	}
	

	
	public Icon[] icons;
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister iconRegister) {
		this.icons = new Icon[3];
		for (int i = 0; i < this.icons.length; i++) {
			this.icons[i] = iconRegister.func_94245_a("PamHarvestCraft:" + fruit + "_" + i);
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public Icon func_71858_a(int par1, int par2) {
		// The modulo keeps any stage above 2 inside the three icons; for example, stage 4 shows
		// icon 1.
		return this.icons[par2 % this.icons.length];
    }
	
	public void func_71847_b(World par1World, int par2, int par3, int par4, Random par5Random) {
		super.func_71847_b(par1World, par2, par3, par4, par5Random);
		int l = par1World.func_72805_g(par2, par3, par4);
		// Each tick has a 1 in 30 chance of advancing one stage, and growth stops at 2.
		if (l < 2 && par5Random.nextInt(30) == 0) {
			l++;
			par1World.func_72832_d(par2, par3, par4, blockid, l, 2);
			}
		}
		
	public void fertilize(World par1World, int par2, int par3, int par4)
	{
		// The random bonus is at least 2, so any stage reaches the ripe stage 2 after the clamp;
		// for example, 0 + 3 = 3 becomes 2.
		int l = par1World.func_72805_g(par2, par3, par4) + MathHelper.func_76136_a(par1World.field_73012_v, 2, 5);

		if (l > 2)
		{
			l = 2;
		}

		par1World.func_72921_c(par2, par3, par4, l, 2);
    }
		
	public int func_71885_a(int i, Random random, int j) { 
        // Only the ripe stage drops the bean item, and stages 0 and 1 return id 0.
        if (i == 2) {
                return PamHCVanillabean.vanillabeanItem.field_77779_bT;
        }
        else {
                return 0;
        }
	}
	
	// Can only hang below leaves (block id 18)
	public boolean func_71930_b(World par1World, int par2, int par3, int par4) {
        int l = par1World.func_72798_a(par2, par3 + 1, par4);
        return l == Block.field_71952_K.field_71990_ca;
    }
	public void func_71863_a(World par1World, int par2, int par3, int par4, int par5) {
        this.checkSurvival(par1World, par2, par3, par4);
    }
	protected final void checkSurvival(World par1World, int par2, int par3, int par4) {
        // Removes the pod by setting its position to block 0 once the block above no longer
        // qualifies.
        if (!this.func_71854_d(par1World, par2, par3, par4)) {
        	par1World.func_94575_c(par2, par3, par4, 0);
        }
    } 
	public boolean func_71854_d(World par1World, int par2, int par3, int par4) {
        return this.func_71930_b(par1World, par2, par3, par4);
    }
	public boolean func_71926_d() {
        return false;
    }
	public boolean func_71886_c() {
        return false;
    }
	public int func_71857_b() {
        return 1;
    }
	public float func_71934_m(World par1World, int par2, int par3, int par4) {
		int l = par1World.func_72805_g(par2, par3, par4);
		// Ripe pods return 0.0 and unripe ones 5.0.
		if (( l == 2)) {
			return 0.0F;
		}
		else {
			return 5.0F;
		}
	}	
	public void func_71898_d(World par1World, int par2, int par3, int par4, int par5) {
		// When the value passed in is 2, the pod is placed again at stage 0 with the shared id, so
		// it regrows in place.
		if (( par5 == 2)) {
			par1World.func_72832_d(par2, par3, par4, blockid, 0, 2);
		}
    }
	public void func_71879_a(int i, CreativeTabs creativeTabs, List list) {
		// Offers one stack per stage, with metadata 0, 1 and 2.
		list.add(new ItemStack(i, 1, 0));
		list.add(new ItemStack(i, 1, 1));
		list.add(new ItemStack(i, 1, 2));
	}
}
