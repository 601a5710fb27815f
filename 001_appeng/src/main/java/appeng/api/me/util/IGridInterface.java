/*
 * Declares what a grid offers its members: power use and refunds, three inventory handler views,
 * crafting requests and patterns, tracking of viewing and crafting players, and update triggers.
 * The crafting and GUI methods declare AppEngTileMissingException.
 */
package appeng.api.me.util;

import appeng.api.exceptions.AppEngTileMissingException;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.IPushable;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/** The handle a grid tile has on its grid (its controller). */
public interface IGridInterface
{
	int getGridIndex();

	float getPowerUsageAvg();

	boolean isValid();

	ICraftRequest craftingRequest(ItemStack what) throws AppEngTileMissingException;

	/**
	 * Unlike the form above, this one also takes showInMonitor and recursive flags.
	 */
	ICraftRequest craftingRequest(ItemStack what, boolean showInMonitor, boolean recursive) throws AppEngTileMissingException;

	void craftGui(EntityPlayerMP pmp, IGridTileEntity gte, ItemStack s) throws AppEngTileMissingException;

	void requestUpdate(IGridTileEntity te);

	boolean useMEEnergy(float amt, String for_what);

	void refundMEEnergy(float amt, String for_what);

	int usePowerForAddition(int items, int multiplier);

	/**
	 * The full array, the cell array and the craftable array are separate views, each returned as
	 * one IMEInventoryHandler.
	 */
	IMEInventoryHandler getFullCellArray();

	IMEInventoryHandler getCellArray();

	IMEInventoryHandler getCraftableArray();

	/**
	 * Players are added and removed by separate calls, for viewers here and for crafters below.
	 */
	void addViewingPlayer(EntityPlayer p);

	void rmvViewingPlayer(EntityPlayer p);

	void addCraftingPlayer(EntityPlayer p);

	void rmvCraftingPlayer(EntityPlayer p);

	TileEntity getController();

	ICraftRequest waitingRequest(ItemStack what);

	ICraftRequest pushRequest(ItemStack willAdd, IPushable out, boolean allowcraft);

	List getMachines();

	IAssemblerPattern getPatternFor(ItemStack req);

	void triggerPowerUpdate();

	void resetWaitingQueue();

	void OnCraftingChange();
}
