/*
 * Connects Logistics Pipes request pipes to the ME system by wrapping them as an ExternalInventory
 * that lists the pipe's available items and pulls items through its request call. The constructor
 * throws when the mod is not loaded.
 */
package appeng.proxy;

import appeng.api.me.util.IMEInventory;
import appeng.proxy.helpers.ExternalInventory;

import cpw.mods.fml.common.Loader;

import java.util.List;

import logisticspipes.api.IRequestPipe;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class ProxyLP implements IProxyLP
{
	public ProxyLP()
	{
		if ( !Loader.isModLoaded( "LogisticsPipes" ) )
			throw new IllegalStateException( "LogisticsPipes is not loaded" );
	}

	@Override
	public boolean isRequestPipe(TileEntity te)
	{
		return te instanceof IRequestPipe;
	}

	@Override
	public IMEInventory getInv(TileEntity te)
	{
		// The cast is unchecked, so callers test isRequestPipe first.
		final IRequestPipe pipe = (IRequestPipe) te;
		// Items can only be requested from it, never put in.
		return new ExternalInventory() {

			@Override
			protected List<ItemStack> stacks()
			{
				return pipe.getAvailableItems();
			}

			@Override
			protected long space(ItemStack type)
			{
				// With zero space, ExternalInventory.add stores nothing and returns the whole
				// input.
				return 0;
			}

			@Override
			protected void put(ItemStack type, long n)
			{
			}

			@Override
			protected long take(ItemStack type, long n)
			{
				ItemStack got = pipe.requestItems( type, (int) n );
				// A null reply counts as nothing taken.
				return got == null ? 0 : got.field_77994_a;
			}
		};
	}
}
