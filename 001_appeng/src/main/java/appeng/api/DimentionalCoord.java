/*
 * Adds a World to a WorldCoord, so two positions match only when x, y, z and the very same World
 * object all agree.
 */
package appeng.api;

import net.minecraft.world.World;

/** A position in one world. */
public class DimentionalCoord extends WorldCoord
{
	World w;

	public DimentionalCoord(World _w, int _x, int _y, int _z) {
		super(_x, _y, _z);
		w = _w;
	}

	public World getWorld()
	{
		return w;
	}

	public DimentionalCoord copy()
	{
		return new DimentionalCoord(w, x, y, z);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof DimentionalCoord && ((DimentionalCoord) o).w == w && super.equals(o);
	}

	@Override
	public int hashCode()
	{
		// Worlds are compared by identity in equals, so identityHashCode keeps the hash consistent
		// with it.
		return super.hashCode() ^ System.identityHashCode(w);
	}
}
