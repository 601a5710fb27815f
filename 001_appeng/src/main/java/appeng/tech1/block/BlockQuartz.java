/*
 * A plain certus quartz sub-block of the mod's multi-block. It shows one registry texture on every
 * side and has no tile entity and no custom drops.
 */
package appeng.tech1.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;

import net.minecraft.util.Icon;

/** A block of certus quartz. */
public class BlockQuartz extends AppEngSubBlock
{
	public BlockQuartz(AppEngMultiBlock mb) {
		super( mb );
		unlocalizedName = "QuartzBlock";
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		return AppEngTextureRegistry.Blocks.BlockQuartz.get();
	}
}
