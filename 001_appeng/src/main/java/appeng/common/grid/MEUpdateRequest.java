package appeng.common.grid;

import appeng.api.WorldCoord;
import appeng.api.me.tiles.IGridTileEntity;

import net.minecraft.world.World;

/** One queued change to the grid of a world: a tile added, removed, updated, or an error there. */
public class MEUpdateRequest
{
	public enum operation
	{
		Add, Remove, Update, Error
	}

	/**
	 * All fields are final, so a request cannot change once it is queued.
	 */
	public final IGridTileEntity te;
	public final World w;
	public final WorldCoord loc;
	public final operation op;

	public MEUpdateRequest(IGridTileEntity _te, World _w, WorldCoord _loc, operation _op) {
		te = _te;
		w = _w;
		loc = _loc;
		op = _op;
	}
}
