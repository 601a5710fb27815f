package mods.PamHarvestCraft;

import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * A jungle-wood fruit tree: a 4 or 5 high trunk on grass or dirt, a leaf crown (two wide below,
 * one wide on top), and four stage 0 fruit hanging under the crown's arms.
 */
public class WorldGenPamFruitTree extends WorldGenerator
{
	private int fruitID;

	public WorldGenPamFruitTree(int fruitID)
	{
		this.fruitID = fruitID;
	}

	@Override
	public boolean func_76484_a(World world, Random random, int x, int y, int z)
	{
		int height = 4 + random.nextInt(2);
		int leaves = Block.field_71952_K.field_71990_ca;
		int ground = world.func_72798_a(x, y - 1, z);
		if (ground != Block.field_71980_u.field_71990_ca && ground != Block.field_71979_v.field_71990_ca)
		{
			return false;
		}
		// The trunk's column and the crown's space must be air or leaves.
		for (int dy = 0; dy <= height + 1; dy++)
		{
			// Below height - 2 only the trunk column is checked; from there up to height + 1, a 5
			// by 5 square. Example: at height 4, dy 0 and 1 check one block each and dy 2 to 5
			// check 5 by 5.
			int r = dy < height - 2 ? 0 : 2;
			for (int dx = -r; dx <= r; dx++)
				for (int dz = -r; dz <= r; dz++)
				{
					int id = world.func_72798_a(x + dx, y + dy, z + dz);
					if (id != 0 && id != leaves) return false;
				}
		}
		for (int dy = height - 2; dy <= height + 1; dy++)
		{
			// The two lower crown layers are 5 by 5 and the two upper ones 3 by 3. Leaves go only
			// into empty blocks.
			int r = dy < height ? 2 : 1;
			for (int dx = -r; dx <= r; dx++)
				for (int dz = -r; dz <= r; dz++)
				{
					if (world.func_72799_c(x + dx, y + dy, z + dz)) this.func_76485_a(world, x + dx, y + dy, z + dz, leaves, 3);
				}
		}
		// Logs are placed after the leaves so they overwrite the leaves set in the trunk's column
		// on the lower crown layers.
		for (int dy = 0; dy < height; dy++)
		{
			this.func_76485_a(world, x, y + dy, z, Block.field_71951_J.field_71990_ca, 3);
		}
		int[][] arms = { { 2, 0 }, { -2, 0 }, { 0, 2 }, { 0, -2 } };
		for (int[] arm : arms)
		{
			// Fruit goes one layer below the crown, two blocks out on each axis; at height 4 that
			// is dy 1. Metadata 0 is stage 0.
			if (world.func_72799_c(x + arm[0], y + height - 3, z + arm[1])) this.func_76485_a(world, x + arm[0], y + height - 3, z + arm[1], fruitID, 0);
		}
		return true;
	}
}
