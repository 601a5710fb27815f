/*
 * Base for network tiles that keeps one grid link, its index gIdx and a powered flag. setGrid
 * swaps the link, drops power when the link is cleared, posts storage events for the old grid and
 * then the new grid when the tile is a cell container, and marks the tile for update. getGrid only
 * returns a link that reports itself valid.
 */
package appeng.me.basetiles;

import appeng.api.events.GridStorageUpdateEvent;
import appeng.api.events.GridTileUnloadEvent;
import appeng.api.me.tiles.ICellContainer;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEngConfiguration;
import appeng.common.base.AppEngTile;
import appeng.util.ItemList;

import java.util.Iterator;
import java.util.List;

import net.minecraftforge.common.MinecraftForge;

public abstract class TileME extends AppEngTile
{
	protected TileME() {
		
	}

	private IGridInterface myGrid = null;
	
	public boolean isPowered()
	{
		return  hasPower;
	}
	
	public void func_70312_q()
	{
		super.func_70312_q();
		// Clears the link directly, so setGrid's events and power change do not run here.
		myGrid = null;
		gIdx = 0;
	}
	
	protected void terminate()
	{
		super.terminate();
		if ( this instanceof IGridTileEntity )
			MinecraftForge.EVENT_BUS.post(new GridTileUnloadEvent( (IGridTileEntity) this, field_70331_k, getLocation() ) );
	}
	
	public void onNetworkInventoryChange(ItemList is) {};

	public float getStoragePowerUsage(List<IMEInventoryHandler> cellArray) {
		float current = 0;

		Iterator<IMEInventoryHandler> i = cellArray.iterator();
		while (i.hasNext())
		{
			IMEInventoryHandler h = i.next();
			// The byte total is cast to int and matched exactly. For example, cells of 1024 and
			// 16384 bytes add tier1Power + tier3Power, while a 2048 byte cell adds nothing.
			switch((int) h.totalBytes()) // switch on bytes
			{
			case 1 * 1024:
				current += AppEngConfiguration.tier1Power;
				break;
			case 4 * 1024:
				current += AppEngConfiguration.tier2Power;
				break;
			case 16 * 1024:
				current += AppEngConfiguration.tier3Power;
				break;
			case 64 * 1024:
				current += AppEngConfiguration.tier4Power;
				break;
			}
		}
		return current;
	}

	public IGridInterface getGrid()
	{
		// instanceof is false for null, so an unset link and an invalid link both give null.
		return  myGrid instanceof IGridInterface ? (myGrid.isValid() ? myGrid : null ) : null ;
	}
	

	public void triggerPowerUpdate() 
	{			
		if ( myGrid != null )
			myGrid.triggerPowerUpdate();
	}
	
	public void setGrid(IGridInterface gi) 
	{
		// An unchanged link fires no events and no update mark.
		if ( gi != myGrid )
		{
			IGridInterface oldGrid = myGrid;
			myGrid = gi;
			if ( gi != null )
				gIdx = gi.getGridIndex();
			else
				gIdx = 0;
			
			if (myGrid == null)
				setPowerStatus(false);
			
			if ( this instanceof ICellContainer )
			{
				// Either event may carry null when linking from nothing or unlinking to nothing.
				MinecraftForge.EVENT_BUS.post(new GridStorageUpdateEvent( field_70331_k,getLocation(), oldGrid ) );
				MinecraftForge.EVENT_BUS.post(new GridStorageUpdateEvent( field_70331_k,getLocation(), myGrid ) );
			}
			
			markForUpdate();
		}
	}

	public void setPowerStatus(boolean _hasPower) 
	{
		if ( _hasPower != hasPower )
		{
			hasPower = _hasPower;
			markForUpdate();
		}
	}

	public boolean hasPower = false;
	
	/**
	 * Zero on the server when no grid is set; on clients, cables get it from the tile packet.
	 */
	public int gIdx = 0;
}
