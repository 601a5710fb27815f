package appeng.api;

import net.minecraftforge.common.ForgeDirection;

public class WorldCoord
{
	public int x, y, z;

	public WorldCoord(int _x, int _y, int _z) {
		x = _x;
		y = _y;
		z = _z;
	}

	/** Moves this coordinate len steps towards dir and returns it. */
	public WorldCoord add(ForgeDirection dir, int len)
	{
		// len may be negative: EAST (offsetX 1) with len -2 lowers x by 2.
		x += dir.offsetX * len;
		y += dir.offsetY * len;
		z += dir.offsetZ * len;
		return this;
	}

	/** The direction from this coordinate to a neighbouring one, UNKNOWN if not a neighbour. */
	public ForgeDirection DirectionTo(WorldCoord o)
	{
		// Only the six VALID_DIRECTIONS are tried, so diagonals and the same coordinate give
		// UNKNOWN.
		for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS)
			if ( x + d.offsetX == o.x && y + d.offsetY == o.y && z + d.offsetZ == o.z )
				return d;
		return ForgeDirection.UNKNOWN;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof WorldCoord && ((WorldCoord) o).x == x && ((WorldCoord) o).y == y && ((WorldCoord) o).z == z;
	}

	@Override
	public int hashCode()
	{
		// Example: (1, 2, 3) gives (31 + 2) * 31 + 3 = 1026. Moving a coordinate that is used as a
		// map key changes its hash.
		return (x * 31 + y) * 31 + z;
	}
}
