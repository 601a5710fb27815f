/*
 * Forwards grid requests to the TileController that the inherited TileRef lookup resolves. Each
 * forwarding method casts getTile() to TileController. If the tile is missing or is not a
 * controller, the call does nothing and returns 0, false or null instead of throwing. Callers
 * therefore need to check results for null, and a zero or false value may mean there is no
 * controller. Two references are equal when they resolve to the same controller.
 */
package appeng.me;

import appeng.api.TileRef;
import appeng.api.exceptions.AppEngTileMissingException;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.IPushable;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.ICraftRequest;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.me.tile.TileController;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class GridReference extends TileRef implements IGridInterface
{

	/**
	 * World of the wrapped tile, read once in the constructor.
	 */
	World w;

	@Override
	public int getGridIndex()
	{
		try
		{
			// With no controller this returns 0, so that value alone does not show whether a real
			// grid was found.
			return ((TileController) getTile()).getGridIndex();
		} catch (ClassCastException e) {
		} catch (AppEngTileMissingException e)
		{

		}
		return 0;
	}

	@Override
	public float getPowerUsageAvg()
	{
		try
		{
			// Reports 0 when no controller is reachable.
			return ((TileController) getTile()).getPowerUsageAvg();
		} catch (AppEngTileMissingException e) {
		} catch (ClassCastException e)
		{

		}
		return 0;
	}

	@Override
	public boolean isValid()
	{
		try
		{
			// True only when the tile resolves and is a TileController.
			return getTile() instanceof TileController;
		} catch (AppEngTileMissingException e) {
		} catch (ClassCastException e)
		{

		}
		return false;
	}

	public GridReference(IGridTileEntity gte) {
		// gte must also be a TileEntity, or this cast throws before the reference is built.
		super((TileEntity) gte);
		w = ((TileEntity) gte).field_70331_k;
	}

	public void resetWaitingQueue()
	{
		// Skipped silently when there is no controller.
		try
		{
			((TileController) getTile()).resetWaitingQueue();
		} catch (AppEngTileMissingException e) {
		} catch (ClassCastException e)
		{

		}
	};

	public void OnCraftingChange()
	{
		try
		{
			((TileController) getTile()).OnCraftingChange();
		} catch (ClassCastException e) {
		} catch (AppEngTileMissingException e)
		{

		}
	};

	@Override
	public ICraftRequest craftingRequest(ItemStack what) throws AppEngTileMissingException
	{
		// Although a missing tile is declared as thrown, it is caught here, so callers get null
		// instead.
		try
		{
			return ((TileController) getTile()).craftingRequest(what);
		} catch (ClassCastException e) {
		} catch (AppEngTileMissingException e) {
		}
		return null;
	}

	@Override
	public ICraftRequest craftingRequest(ItemStack what, boolean showInMonitor, boolean recursive) throws AppEngTileMissingException
	{
		try
		{
			// showInMonitor and recursive are passed through unchanged; without a controller the
			// result is null.
			return ((TileController) getTile()).craftingRequest(what, showInMonitor, recursive);
		} catch (ClassCastException e) {
		} catch (AppEngTileMissingException e) {
		}
		return null;
	}

	@Override
	public void craftGui(EntityPlayerMP pmp, IGridTileEntity gte, ItemStack s) throws AppEngTileMissingException
	{
		// The crafting GUI is not opened when no controller is reachable.
		try
		{
			((TileController) getTile()).craftGui(pmp, gte, s);
		} catch (ClassCastException e) {
		} catch (AppEngTileMissingException e)
		{

		}
	}

	@Override
	public void requestUpdate(IGridTileEntity te)
	{
		try
		{
			((TileController) getTile()).requestUpdate(te);
		} catch (ClassCastException e) {
		} catch (AppEngTileMissingException e)
		{

		}
	}

	@Override
	public boolean useMEEnergy(float amt, String for_what)
	{
		try
		{
			// False here means either the controller refused the energy or there was no controller
			// to ask.
			return ((TileController) getTile()).useMEEnergy(amt, for_what);
		} catch (ClassCastException e)
		{
			return false;
		} catch (AppEngTileMissingException e)
		{
			return false;
		}
	}

	@Override
	public void refundMEEnergy(float amt, String for_what)
	{
		// The refund is dropped when no controller is reachable.
		try
		{
			((TileController) getTile()).refundMEEnergy(amt, for_what);
		} catch (ClassCastException e) {
		} catch (AppEngTileMissingException e)
		{

		}
	}

	@Override
	public int usePowerForAddition(int items, int multipler)
	{
		try
		{
			// Returns 0 when there is no controller.
			return ((TileController) getTile()).usePowerForAddition(items, multipler);
		} catch (ClassCastException e)
		{
			return 0;
		} catch (AppEngTileMissingException e)
		{
			return 0;
		}
	}

	@Override
	public IMEInventoryHandler getFullCellArray()
	{
		try
		{
			// This accessor and the two cell-array accessors after it return null when no
			// controller is reachable.
			return ((TileController) getTile()).getFullCellArray();
		} catch (ClassCastException e)
		{
			return null;
		} catch (AppEngTileMissingException e)
		{
			return null;
		}
	}

	@Override
	public IMEInventoryHandler getCellArray()
	{
		try
		{
			return ((TileController) getTile()).getCellArray();
		} catch (ClassCastException e)
		{
			return null;
		} catch (AppEngTileMissingException e)
		{
			return null;
		}
	}

	@Override
	public IMEInventoryHandler getCraftableArray()
	{
		try
		{
			return ((TileController) getTile()).getCraftableArray();
		} catch (ClassCastException e)
		{
			return null;
		} catch (AppEngTileMissingException e)
		{
			return null;
		}
	}

	@Override
	public void addViewingPlayer(EntityPlayer p)
	{
		try
		{
			((TileController) getTile()).addViewingPlayer(p);
		} catch (ClassCastException e) {
		} catch (AppEngTileMissingException e)
		{

		}
	};

	@Override
	public void rmvViewingPlayer(EntityPlayer p)
	{
		try
		{
			((TileController) getTile()).rmvViewingPlayer(p);
		} catch (ClassCastException e) {
		} catch (AppEngTileMissingException e)
		{

		}
	}

	@Override
	public TileController getController()
	{
		try
		{
			// The cast is the only check; a non-controller tile or a missing tile gives null.
			return (TileController) getTile();
		} catch (ClassCastException e) {
		} catch (AppEngTileMissingException err)
		{

		}
		return null;
	}

	@Override
	public ICraftRequest waitingRequest(ItemStack what)
	{
		try
		{
			// Both this and pushRequest return null when the tile is missing or is not a
			// controller.
			return ((TileController) getTile()).waitingRequest(what);
		} catch (ClassCastException e)
		{
			return null;
		} catch (AppEngTileMissingException e)
		{
			return null;
		}
	}

	@Override
	public ICraftRequest pushRequest(ItemStack willAdd, IPushable out, boolean allowcraft)
	{
		try
		{
			return ((TileController) getTile()).pushRequest(willAdd, out, allowcraft);
		} catch (ClassCastException e)
		{
			return null;
		} catch (AppEngTileMissingException e)
		{
			return null;
		}
	}

	@Override
	public List getMachines()
	{
		try
		{
			// Null rather than an empty list when no controller is reachable.
			return ((TileController) getTile()).getMachines();
		} catch (ClassCastException e)
		{
			return null;
		} catch (AppEngTileMissingException e)
		{
			return null;
		}
	}

	@Override
	public void addCraftingPlayer(EntityPlayer p)
	{
		try
		{
			((TileController) getTile()).addCraftingPlayer(p);
		} catch (ClassCastException e) {
		} catch (AppEngTileMissingException e)
		{

		}
	}

	@Override
	public void rmvCraftingPlayer(EntityPlayer p)
	{
		try
		{
			((TileController) getTile()).rmvCraftingPlayer(p);
		} catch (ClassCastException e) {
		} catch (AppEngTileMissingException e)
		{

		}
	}

	@Override
	public IAssemblerPattern getPatternFor(ItemStack req)
	{
		try
		{
			// Null both when the controller has no pattern and when there is no controller.
			return ((TileController) getTile()).getPatternFor(req);
		} catch (ClassCastException e) {
		} catch (AppEngTileMissingException e)
		{

		}
		return null;
	}

	@Override
	public void triggerPowerUpdate()
	{
		try
		{
			((TileController) getTile()).triggerPowerUpdate();
		} catch (ClassCastException e) {
		} catch (AppEngTileMissingException e)
		{

		}
	}

	@Override
	public boolean equals(Object obj)
	{
		if ( obj instanceof GridReference )
		{
			// References at different tiles compare equal if they lead to the same controller
			// instance; two references with no controller also compare equal, because both sides
			// are null.
			return this.getController() == ((GridReference) obj).getController();
		}
		return false;
	}

}
