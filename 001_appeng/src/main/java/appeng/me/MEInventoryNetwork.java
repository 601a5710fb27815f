/*
 * Extends the array with a listener, which hears the amounts actually stored or removed, and a
 * persistent item list that is rebuilt on each no-argument getAvailableItems call. Insertion and
 * extraction run the array's logic first and then report only what moved.
 */
package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.exceptions.AppEngException;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.interfaces.INetworkNotifiable;
import appeng.util.ItemList;

import java.util.List;

public class MEInventoryNetwork extends MEInventoryArray
{

	INetworkNotifiable tc;
	ItemList list;

	protected MEInventoryNetwork(List cellList, INetworkNotifiable tcon, ItemList il) throws AppEngException
	{
		super(cellList);
		tc = tcon;
		list = il;
	}

	public static IMEInventoryHandler getMEInventoryNetwork(List o, INetworkNotifiable tcon, ItemList il)
	{
		try
		{
			return new MEInventoryNetwork(o, tcon, il);
		}
		catch (AppEngException e)
		{
			return null;
		}
	}

	@Override
	public IAEItemStack addItems(IAEItemStack input)
	{
		if ( input == null )
			return null;

		if ( input.getStackSize() == 0 )
			return null;

		// Copied before the array logic so the full size is still known afterwards: 64 offered
		// with 14 left over is reported as 50, and nothing is reported when nothing was stored.
		IAEItemStack original = input.copy();
		IAEItemStack notAdded = super.addItems(input);

		if ( notAdded == null )
			tc.notifyAddItems(original); // it all got stored.
		else if ( notAdded.getStackSize() != original.getStackSize() )
		{
			original.decStackSize(notAdded.getStackSize());
			tc.notifyAddItems(original);
		}

		return notAdded;
	}

	@Override
	public IAEItemStack extractItems(IAEItemStack request)
	{
		if ( request == null )
			return null;

		if ( request.getStackSize() == 0 )
			return null;

		IAEItemStack removed = super.extractItems(request);

		if ( removed != null )
			tc.notifyExtractItems(removed);

		return removed;
	}

	@Override
	public IItemList getAvailableItems(IItemList out)
	{
		( (ItemList) out ).resetStatus();
		// Status on out is reset before the cells refill it.
		return super.getAvailableItems(out);
	}

	@Override
	public IItemList getAvailableItems()
	{
		// The same list object is returned each time: its status is reset, it is refilled, then
		// cleaned.
		list.resetStatus();
		this.getAvailableItems(list);
		list.clean();
		return list;
	}

}
