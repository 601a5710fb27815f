/*
 * Maps each screen id (the enum ordinal) to a container on the server and a screen on the client.
 * The client screen is built over a container made the same way through container, so both sides
 * build the same slots. Tiles are cast to the type each id expects. GuiGeneric covers ids without
 * a screen of their own: it adds buttons or a number field by id and sends what the player enters
 * back to the server, either as packets or through the tile's sendAction.
 */
package appeng.gui;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.ITileIOCable;
import appeng.common.base.AppEngTile;
import appeng.common.network.packets.PacketChangePage;
import appeng.common.network.packets.PacketGuiButtonAction;
import appeng.common.network.packets.PacketGuiButtonAction.PlayerTileBtn;
import appeng.me.container.*;
import appeng.me.gui.*;
import appeng.me.tile.*;
import appeng.slot.AppEngSlot;
import appeng.slot.SlotFake;
import appeng.slot.SlotRestrictedInput;
import appeng.slot.SlotRestrictedInput.PlaceableItemType;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

/**
 * The mod's screens, by id (the ordinal): the server gets the container, the client the screen
 * over its own copy of the container. A machine with no screen of its own is shown by GuiGeneric
 * over its container, or over a ContainerGeneric holding its inventory's slots. GUI_CRAFTING shows the
 * item a player ordered at a terminal.
 */
public enum AppEngGuiHandler
{
	GUI_CONTROLLER, GUI_TERMINAL, GUI_CRAFTING_TERMINAL, GUI_WIRELESS_TERMINAL, GUI_CHEST, GUI_DRIVE, GUI_ASSEMBLER, GUI_ASSEMBLERMB,
	GUI_PATTERN_ENCODER, GUI_PREFORMATTER, GUI_INTERFACE, GUI_IO_PORT, GUI_CONDENSER, GUI_STORAGE_BUS, GUI_LEVELEMITTER, GUI_IO_CABLE,
	GUI_CRAFTINGMONITOR, GUI_POWERRELAY, GUI_WIRELESS, GUI_PRIORITY, GUI_CRAFTING;

	public static final IGuiHandler GUI_Handler = new IGuiHandler() {

		@Override
		public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
		{
			TileEntity te = world.func_72796_p( x, y, z );
			// id must be a valid ordinal or values()[id] throws; with no tile at the position, no
			// screen opens.
			return te == null ? null : values()[id].container( player.field_71071_by, te );
		}

		@Override
		public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
		{
			TileEntity te = world.func_72796_p( x, y, z );
			return te == null ? null : values()[id].screen( player.field_71071_by, te );
		}
	};

	/**
	 * Each case casts the tile to the type its id expects, so opening an id on the wrong kind of
	 * tile throws ClassCastException.
	 */
	AppEngContainer container(InventoryPlayer ip, TileEntity te)
	{
		switch (this)
		{
		case GUI_CONTROLLER:
			return new ContainerController( ip, (TileController) te );
		case GUI_TERMINAL:
			return new ContainerTerminal( ip, te, false );
		case GUI_WIRELESS_TERMINAL:
			return new ContainerTerminal( ip, te, true );
		case GUI_CRAFTING_TERMINAL:
			return new ContainerCraftingTerminal( ip, te );
		case GUI_CHEST:
			return new ContainerChest( ip, (TileChest) te );
		case GUI_ASSEMBLER:
			return new ContainerAssembler( ip, (TileAssembler) te );
		case GUI_PATTERN_ENCODER:
			return new ContainerPatternEncoder( ip, (TilePatternEncoder) te );
		case GUI_PREFORMATTER:
			return new ContainerPreformatter( ip, (TilePartitioner) te );
		case GUI_INTERFACE:
			return new ContainerInterface( ip, (TileInterface) te );
		case GUI_CONDENSER:
			return new ContainerCondenser( ip, (TileCondenser) te );
		case GUI_STORAGE_BUS:
			return new ContainerStorageBus( ip, (TileStorageBus) te, ((TileStorageBus) te).storeable );
		case GUI_CRAFTINGMONITOR:
			return new ContainerCraftingMonitor( ip, te );
		case GUI_DRIVE:
		case GUI_IO_PORT:
			// Drives and IO ports expose their own inventory, limited to storage cells.
			return new ContainerGeneric( ip, te, (IInventory) te, PlaceableItemType.STORAGE_CELLS );
		case GUI_LEVELEMITTER:
		case GUI_IO_CABLE:
			// The configuration is a separate inventory on an ITileIOCable, so ContainerGeneric
			// turns these slots into filter slots.
			return new ContainerGeneric( ip, te, ((ITileIOCable) te).getConfiguration(), null );
		case GUI_ASSEMBLERMB:
			return new ContainerGeneric( ip, te, (IInventory) te, PlaceableItemType.ENCODED_PATTERN );
		case GUI_CRAFTING:
			// The crafting container gets null as its third argument.
			return new ContainerCrafting( ip, (IGridTileEntity) te, null );
		default:
			// GUI_PRIORITY never gets machine slots, even on an inventory tile, so it shows only
			// the player's inventory. The other ids that land here use the tile's inventory if it
			// has one.
			return new ContainerGeneric( ip, te, te instanceof IInventory && this != GUI_PRIORITY ? (IInventory) te : null, null );
		}
	}

