/*
 * Lets a storage bus see a Factorization barrel as a single-kind ExternalInventory. Reads and
 * writes go through the barrel's item type and count, and capacity comes from its maximum count.
 */
package appeng.proxy.helpers;

import appeng.api.IExternalStorageHandler;
import appeng.api.me.util.IMEInventory;

import factorization.api.IBarrel;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/** A storage bus reads a barrel's whole count. */
public class FactorizationHandler implements IExternalStorageHandler
{
	@Override
	public boolean canHandle(TileEntity te)
	{
		return te instanceof IBarrel;
	}

	@Override
	public IMEInventory getInventory(TileEntity te)
	{
		if ( !canHandle( te ) )
			return null;
		final IBarrel b = (IBarrel) te;
		return new ExternalInventory.Single() {

			@Override
			protected ItemStack get()
			{
				// Single.sized returns null for a count of 0 or less, so such a barrel reads as
				// empty.
				return b.getItemType() == null ? null : sized( b.getItemType(), b.getItemCount() );
			}

			@Override
			protected void set(ItemStack is)
			{
				// Emptying passes a null item with a count of 0.
				b.setContents( is, is == null ? 0 : is.field_77994_a );
			}

			@Override
			protected long capacity()
			{
				return b.getMaxItemCount();
			}
		};
	}
}
