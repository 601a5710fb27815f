package appeng.gui;

import appeng.api.me.util.IMEInventory;
import appeng.common.base.AppEngTile;
import appeng.interfaces.IMENetworkContainer;
import appeng.me.NetworkedIMEI;
import appeng.slot.ISlotPlayerSide;
import appeng.slot.SlotCraftingMatrix;
import appeng.slot.SlotFake;
import appeng.slot.SlotME;
import appeng.slot.SlotPlayerHotBar;
import appeng.slot.SlotPlayerInv;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * Base of the mod's containers: the tile and the player, shift-click between the player's slots
 * and the machine's (and the network, in a terminal), filter slots and network slots.
 */
public abstract class AppEngContainer extends Container
{
	protected AppEngTile worldEntity;
	public EntityPlayer who;
	public boolean forceUpdate = false;

	public AppEngContainer(EntityPlayer who, TileEntity te) {
		this.who = who;
		// A tile that is not an AppEngTile leaves worldEntity null.
		worldEntity = te instanceof AppEngTile ? (AppEngTile) te : null;
	}

	public AppEngTile getTile()
	{
		return worldEntity;
	}

	public void setTile(AppEngTile te)
	{
		worldEntity = te;
	}

	/** The player's inventory: its three rows from top down, the hotbar 58 below top. */
	protected void bindPlayerInventory(InventoryPlayer ip, int top)
	{
		// Inventory indexes 9 to 35 are the three rows and 0 to 8 the hotbar. For example, i = 10
		// is index 19, at x = 8 + 1 * 18 = 26 and y = top + 18.
		for (int i = 0; i < 27; i++)
			func_75146_a( new SlotPlayerInv( ip, i + 9, 8 + i % 9 * 18, top + i / 9 * 18 ) );
		for (int i = 0; i < 9; i++)
			func_75146_a( new SlotPlayerHotBar( ip, i, 8 + i * 18, top + 58 ) );
	}

	public EntityPlayer getPlayer()
	{
		return who;
	}

	/** The server brings the client up to date; triggerUpdate (from the tile) ends here. */
	public void updateClient()
	{
	}

	public void triggerUpdate()
	{
		updateClient();
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// With no tile the screen stays usable; otherwise the tile decides.
		return worldEntity == null || worldEntity.func_70300_a( player );
	}

	/** A filter slot takes a copy of the cursor's stack (one of it with the right button), or is cleared by an empty cursor; a network slot handles its own click. */
	@Override
	public ItemStack func_75144_a(int idx, int button, int shift, EntityPlayer p)
	{
		// An index out of range gets the default handling.
		Slot s = idx >= 0 && idx < field_75151_b.size() ? func_75139_a( idx ) : null;
		if ( s instanceof SlotFake )
		{
			// A copy is stored, so a filter slot never takes items from the cursor.
			ItemStack held = p.field_71071_by.func_70445_o() == null ? null : p.field_71071_by.func_70445_o().func_77946_l();
			if ( held != null && button == 1 )
				held.field_77994_a = 1;
			s.func_75215_d( held );
			return null;
		}
		if ( s instanceof SlotME )
			return Platform.isServer() ? ((SlotME) s).click( p, button, shift == 1 ) : null;
		return super.func_75144_a( idx, button, shift, p );
	}

	/**
	 * Shift-click: a player slot's stack goes to the machine's slots that take it (not a crafting grid) (and what is left
	 * into the network, in a terminal); a machine slot's stack goes to the player's slots.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer p, int idx)
	{
		Slot clicked = func_75139_a( idx );
		ItemStack is = clicked.func_75211_c();
		// Nothing moves from an empty slot, a network slot, or a slot the player may not take
		// from.
		if ( is == null || clicked instanceof SlotME || !clicked.func_82869_a( p ) )
			return null;

		boolean fromPlayer = clicked instanceof ISlotPlayerSide;
		is = is.func_77946_l();
		// Pass 0 tops up matching stacks that are not full, and pass 1 fills empty slots. Both
		// stop once nothing is left.
		for (int pass = 0; pass < 2 && is.field_77994_a > 0; pass++)
			for (Object o : field_75151_b)
			{
				Slot d = (Slot) o;
				ItemStack in = d.func_75211_c();
				// Only slots on the other side take the stack; filter, network and crafting-grid
				// slots never do.
				if ( is.field_77994_a <= 0 || d == clicked || d instanceof ISlotPlayerSide == fromPlayer || d instanceof SlotFake || d instanceof SlotME || d instanceof SlotCraftingMatrix || !d.func_75214_a( is ) )
					continue;
				// For example, 20 items into a slot holding 50 with a max of 64 move 14 and leave
				// 6.
				int max = Math.min( d.func_75219_a(), is.func_77976_d() );
				if ( pass == 0 && in != null && Platform.isSameItem( in, is ) && in.field_77994_a < max )
				{
					int n = Math.min( is.field_77994_a, max - in.field_77994_a );
					in.field_77994_a += n;
					is.field_77994_a -= n;
					d.func_75215_d( in );
				}
				else if ( pass == 1 && in == null )
					d.func_75215_d( is.func_77979_a( Math.min( is.field_77994_a, max ) ) );
			}

		if ( fromPlayer && is.field_77994_a > 0 && this instanceof IMENetworkContainer )
		{
			NetworkedIMEI n = ((IMENetworkContainer) this).GetNetworkIME();
			IMEInventory cell = n.provideCell();
			// Only as many as power pays for go to the network, and none without a cell. What the
			// cell gives back is added back onto is.
			int paid = cell == null ? 0 : n.usePowerForAddition( is.field_77994_a, 1 );
			ItemStack left = paid > 0 ? Platform.addItems( cell, is.func_77979_a( paid ) ) : null;
			if ( left != null )
				is.field_77994_a += left.field_77994_a;
		}

		if ( is != null && is.field_77994_a <= 0 )
			is = null;
		// The clicked slot loses its count minus what is left; for example, 64 held and 10 left
		// gives 54 taken.
		int taken = clicked.func_75211_c().field_77994_a - (is == null ? 0 : is.field_77994_a);
		if ( taken > 0 )
			clicked.func_82870_a( p, clicked.func_75209_a( taken ) );
		return null;
	}
}
