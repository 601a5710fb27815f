/*
 * Queues tiles through TriggerInit and, on the next server or client tick start, calls init on
 * each queued tile. A tile is skipped when its func_70320_p() is true.
 */
package appeng.sided;

import appeng.common.base.AppEngTile;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/** Runs the init of the tiles that became valid, on the next tick of its side. */
public class AEGenericTick implements ITickHandler
{
	private List<AppEngTile> toInit = new ArrayList<AppEngTile>();

	/**
	 * Shares the lock with the swap in tickStart, so a tile added during the swap lands in one
	 * list and is not lost.
	 */
	public synchronized void TriggerInit(AppEngTile te)
	{
		toInit.add( te );
	}

	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData)
	{
		List<AppEngTile> now;
		synchronized (this)
		{
			// Swapping in a new list lets init run outside the lock; tiles queued during init wait
			// for the next tick.
			now = toInit;
			toInit = new ArrayList<AppEngTile>();
		}
		for (AppEngTile te : now)
			if ( !te.func_70320_p() )
				te.init();
	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData)
	{
	}

	@Override
	public EnumSet<TickType> ticks()
	{
		return EnumSet.of( TickType.SERVER, TickType.CLIENT );
	}

	@Override
	public String getLabel()
	{
		return "AppEng Tile Init";
	}
}
