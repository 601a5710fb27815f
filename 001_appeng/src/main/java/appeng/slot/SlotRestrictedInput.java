/*
 * Limits what a player may place in a slot. The acceptance check rejects null, then picks one test
 * by the slot's PlaceableItemType: the Util helpers for cells and patterns, a match against a
 * registered item or material, or the item's own storage-component answer.
 */
package appeng.slot;

import appeng.api.Items;
import appeng.api.Materials;
import appeng.api.Util;
import appeng.api.me.items.IStorageComponent;
import appeng.api.me.util.IAssemblerPattern;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** A slot that takes only the kind of item its type names. */
public class SlotRestrictedInput extends AppEngSlot
{
	public enum PlaceableItemType
	{
		STORAGE_CELLS, WIRELESS_TERMINAL, ENCODED_PATTERN_W_OUTPUT, ENCODED_PATTERN, BLANK_PATTERN, STORAGE_COMPONENT
	}

	/**
	 * Fixed at construction; it alone decides which test func_75214_a runs.
	 */
	public final PlaceableItemType which;

	public SlotRestrictedInput(PlaceableItemType which, IInventory inv, int idx, int x, int y) {
		super( inv, idx, x, y );
		this.which = which;
	}

	@Override
	public boolean func_75214_a(ItemStack is)
	{
		// An empty stack is never placeable, so each test below can read the stack without a null
		// check.
		if ( is == null )
			return false;
		switch (which)
		{
		case STORAGE_CELLS:
			return Util.isCell( is );
		case WIRELESS_TERMINAL:
			// When no wireless terminal item is registered (null), this slot takes nothing.
			return Items.toolWirelessTerminal != null && is.func_77969_a( Items.toolWirelessTerminal );
		case ENCODED_PATTERN_W_OUTPUT:
			// A pattern qualifies only if it is encoded and names an output; a stack that is not a
			// pattern yields null here and fails.
			IAssemblerPattern p = Util.isAssemblerPattern( is ) ? Util.getAssemblerPattern( is ) : null;
			return p != null && p.isEncoded() && p.getOutput() != null;
		case ENCODED_PATTERN:
			return Util.isAssemblerPattern( is ) && Util.getAssemblerPattern( is ).isEncoded();
		case BLANK_PATTERN:
			// A null blank-pattern material means none is registered, and then nothing fits.
			return Materials.matBlankPattern != null && is.func_77969_a( Materials.matBlankPattern );
		default:
			// STORAGE_COMPONENT lands here, as does any enum value without its own case; the item
			// must implement IStorageComponent and confirm this stack.
			return is.func_77973_b() instanceof IStorageComponent && ((IStorageComponent) is.func_77973_b()).isStorageComponent( is );
		}
	}
}
