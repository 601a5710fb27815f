package appeng.util.inv;

import appeng.util.InventoryAdaptor;

import buildcraft.api.transport.IItemPipe;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

/** A BuildCraft pipe as an inventory: it takes whole stacks from the given side and gives nothing back. */
public class AdaptorBCPipe extends InventoryAdaptor
{
	final IItemPipe pipe;
	final ForgeDirection from;

	public AdaptorBCPipe(TileEntity te, ForgeDirection from) {
		// te must be an IItemPipe, or the cast throws.
		pipe = (IItemPipe) te;
		this.from = from;
	}

	@Override
	public ItemStack addItems(ItemStack is)
	{
		// All or nothing: either the side accepts the whole stack, or all of it comes back.
		ItemStack left = simulateAdd( is );
		if ( is != null && left == null )
			pipe.insertItem( is.func_77946_l(), from );
		return left;
	}

	@Override
	public ItemStack simulateAdd(ItemStack is)
	{
		return pipe.acceptsItemsFrom( from ) ? null : is;
	}

	/** A pipe only takes items in. */
	@Override
	protected ItemStack remove(int how_many, ItemStack filter, boolean fuzzy, boolean modulate)
	{
		return null;
	}
}
