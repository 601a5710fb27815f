/*
 * Limits a sided inventory to the slots it reports for one direction and adds that side's insert
 * and extract rules on top of the slot mapping. The constructor hands the side's slot list to the
 * parent with validation enabled. Insertion needs both slot validity and side insertability, and
 * func_70298_a only forwards when canRemoveItemFromSlot allows taking the slot's current stack
 * from this side.
 */
package appeng.util.inv;

import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeDirection;

public class WrapperMCISidedInventory extends WrapperInventoryRange implements IInventory, IInventoryWrapper
{

	/**
	 * The same object as the parent's src, kept with its sided type for the side-aware calls.
	 */
	ISidedInventory sidedInv;
	private ForgeDirection dir;

	public WrapperMCISidedInventory(ISidedInventory sides, ForgeDirection dir) {
		// The side's slot list becomes the slot map, so local index i is the i-th slot reported
		// for dir.
		super(sides, sides.func_94128_d( dir.ordinal() ), false);
		sidedInv = sides;
		this.dir = dir;
		if ( AppEngConfiguration.logInventoryAdaptor )
			AppEng.log( "Configured Side for " + dir.toString() );
	}

	@Override
	public boolean func_94041_b(int slotID, ItemStack itemstack)
	{
		if ( ignoreValidItems )
			return true;

		if ( AppEngConfiguration.logInventoryAdaptor )
		{
			boolean validForSlot = sidedInv.func_94041_b( slots[slotID], itemstack );
			boolean insertableFromSide = sidedInv.func_102007_a( slots[slotID], itemstack, dir.ordinal() );
			// Unlike the parent's message, this logs the wrapped slot index rather than the local
			// one.
			AppEng.log( "isStackValidForSlot - Got " + (validForSlot ? "TRUE" : "FALSE") + " , " + (insertableFromSide ? "TRUE" : "FALSE") + " for slot " + slots[slotID] + " using " + itemstack.func_77977_a() + " for " + sidedInv.getClass().getName() );
		}

		// the stack must be valid for the slot and insertable from this side
		if ( sidedInv.func_94041_b( slots[slotID], itemstack ) )
			return sidedInv.func_102007_a( slots[slotID], itemstack, dir.ordinal() );

		// Reached when the slot itself rejects the stack; the side check is then not consulted.
		return false;
	}

	@Override
	public boolean canRemoveItemFromSlot(int slotID, ItemStack stack)
	{
		if ( AppEngConfiguration.logInventoryAdaptor )
		{
			boolean output = sidedInv.func_102008_b( slots[slotID], stack, dir.ordinal() );
			AppEng.log( "canRemoveItemFromSlot - Got " + (output ? "TRUE" : "FALSE") + " for slot " + slots[slotID] + " using " + stack.func_77977_a() + " for " + sidedInv.getClass().getName() );
		}

		return sidedInv.func_102008_b( slots[slotID], stack, dir.ordinal() );
	}

	@Override
	public ItemStack func_70298_a(int par1, int par2)
	{
		// The check uses the stack currently in the slot, not the amount par2; when refused,
		// nothing is removed and null is returned.
		if ( canRemoveItemFromSlot( par1, func_70301_a( par1 ) ) )
			return super.func_70298_a( par1, par2 );

		return null;
	}

}
