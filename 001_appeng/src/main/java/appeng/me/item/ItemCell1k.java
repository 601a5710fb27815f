/*
 * Defines a 1024-byte storage cell sub-item that reports fixed capacity limits through the storage
 * cell interface and builds its tooltip from the cell state that CellInventory reads back from the
 * stack. A right-click that passes the player's func_70093_af check breaks down an empty cell. The
 * player receives the internal part, and the housing material replaces the cell. The only
 * per-class data is the bytes field, and every other limit is a constant.
 */
package appeng.me.item;

import appeng.api.IAEItemStack;
import appeng.api.Materials;
import appeng.api.me.items.IStorageCell;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiItem;
import appeng.common.base.AppEngSubItem;
import appeng.common.registries.AppEngCellRegistry;
import appeng.me.CellInventory;
import appeng.util.InventoryAdaptor;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class ItemCell1k extends AppEngSubItem implements IStorageCell
{

	/**
	 * Set to 1024 in the constructor and returned by getBytes for every stack; it is protected, so
	 * a subclass constructor can assign a different capacity.
	 */
	protected int bytes;

	@Override
	public int BytePerType(ItemStack is)
	{
		return 8;
	}

	@Override
	public void addInformation(ItemStack stack, EntityPlayer player, List lines, boolean advancedItemTooltips)
	{

		IMEInventoryHandler cellInventory = CellInventory.getCell( stack );
		if ( cellInventory != null )
		{

			String status = cellInventory.getName();
			if ( status != null && status.length() > 0 )
			{
				// The list must already hold at least one line, because get(0) on an empty list
				// throws; the status is appended only when it is non-empty.
				String s = (String) lines.get(0);
				s = s + " - " + status;
				lines.set(0, s);
			}

			// Adds two count lines, used bytes against total bytes and stored types against total
			// types, with localized words between the numbers.
			lines.add(cellInventory.usedBytes() + " " + StatCollector.func_74838_a("Appeng.GuiITooltip.Of") + " "
					+ cellInventory.totalBytes() + " " + StatCollector.func_74838_a("Appeng.GuiITooltip.BytesUsed"));
			lines.add(cellInventory.storedItemTypes() + " " + StatCollector.func_74838_a("Appeng.GuiITooltip.Of") + " "
					+ cellInventory.getTotalItemTypes() + " " + StatCollector.func_74838_a("Appeng.GuiITooltip.Types"));

			// The partition line appears only for preformatted cells; isFuzzyPreformatted picks
			// the Fuzzy or the Precise suffix.
			if ( cellInventory.isPreformatted() )
				if ( cellInventory.isFuzzyPreformatted() )
					lines.add(StatCollector.func_74838_a("Appeng.GuiITooltip.Partitioned") + " - "
							+ StatCollector.func_74838_a("Appeng.GuiITooltip.Fuzzy"));
				else
					lines.add(StatCollector.func_74838_a("Appeng.GuiITooltip.Partitioned") + " - "
							+ StatCollector.func_74838_a("Appeng.GuiITooltip.Precise"));
		}
	}

	@Override
	public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
	{

		if ( player.func_70093_af() )
		{
			IMEInventory inv = AppEngCellRegistry.getCellHandler( stack );
			// Only a cell holding zero item types may be broken down; otherwise, or if the player
			// check fails, the held stack comes back unchanged.
			if ( inv.storedItemTypes() == 0 )
			{
				InventoryAdaptor ia = InventoryAdaptor.getAdaptor(player, null);
				// The part is added only when simulateAdd returns null, so the cell is never
				// exchanged without the part reaching the player's inventory.
				if ( ia.simulateAdd(this.getInternalPart()) == null )
				{
					ia.addItems(this.getInternalPart());
					return Materials.matStorageCellHouseing.func_77946_l();
				}
			}
		}
		return stack;
	}

	/**
	 * Hook a subclass can override to hand back a different part; each call builds a new stack.
	 */
	protected ItemStack getInternalPart()
	{
		return Materials.matStorageCell.func_77946_l();
	}

	public ItemCell1k(AppEngMultiItem mi) {
		super( mi );
		unlocalizedName = "1k";
		bytes = 1024;
		myIcon = AppEngTextureRegistry.Items.Cell1k;
	}

	@Override
	public int getBytes(ItemStack is)
	{
		return bytes;
	}

	@Override
	public int getTotalTypes(ItemStack is)
	{
		// Fixed limit of 63 distinct item types, whatever the stack.
		return 63;
	}

	@Override
	public boolean isBlackListed(ItemStack cellItem, IAEItemStack requestedAddition)
	{
		// No item is ever refused by this cell type.
		return false;
	}

	@Override
	public boolean storableInStorageCell()
	{
		return false;
	}

}
