package mods.PamHarvestCraft.bushes.cranberry;

import java.util.ArrayList;
import mods.PamHarvestCraft.BlockPamRegrowCrop;
import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The cranberry bush, grown on still water. It is built before the cranberry items, so its drops
 * read them from PamHCCranberry when it drops. The third argument is not used.
 */
public class BlockPamCranberryCrop extends BlockPamRegrowCrop
{
	public BlockPamCranberryCrop(int id, String crop, int unused)
	{
		super(id, crop);
	}

	// Grows only on still water
	@Override
	protected boolean func_72263_d_(int id)
	{
		return id == Block.field_71943_B.field_71990_ca;
	}

	@Override
	public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int meta, int fortune)
	{
		// The IDs are set on every drop because the items do not exist yet when the block is
		// built. PamHCCranberry's items must be assigned before anything drops, or reading them
		// throws.
		setSeedItem(PamHCCranberry.cranberryseedItem.field_77779_bT).setCropItem(PamHCCranberry.cranberryItem.field_77779_bT);
		return super.getBlockDropped(world, x, y, z, meta, fortune);
	}
}
