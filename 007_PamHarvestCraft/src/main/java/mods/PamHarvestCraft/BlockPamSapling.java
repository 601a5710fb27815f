package mods.PamHarvestCraft;

import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.BlockFlower;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * A fruit tree's sapling on grass or dirt: random ticks (1 in 7) or bone meal grow it into its tree.
 */
public abstract class BlockPamSapling extends BlockFlower
{
	protected BlockPamSapling(int id)
	{
		super(id);
		this.func_71907_b(true);
		this.func_71849_a(CreativeTabs.field_78031_c);
		this.func_71884_a(Block.field_71965_g);
	}

	/** The tree this sapling grows into. */
	protected abstract WorldGenerator tree();

	@Override
	public void func_71847_b(World world, int x, int y, int z, Random random)
	{
		// Growth is 1 in 7 per random tick, and only while func_71854_d holds for this spot.
		if (func_71854_d(world, x, y, z) && random.nextInt(7) == 0)
		{
			growTree(world, x, y, z, random);
		}
	}

	/**
	 * Replaces the sapling with its tree. Where the tree does not fit, the sapling stays.
	 */
	public boolean growTree(World world, int x, int y, int z, Random random)
	{
		// The spot is cleared first so that a tree checking its own base for room, as
		// WorldGenPamFruitTree does, does not find the sapling there.
		world.func_94575_c(x, y, z, 0);
		if (tree().func_76484_a(world, random, x, y, z))
		{
			return true;
		}
		// When the tree does not fit, the sapling block is set back and false is returned.
		world.func_94575_c(x, y, z, this.field_71990_ca);
		return false;
	}
}
