/*
 * Grows one dragonfruit tree at a given base position, or refuses the site. It picks a trunk
 * height l of 3 or 4 and scans the space around it for anything other than air or leaves. It then
 * requires a ground block of id field_71980_u or field_71979_v. On success it places a fixed crown
 * of wood and leaves with four stage 0 fruit blocks hanging under it, then fills in the trunk.
 * Every early false return happens before any block is written.
 */
package mods.PamHarvestCraft.trees.dragonfruit;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class WorldGenPamDragonfruit extends WorldGenerator
{
	/**
	 * Metadata 3 is used for every wood and leaf block placed.
	 */
	private int metaWood = 3;
	private int metaLeaves = 3;
	/**
	 * Used as the stage metadata for a fruit placed under the base.
	 */
	public int treeType;
	
	public WorldGenPamDragonfruit(int type)
	{
		this.treeType = type;
	}
	
	public boolean func_76484_a(World world, Random random, int i, int j, int k)
	{
		// Trunk height l is 3 or 4.
		int l = random.nextInt(2) + 3;
		boolean fits = true;

		// Height bound, e.g. j 250 with l 4 gives 255 and passes, while j 252 gives 257 and fails.
		if(j >= 1 && j + l + 1 <= 256)
		{
			for(int i1 = j; i1 <= j + 1 + l; i1++)
			{
				// The clearance radius is 0 at the base layer, 1 for the trunk and 2 for the top
				// three layers. For example, j 64 with l 3 scans y 64 to 68, using radius 2 from y
				// 66.
				byte radius = 1;

				if(i1 == j)
				{
					radius = 0;
				}

				if(i1 >= (j + 1 + l) - 2)
				{
					radius = 2;
				}

				// The fits tests stop the inner loops at the first blocked cell; the outer y loop
				// still runs to the top.
				for(int k1 = i - radius; k1 <= i + radius && fits; k1++)
				{
					for(int i2 = k - radius; i2 <= k + radius && fits; i2++)
					{
						// Any scanned layer outside y 0 to 127 marks the site as blocked.
						if(i1 >= 0 && i1 < 128)
						{
							int blockId = world.func_72798_a(k1, i1, i2);

							// Only air (id 0) and leaves count as free space.
							if(blockId != 0 && blockId != Block.field_71952_K.field_71990_ca)
							{
								fits = false;
							}
						}
						else
						{
							fits = false;
						}
					}
				}
			}

			if(!fits)
				return false;
			int groundId = world.func_72798_a(i, j - 1, k);

			// With l 3 this needs j of at most 251, one lower than the first bound allows.
			if((groundId == Block.field_71980_u.field_71990_ca || groundId == Block.field_71979_v.field_71990_ca) && j < (256 - l) - 1)
			{
				// The ground under the trunk is set to field_71979_v even when it already is.
				world.func_94575_c(i, j - 1, k, Block.field_71979_v.field_71990_ca);

				//Crown of leaves and top wood, with fruit hanging below
				this.func_76485_a(world, i, j + l + 2, k, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				// Wood sits at j+l and j+l+1 under a single leaf at j+l+2. Four leaf arms run
				// along plus and minus x and z on layer j+l+1 out to distance 3, then drop to
				// layer j+l at distance 4. A stage 0 fruit hangs under each arm's first leaf, e.g.
				// at k+1 on layer j+l.
				this.func_76485_a(world, i, j + l + 1, k, Block.field_71951_J.field_71990_ca, this.metaWood);
				this.func_76485_a(world, i, j + l, k, Block.field_71951_J.field_71990_ca, this.metaWood);
				this.func_76485_a(world, i, j + l + 1, k + 1, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i, j + l, k + 1, PamHCDragonfruit.pamDragonfruit.field_71990_ca, 0);
				this.func_76485_a(world, i, j + l + 1, k + 2, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i, j + l + 1, k + 3, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i, j + l, k + 4, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i + 1, j + l + 1, k, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i + 1, j + l, k, PamHCDragonfruit.pamDragonfruit.field_71990_ca, 0);
				this.func_76485_a(world, i + 2, j + l + 1, k, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i + 3, j + l + 1, k, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i + 4, j + l, k, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i, j + l + 1, k - 1, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i, j + l, k - 1, PamHCDragonfruit.pamDragonfruit.field_71990_ca, 0);
				this.func_76485_a(world, i, j + l + 1, k - 2, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i, j + l + 1, k - 3, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i, j + l, k - 4, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i - 1, j + l + 1, k, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i - 1, j + l, k, PamHCDragonfruit.pamDragonfruit.field_71990_ca, 0);
				this.func_76485_a(world, i - 2, j + l + 1, k, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i - 3, j + l + 1, k, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i - 4, j + l, k, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				// Diagonal leaves lie at distances 1 and 2 on layer j+l+1, and at distance 3 on
				// layer j+l.
				this.func_76485_a(world, i - 1, j + l + 1, k - 1, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i - 1, j + l + 1, k + 1, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i + 1, j + l + 1, k - 1, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i + 1, j + l + 1, k + 1, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i + 2, j + l + 1, k + 2, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i + 2, j + l + 1, k - 2, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i - 2, j + l + 1, k + 2, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i - 2, j + l + 1, k - 2, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i + 3, j + l, k + 3, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i + 3, j + l, k - 3, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i - 3, j + l, k + 3, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				this.func_76485_a(world, i - 3, j + l, k - 3, Block.field_71952_K.field_71990_ca, this.metaLeaves);
				
				if(world.func_72798_a(i, j - 1, k) == 0)
				{
					int fruitRate = this.treeType;
					
					if(world.func_72798_a(i, j - 2, k) == 0 && j > (j - 3) + l)
					{
						world.func_72832_d(i, j - 1, k, PamHCDragonfruit.pamDragonfruit.field_71990_ca, fruitRate, 2);
					}
					else if(random.nextInt(4) == 2)
					{
						world.func_72832_d(i, j - 1, k, PamHCDragonfruit.pamDragonfruit.field_71990_ca, fruitRate, 2);
					}
				}

				// Fills y j to j+l-1, replacing only air, leaves or fruit. With j 64 and l 3 the
				// trunk is 64 to 66, wood at 67 and 68 comes from above, and the top leaf is at
				// 69.
				for(int k2 = 0; k2 < l; k2++)
				{
					int blockId = world.func_72798_a(i, j + k2, k);

					if(blockId == 0 || blockId == Block.field_71952_K.field_71990_ca || blockId == PamHCDragonfruit.pamDragonfruit.field_71990_ca)
					{
						this.func_76485_a(world, i, j + k2, k, Block.field_71951_J.field_71990_ca, this.metaWood);
					}
				}
				// True only on this path, after every block of the tree has been placed.
				return true;
			}
		}
		return false;
	}
}
