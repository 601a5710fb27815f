/*
 * Lime sapling that grows the shared fruit tree hung with lime blocks. PamHCLime.pamLime is read
 * only when tree() runs, so it must be set by then.
 */
package mods.PamHarvestCraft.trees.lime;

import mods.PamHarvestCraft.WorldGenPamFruitTree;
import mods.PamHarvestCraft.BlockPamSapling;
import net.minecraft.world.gen.feature.WorldGenerator;

public class BlockPamLimeSapling extends BlockPamSapling
{
	public BlockPamLimeSapling(int id)
	{
		super(id);
	}

	@Override
	protected WorldGenerator tree()
	{
		return new WorldGenPamFruitTree(PamHCLime.pamLime.field_71990_ca);
	}
}
