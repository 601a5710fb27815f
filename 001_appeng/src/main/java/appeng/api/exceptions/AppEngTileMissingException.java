/*
 * Checked exception thrown by TileRef when no live tile is at a position; its message gives x, y
 * and z.
 */
package appeng.api.exceptions;

import net.minecraft.world.World;

public class AppEngTileMissingException extends Exception
{
	public AppEngTileMissingException(World w, int x, int y, int z) {
		super("No tile at " + x + ", " + y + ", " + z);
	}
}
