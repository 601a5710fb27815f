package appeng.slot;

import appeng.api.IAEItemStack;
import appeng.api.exceptions.AppEngTileMissingException;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.me.NetworkedIMEI;
import appeng.util.Platform;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * Shows entry scroll * perRow + index of the network's listed items. The container sends clicks
 * here: a click with an empty cursor takes a stack (half with the right button, to the player's
 * inventory with shift) out of the network, or orders one of a craftable entry with nothing stored;
 * a click with an item puts it (one with the right button) into the network, as much as is paid for.
 */
public class SlotME extends AppEngSlot
{
	final NetworkedIMEI imeiinv;
	int offset = 0;

	public SlotME(NetworkedIMEI imeiinv, int idx, int x, int y) {
		// No backing inventory: the shown stack comes from imeiinv, and placing, taking and
		// setting are blocked below.
		super( null, idx, x, y );
		this.imeiinv = imeiinv;
	}

	public void setScroll(int row, int perRow)
	{
		// Example: row 2 with 9 per row starts at entry 18.
		offset = row * perRow;
	}

	public IAEItemStack getAEStack()
	{
		List l = imeiinv.getAvailableItems();
		int i = offset + field_75225_a;
		// Slots past the end of the list show nothing.
		return i < l.size() ? (IAEItemStack) l.get( i ) : null;
	}

	@Override
	public ItemStack func_75211_c()
	{
		IAEItemStack is = getAEStack();
		return is == null ? null : is.getItemStack();
	}

	@Override
	public boolean func_75214_a(ItemStack is)
	{
		return false;
	}

	@Override
	public boolean func_82869_a(EntityPlayer p)
	{
		return false;
	}

	@Override
	public void func_75215_d(ItemStack is)
	{
	}

	@Override
	public void func_75218_e()
	{
	}

	public ItemStack click(EntityPlayer p, int button, boolean shift)
	{
		IMEInventory cell = imeiinv.provideCell();
		if ( cell == null )
			return null;

		InventoryPlayer ip = p.field_71071_by;
		ItemStack held = ip.func_70445_o();
		if ( held != null && !shift )
		{
			ItemStack in = held.func_77946_l();
			if ( button == 1 )
				in.field_77994_a = 1;
			// Cuts the count to what usePowerForAddition allows; nothing goes in if none is paid
			// for.
			in.field_77994_a = imeiinv.usePowerForAddition( in.field_77994_a, 1 );
			if ( in.field_77994_a <= 0 )
				return null;
			ItemStack left = Platform.addItems( cell, in );
			// The held stack loses only what the network took. Example: holding 64, all paid, 10
			// left over takes 54.
			held.field_77994_a -= in.field_77994_a - (left == null ? 0 : left.field_77994_a);
			if ( held.field_77994_a <= 0 )
				ip.func_70437_b( null );
			return held;
		}

		imeiinv.update();
		imeiinv.resetSearch();
		// Only an empty cursor or shift takes out; shift with a held item still takes the shown
		// stack.
		ItemStack want = held == null || shift ? func_75211_c() : null;
		// A listed size of zero or less means none stored: one is ordered by crafting instead,
		// only on the server, with a grid and a craftable entry.
		if ( want != null && want.field_77994_a <= 0 )
		{
			want.field_77994_a = 1;
			IGridInterface gi = imeiinv.realInv instanceof IGridTileEntity ? ((IGridTileEntity) imeiinv.realInv).getGrid() : null;
			if ( gi != null && getAEStack().isCraftable() && p instanceof EntityPlayerMP )
				try
				{
					gi.craftGui( (EntityPlayerMP) p, (IGridTileEntity) imeiinv.realInv, want );
				}
				catch (AppEngTileMissingException e)
				{
				}
			return null;
		}
		// Taking out needs power for one item.
		if ( want == null || imeiinv.usePowerForAddition( 1, 1 ) <= 0 )
			return null;
		// At most one full stack per click. Example: 200 stored of a 64-stack item gives 64; a
		// right click then gives (64 + 1) / 2 = 32, and 5 gives 3.
		want.field_77994_a = Math.min( want.field_77994_a, want.func_77976_d() );
		if ( button == 1 && !shift )
			want.field_77994_a = (want.field_77994_a + 1) / 2;

		ItemStack out = Platform.extractItems( cell, want );
		if ( out != null && shift )
		{
			ip.func_70441_a( out );
			// Whatever is left in out after filling the player's inventory goes back into the
			// network.
			if ( out.field_77994_a > 0 )
				Platform.addItems( cell, out );
		}
		else if ( out != null )
			ip.func_70437_b( out );
		return out;
	}
}
