package appeng.api;

import appeng.api.exceptions.AppEngTileMissingException;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** Refers to a tile by its world and position; the tile is looked up again on each use. */
public class TileRef<T> extends WorldCoord
{
	final World w;

	public TileRef(TileEntity te) {
		// Only the world and coordinates are kept, never the tile, so a replaced tile is found
		// afresh.
		super(te.field_70329_l, te.field_70330_m, te.field_70327_n);
		w = te.field_70331_k;
	}

	public T getTile() throws AppEngTileMissingException
	{
		TileEntity te = w == null ? null : w.func_72796_p(x, y, z);
		// Throws instead of returning null, also when w is null. The cast is unchecked, so a wrong
		// T fails only where the caller uses it.
		if ( te == null || te.func_70320_p() )
			throw new AppEngTileMissingException(w, x, y, z);
		return (T) te;
	}
}
