/*
 * Certus quartz ore as a sub-block of the mod's multi-block, with one texture on all sides.
 * Breaking it yields a single quartz item taken from the registered Materials stack.
 */
package appeng.tech1.block;

import appeng.api.Materials;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;

import java.util.ArrayList;

import net.minecraft.util.Icon;
import net.minecraft.world.World;

/** Certus quartz ore: mined, it gives a quartz crystal. */
public class OreQuartz extends AppEngSubBlock
{
	public OreQuartz(AppEngMultiBlock mb) {
		super( mb );
		unlocalizedName = "QuartzOre";
	}

	@Override
	public void getDrops(World w, int x, int y, int z, int fortune, ArrayList drops)
	{
		// Adds the func_77946_l result rather than the shared Materials stack itself; fortune is
		// not used, so the drop is always one entry.
		drops.add( Materials.matQuartz.func_77946_l() );
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		return AppEngTextureRegistry.Blocks.OreQuartz.get();
	}
}