	AppEngGui screen(InventoryPlayer ip, TileEntity te)
	{
		switch (this)
		{
		case GUI_CONTROLLER:
			return new GuiController( ip, (TileController) te );
		case GUI_TERMINAL:
		case GUI_WIRELESS_TERMINAL:
		case GUI_CRAFTING_TERMINAL:
			// All three terminal ids share GuiTerminal; the container built for the id is what
			// tells them apart.
			return new GuiTerminal( container( ip, te ) );
		case GUI_CHEST:
			return new GuiChest( ip, (TileChest) te );
		case GUI_PREFORMATTER:
			return new GuiPreformatter( ip, (TilePartitioner) te );
		case GUI_CONDENSER:
			return new GuiCondenser( ip, (TileCondenser) te );
		case GUI_STORAGE_BUS:
			return new GuiStorageBus( ip, (TileStorageBus) te, ((TileStorageBus) te).storeable );
		default:
			return new GuiGeneric( container( ip, te ), this );
		}
	}

	/**
	 * A machine's inventory in rows of 9 (filter slots for a bus's or emitter's configuration, or
	 * slots taking only the given type), then the player's inventory.
	 */
	public static class ContainerGeneric extends AppEngContainer
	{
		public ContainerGeneric(InventoryPlayer ip, TileEntity te, IInventory inv, PlaceableItemType type) {
			super( ip.field_70458_d, te );
			// A null inventory gives no machine slots, only the player's.
			int n = inv == null ? 0 : inv.func_70302_i_();
			for (int i = 0; i < n; i++)
			{
				// Slot i sits at column i%9 and row i/9. For example, i = 10 gives x = 26, y = 36.
				int x = 8 + i % 9 * 18, y = 18 + i / 9 * 18;
				// Precedence: filter slots for an IO-cable tile whose inventory is not the tile
				// itself, then type-restricted slots, then plain slots.
				func_75146_a( te instanceof ITileIOCable && inv != te ? new SlotFake( inv, i, x, y ) : type != null ? new SlotRestrictedInput( type, inv, i, x, y ) : new AppEngSlot( inv, i, x, y ) );
			}
			// The player's inventory starts below ceil(n/9) rows. For example, n = 10 gives 2 rows
			// and y = 68, and n = 0 gives y = 32.
			bindPlayerInventory( ip, 32 + (n + 8) / 9 * 18 );
		}
	}

	/**
	 * The screen of a machine without one of its own: its slots, its name and the inventory's; right of the panel, the
	 * pattern encoder's Encode and Clear buttons, the assembler's page buttons, or the number field of a priority or a
	 * level emitter's limit, sent to the tile as it is typed.
	 */
	public static class GuiGeneric extends AppEngGui
	{
		/**
		 * Decides which buttons, number field, label and server action this screen uses.
		 */
		final AppEngGuiHandler id;
		/**
		 * Stays null unless the id is the drive, priority or level emitter; later code checks for
		 * null before using it.
		 */
		GuiTextField number;

