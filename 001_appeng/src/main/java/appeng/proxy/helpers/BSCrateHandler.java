/*
 * Lets a storage bus use a BetterStorage crate as an ME inventory. canHandle accepts ICrateStorage
 * tiles, and getInventory wraps one in an ExternalInventory. Listing, space, insertion and
 * extraction each go straight to the crate's own methods.
 */
package appeng.proxy.helpers;

import appeng.api.IExternalStorageHandler;
import appeng.api.me.util.IMEInventory;

import betterstorage.api.ICrateStorage;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/** A storage bus reads a whole crate pile. */
public class BSCrateHandler implements IExternalStorageHandler
{
	@Override
	public boolean canHandle(TileEntity te)
	{
		return te instanceof ICrateStorage;
	}

	@Override
	public IMEInventory getInventory(TileEntity te)
	{
		// Tiles of other kinds get no inventory, only null.
		if ( !canHandle( te ) )
			return null;
		final ICrateStorage c = (ICrateStorage) te;
		return new ExternalInventory() {

			@Override
			protected List<ItemStack> stacks()
			{
				return c.getContents();
			}

			@Override
			protected long space(ItemStack type)
			{
				return c.spaceFor( type );
			}

			@Override
			protected void put(ItemStack type, long n)
			{
				ItemStack is = type.func_77946_l();
				// The long count is narrowed to int.
				is.field_77994_a = (int) n;
				c.insertItems( is );
			}

			@Override
			protected long take(ItemStack type, long n)
			{
				ItemStack got = c.extractItems( type, (int) n );
				// A null reply from the crate counts as nothing taken.
				return got == null ? 0 : got.field_77994_a;
			}
		};
	}
}
