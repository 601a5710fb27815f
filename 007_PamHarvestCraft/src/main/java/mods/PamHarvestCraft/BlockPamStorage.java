package mods.PamHarvestCraft;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

/**
 * A crate of nine crops. The second argument is the crate's texture index of older versions and
 * is not used.
 */
public class BlockPamStorage extends Block
{
	public BlockPamStorage(int id, int textureIndex)
	{
		super(id, Material.field_76245_d);
		this.func_71849_a(CreativeTabs.field_78031_c);
	}

	// A crate block with more kinds (the candle crates) keeps its kind when broken.
	@Override
	public int func_71899_b(int meta)
	{
		// The drop keeps the block's metadata, so crate kind 1 drops as kind 1 and not as kind 0.
		return meta;
	}
}
