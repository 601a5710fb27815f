/*
 * Forge event carrying a world, a position and the grid whose storage changed; all three fields
 * are final and are set once.
 */
package appeng.api.events;

import appeng.api.WorldCoord;
import appeng.api.me.util.IGridInterface;

import net.minecraft.world.World;
import net.minecraftforge.event.Event;

public class GridStorageUpdateEvent extends Event
{
	public final World world;
	public final WorldCoord coord;
	public final IGridInterface grid;

	public GridStorageUpdateEvent(World _world, WorldCoord _coord, IGridInterface _grid) {
		world = _world;
		coord = _coord;
		grid = _grid;
	}
}
