/*
 * Exposes a storage cell's byte counts, preformat list, fuzzy flag and name, keeping the flag,
 * list and name in the NBT tag of the cell's item stack. Byte counts are passed through to the
 * wrapped CellInventory. Preformat entries are stored as a count under "PF" plus one item compound
 * per entry under "PF#0" to "PF#n-1". getPreformattedItems keeps its decoded list until
 * setPreformattedItems clears it.
 */
package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.me.util.IMEInventory;
import appeng.util.AEItemStack;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class CellInventoryHandler extends MEInventoryHandler {

	/**
	 * Decoded preformat list, filled by getPreformattedItems and reset to null by
	 * setPreformattedItems; while set, it is returned without rereading the NBT.
	 */
	List preformattedCache;

	NBTTagCompound openNbtData() {
		return Platform.openNbtData(getCellInv().cellStack);
	}

	@Override
	public long totalBytes() {
		return getCellInv().totalBytes();
	}

	@Override
	public long freeBytes() {
		return getCellInv().freeBytes();
	}

	@Override
	public long usedBytes() {
		return getCellInv().usedBytes();
	}

	/**
	 * The handler must wrap a CellInventory, or this cast throws ClassCastException.
	 */
	CellInventory getCellInv() {
		return (CellInventory) inv;
	}

	CellInventoryHandler(IMEInventory inv) {
		super(inv);
	}

	@Override
	public boolean isPreformatted() {
		NBTTagCompound data = openNbtData();
		// A cell counts as preformatted only when the stored entry count is above zero.
		return data.func_74762_e("PF") > 0;
	}

	@Override
	public boolean isFuzzyPreformatted() {
		return openNbtData().func_74767_n("FP");
	}

	@Override
	public void setFuzzyPreformatted(boolean fuzzy) {
		openNbtData().func_74757_a("FP", fuzzy);
	}

	@Override
	public List getPreformattedItems() {
		// Only a built list is cached; when the cell is not preformatted, null is returned and the
		// NBT is read again on the next call.
		if( preformattedCache != null )
			return preformattedCache;

		NBTTagCompound data = openNbtData();

		if( isPreformatted() ) {
			int lim = data.func_74762_e("PF");
			List items = new ArrayList();

			for( int x = 0; x < lim; x++ ) {
				IAEItemStack is = AEItemStack.create(ItemStack.func_77949_a(data.func_74775_l("PF#" + x)));
				items.add(Platform.getSharedItemStack(is));
			}
			preformattedCache = items;
			return items;
		}

		return null;

	}

	@Override
	public void setPreformattedItems(IItemList in) {
		// The cache is dropped first so the next read rebuilds it from the tags written below.
		preformattedCache = null;

		NBTTagCompound data = openNbtData();

		// Old entries and the count are cleared first, so a null or empty input leaves the cell
		// unformatted.
		if( isPreformatted() ) {
			int lim = data.func_74762_e("PF");

			for( int x = 0; x < lim; x++ ) {
				data.func_82580_o("PF#" + x);
			}

			data.func_74768_a("PF", 0);
		}

		if( in == null || in.size() == 0 ) {
			return;
		}

		List items = in.getItems();

		// For three items, this writes PF=3 and the loop fills PF#0, PF#1 and PF#2.
		data.func_74768_a("PF", in.size());

		for( int x = 0; x < items.size(); x++ ) {
			((ItemStack) items.get(x)).field_77994_a = 1;

			NBTTagCompound tag = new NBTTagCompound();
			((ItemStack) items.get(x)).func_77955_b(tag);

			data.func_74766_a("PF#" + x, tag);

		}

	}

	@Override
	public void setName(String name) {
		NBTTagCompound data = openNbtData();

		if( name == null ) {
			data.func_82580_o("PN");
		} else {
			data.func_74778_a("PN", name);
		}
	}

	@Override
	public String getName() {

		return openNbtData().func_74779_i("PN");
	}

}
