/*
 * Adds two roles to the ME interface. Logistics Pipes may draw power from the ME grid, charged
 * under the name "LogisticsPipes". The interface also acts as a cell container whose cells wrap
 * what getLogisticsInv returns.
 */
package appeng.proxy.helpers;

import appeng.api.events.GridStorageUpdateEvent;
import appeng.api.me.tiles.ICellContainer;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.me.MEInventoryHandler;
import appeng.me.tile.TileInterface;

import java.util.ArrayList;
import java.util.List;

import logisticspipes.api.IPowerSource;

import net.minecraftforge.common.MinecraftForge;

/** The ME interface that also feeds Logistics Pipes from the network's power, and offers the request pipes beside it to its grid as storage. */
public class TileLPInterface extends TileInterface implements IPowerSource, ICellContainer
{
	@Override
	public boolean canUseEnergy(int amount)
	{
		// Draws the energy, then refunds it, so the check leaves the grid's stored energy as it
		// was.
		if ( !useEnergy( amount ) )
			return false;
		getGrid().refundMEEnergy( amount, "LogisticsPipes" );
		return true;
	}

	@Override
	public boolean useEnergy(int amount)
	{
		IGridInterface g = getGrid();
		// Without a grid there is no power, so the result is false.
		return g != null && g.useMEEnergy( amount, "LogisticsPipes" );
	}

	@Override
	public List getCellArray()
	{
		List o = new ArrayList();
		// Each entry is cast to IMEInventory and wrapped in its own MEInventoryHandler.
		for (Object inv : getLogisticsInv())
			o.add( new MEInventoryHandler( (IMEInventory) inv ) );
		return o;
	}

	@Override
	public int getPriority()
	{
		return 0;
	}

	@Override
	public void onNeighborBlockChange()
	{
		super.onNeighborBlockChange();
		// The event makes the grid reread getCellArray after a neighbour changes; with no grid
		// there is nothing to tell.
		if ( getGrid() != null )
			MinecraftForge.EVENT_BUS.post( new GridStorageUpdateEvent( field_70331_k, getLocation(), getGrid() ) );
	}
}
