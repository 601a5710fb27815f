/*
 * Custom block shapes: a selection box for the block at the given position, and collision boxes
 * that intersect bb added to a caller's list for an entity.
 */
package appeng.interfaces;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public interface ICustomCollision
{
	/** The selection box relative to the block. */
	AxisAlignedBB getSelectedBoundingBoxFromPool(World w, int x, int y, int z);

	void addCollidingBlockToList(World w, int x, int y, int z, AxisAlignedBB bb, List out, Entity e);
}