		public GuiGeneric(AppEngContainer c, AppEngGuiHandler id) {
			super( c );
			this.id = id;
		}

		@Override
		public void func_73866_w_()
		{
			super.func_73866_w_();
			// Button ids 0 and 1 match the array index; useButton relies on them.
			String[] btns = id == GUI_PATTERN_ENCODER ? new String[] { "AppEng.Gui.Encode", "AppEng.Gui.Clear" } : id == GUI_ASSEMBLER ? new String[] { "<", ">" } : new String[0];
			for (int i = 0; i < btns.length; i++)
				field_73887_h.add( new GuiButton( i, field_74198_m + field_74194_b + 4, field_74197_n + 17 + i * 22, 42, 20, StatCollector.func_74838_a( btns[i] ) ) );
			if ( id == GUI_DRIVE || id == GUI_PRIORITY || id == GUI_LEVELEMITTER )
			{
				// The position is relative to the panel, because the field is drawn in the
				// foreground layer.
				number = new GuiTextField( field_73886_k, field_74194_b + 4, 17, 42, 12 );
				// Nine characters is at most "999999999" or "-99999999", both of which fit in an
				// int, so parseInt below cannot overflow.
				number.func_73804_f( 9 );
				number.func_73805_d( false );
				// The field starts focused, so typed keys reach it without a click.
				number.func_73796_b( true );
			}
		}

		@Override
		protected void useButton(GuiButton btn, boolean rightClick)
		{
			try
			{
				// Assembler button 0 sends page step -1 and button 1 sends +1. For any other id,
				// button 0 encodes the pattern and button 1 clears it. A right click sends the
				// same packet as a left click.
				PacketDispatcher.sendPacketToServer( id == GUI_ASSEMBLER ? new PacketChangePage( btn.field_73741_f * 2 - 1 ).getPacket()
						: new PacketGuiButtonAction( btn.field_73741_f == 0 ? PlayerTileBtn.PatternEncoderEncode : PlayerTileBtn.PatternEncoderClear, "" ).getPacket() );
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected void func_73869_a(char c, int key)
		{
			// The key goes to the number field first; keys it does not take, such as Escape, go to
			// the superclass. After each accepted key, the whole text is sent only if it is a
			// complete integer, so "-12" is sent but "" or "-" is not.
			if ( number == null || !number.func_73802_a( c, key ) )
				super.func_73869_a( c, key );
			else if ( number.func_73781_b().matches( "-?[0-9]+" ) )
			{
				ByteArrayOutputStream msg = new ByteArrayOutputStream();
				try
				{
					// The value is written as a 4-byte big-endian int.
					new DataOutputStream( msg ).writeInt( Integer.parseInt( number.func_73781_b() ) );
				}
				catch (IOException e)
				{
				}
				// The level emitter sets its limit; the drive and priority screens set a priority.
				gci.getTile().sendAction( id == GUI_LEVELEMITTER ? AppEngTile.ACTION_SET_LIMIT : AppEngTile.ACTION_SET_PRIORITY, msg );
			}
		}

		@Override
		protected void drawGuiForegroundLayer(int x, int y)
		{
			// The inventory label goes 94 above the bottom edge of the panel.
			field_73886_k.func_78276_b( StatCollector.func_74838_a( "container.inventory" ), 8, field_74195_c - 94, 0x404040 );
			if ( number != null )
			{
				// Only screens with a number field get the label and the field.
				field_73886_k.func_78276_b( StatCollector.func_74838_a( id == GUI_LEVELEMITTER ? "AppEng.Gui.Limit" : "AppEng.Tooltip.StoragePriority" ), field_74194_b + 4, 6, 0x404040 );
				number.func_73795_f();
			}
		}

		@Override
		protected void drawGuiBackgroundLayer(float f, int x, int y)
		{
			bindTexture( "/gui/container.png" );
			// The colour is reset to white so no earlier tint shades the panel texture.
			GL11.glColor4f( 1.0f, 1.0f, 1.0f, 1.0f );
			func_73729_b( field_74198_m, field_74197_n, 0, 0, field_74194_b, field_74195_c );
		}
	}
}
