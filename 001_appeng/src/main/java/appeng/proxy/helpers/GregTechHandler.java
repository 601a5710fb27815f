/*
 * Lets a storage bus see a GregTech quantum chest as a single-kind ExternalInventory. The chest's
 * stored item stack is read and written whole, and its maximum count sets the capacity.
 */
package appeng.proxy.helpers;

import appeng.api.IExternalStorageHandler;
import appeng.api.me.util.IMEInventory;

import gregtech.api.IQuantumChest;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/** A storage bus reads a quantum chest's whole count. */
public class GregTechHandler implements IExternalStorageHandler
{
	@Override
	public boolean canHandle(TileEntity te)
	{
		return te instanceof IQuantumChest;
	}

	@Override
	public IMEInventory getInventory(TileEntity te)
	{
		if ( !canHandle( te ) )
			return null;
		final IQuantumChest c = (IQuantumChest) te;
		return new ExternalInventory.Single() {

			@Override
			protected ItemStack get()
			{
				return c.getStoredItem();
			}

			@Override
			protected void set(ItemStack is)
			{
				// A null from Single empties the chest.
				c.setStoredItem( is );
			}

			@Override
			protected long capacity()
			{
				return c.getMaxItemCount();
			}
		};
	}
}
