package mods.PamHarvestCraft;

import java.util.ArrayList;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A crop that stays after its harvest: picking it ripe gives the crop and puts the plant back at
 * REGROW stage. Broken before it is ripe, it drops its seed and is gone.
 */
public class BlockPamRegrowCrop extends BlockPamCrop
{
	public static final int REGROW = 4;

	public BlockPamRegrowCrop(int id, String crop)
	{
		super(id, crop);
	}

	@Override
	public BlockPamRegrowCrop setSeedItem(int id)
	{
		super.setSeedItem(id);
		return this;
	}

	@Override
	public void func_71898_d(World world, int x, int y, int z, int meta)
	{
		if (meta >= RIPE)
		{
			// Puts the same block back at stage REGROW (4), so a picked plant needs three more
			// stages before it is ripe again.
			world.func_72832_d(x, y, z, this.field_71990_ca, REGROW, 2);
		}
	}

	@Override
	public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int meta, int fortune)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		// This always returns exactly one stack. Unlike BlockPamCrop, a ripe harvest gives no
		// seed.
		drops.add(new ItemStack(meta >= RIPE ? cropItemID : seedItemID, 1, 0));
		return drops;
	}
}
