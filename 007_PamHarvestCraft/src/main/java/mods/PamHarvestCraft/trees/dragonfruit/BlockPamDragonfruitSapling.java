/*
 * Dragonfruit sapling: each call to tree() builds a new WorldGenPamDragonfruit with argument 0,
 * which growTree then runs.
 */
package mods.PamHarvestCraft.trees.dragonfruit;

import mods.PamHarvestCraft.BlockPamSapling;
import net.minecraft.world.gen.feature.WorldGenerator;

public class BlockPamDragonfruitSapling extends BlockPamSapling
{
	public BlockPamDragonfruitSapling(int id)
	{
		super(id);
	}

	@Override
	protected WorldGenerator tree()
	{
		return new WorldGenPamDragonfruit(0);
	}
}
