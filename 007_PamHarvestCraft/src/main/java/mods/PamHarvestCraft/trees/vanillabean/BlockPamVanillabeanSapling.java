/*
 * Gives BlockPamSapling the tree to grow: a WorldGenPamFruitTree hung with vanillabean fruit,
 * built on each call from the fruit block's current id.
 */
package mods.PamHarvestCraft.trees.vanillabean;

import mods.PamHarvestCraft.WorldGenPamFruitTree;
import mods.PamHarvestCraft.BlockPamSapling;
import net.minecraft.world.gen.feature.WorldGenerator;

public class BlockPamVanillabeanSapling extends BlockPamSapling
{
	public BlockPamVanillabeanSapling(int id)
	{
		super(id);
	}

	@Override
	protected WorldGenerator tree()
	{
		return new WorldGenPamFruitTree(PamHCVanillabean.pamVanillabean.field_71990_ca);
	}
}
