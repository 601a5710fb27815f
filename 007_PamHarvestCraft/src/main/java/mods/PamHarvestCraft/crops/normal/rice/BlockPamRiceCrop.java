package mods.PamHarvestCraft.crops.normal.rice;

import java.util.ArrayList;
import mods.PamHarvestCraft.BlockPamCrop;
import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The rice crop, grown on still water. It is built before the rice items, so its drops read them
 * from PamHCRice when it drops. The third argument is not used.
 */
public class BlockPamRiceCrop extends BlockPamCrop
{
	public BlockPamRiceCrop(int id, String crop, int unused)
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
		// The IDs are set on every drop because the items do not exist yet at construction.
		// PamHCRice's items must be assigned before anything drops. As a BlockPamCrop, a ripe
		// break gives both seed and rice.
		setSeedItem(PamHCRice.riceseedItem.field_77779_bT).setCropItem(PamHCRice.riceItem.field_77779_bT);
		return super.getBlockDropped(world, x, y, z, meta, fortune);
	}
}
