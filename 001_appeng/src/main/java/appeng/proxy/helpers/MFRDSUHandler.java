/*
 * Lets a storage bus see a MineFactoryReloaded deep storage unit as a single-kind
 * ExternalInventory. The unit's stored stack is read and replaced whole, and its capacity bounds
 * the space.
 */
package appeng.proxy.helpers;

import appeng.api.IExternalStorageHandler;
import appeng.api.me.util.IMEInventory;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import powercrystals.minefactoryreloaded.api.IDeepStorageUnit;

/** A storage bus reads a deep storage unit's whole count. */
public class MFRDSUHandler implements IExternalStorageHandler
{
	@Override
	public boolean canHandle(TileEntity te)
	{
		return te instanceof IDeepStorageUnit;
	}

	@Override
	public IMEInventory getInventory(TileEntity te)
	{
		if ( !canHandle( te ) )
			return null;
		final IDeepStorageUnit u = (IDeepStorageUnit) te;
		return new ExternalInventory.Single() {

			@Override
			protected ItemStack get()
			{
				return u.getStoredStack();
			}

			@Override
			protected void set(ItemStack is)
			{
				// Single passes null here to empty the unit.
				u.setStoredStack( is );
			}

			@Override
			protected long capacity()
			{
				return u.getCapacity();
			}
		};
	}
}
