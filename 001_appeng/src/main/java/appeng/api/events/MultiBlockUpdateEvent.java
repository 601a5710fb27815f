/*
 * Forge event for a multiblock change, carrying the grid tile involved, its world and its position
 * as final fields.
 */
package appeng.api.events;

import appeng.api.WorldCoord;
import appeng.api.me.tiles.IGridTileEntity;

import net.minecraft.world.World;
import net.minecraftforge.event.Event;

public class MultiBlockUpdateEvent extends Event
{
	public final IGridTileEntity te;
	public final World world;
	public final WorldCoord coord;

	public MultiBlockUpdateEvent(IGridTileEntity _te, World _world, WorldCoord _coord) {
		te = _te;
		world = _world;
		coord = _coord;
	}
}
