/*
 * One block holds sixteen crate kinds by metadata. The kind picks the block's icon and is its
 * dropped damage, and each kind appears once in the creative list.
 */
package mods.PamHarvestCraft.misc.vanillastorage;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

/**
 * One block for the 16 crates of vanilla goods; the metadata 0 to 15 is the kind, kept when broken.
 */
public class BlockPamVanillaStorage extends Block
{
	public Icon[] icons;

	public BlockPamVanillaStorage(int id)
	{
		super(id, Material.field_76245_d);
		this.func_71849_a(CreativeTabs.field_78031_c);
	}

	@Override
	public int func_71899_b(int meta)
	{
		return meta;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister reg)
	{
		// There is one icon per kind, registered as vanillastorage_0 through vanillastorage_15.
		icons = new Icon[16];
		for (int i = 0; i < icons.length; i++)
		{
			icons[i] = reg.func_94245_a("PamHarvestCraft:vanillastorage_" + i);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int meta)
	{
		// meta % 16 keeps the index inside the 16 icons; for example, metadata 17 would map to
		// icon 1.
		return icons[meta % 16];
	}

	@Override
	public void func_71879_a(int id, CreativeTabs tab, List list)
	{
		for (int i = 0; i < 16; i++)
		{
			list.add(new ItemStack(id, 1, i));
		}
	}
}
