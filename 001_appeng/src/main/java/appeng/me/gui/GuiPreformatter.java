/*
 * Client screen for a partitioner tile, with a name text field, a Format/Clear button and two
 * image buttons. Initialisation builds the field and buttons, then copies the name of any cell in
 * the container's slot into the field. Each background draw does three things: it moves the
 * buttons relative to the centred window, re-reads the name when the slot's stack changes, and
 * relabels the encode button according to whether the container is empty. The fBtn button cycles
 * the tile's "MatchingMode" setting locally and refreshes its icon, and networkedUpdate also
 * refreshes that icon. The other two buttons send PacketGuiButtonAction messages to the server,
 * and the encode button's message carries the typed name.
 */
package appeng.me.gui;

import appeng.api.me.tiles.IConfigureableTile;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEngConfiguration;
import appeng.common.network.packets.PacketGuiButtonAction;
import appeng.common.registries.AppEngCellRegistry;
import appeng.gui.AppEngGui;
import appeng.gui.GuiImgButton;
import appeng.me.container.ContainerPreformatter;
import appeng.me.tile.TilePartitioner;
import appeng.util.ConfigureableTileUtil;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiPreformatter extends AppEngGui
{
	/**
	 * Set in func_73872_a before the superclass call. func_73866_w_ reads its line height and the
	 * draw methods use it, so it must be set before initialisation runs.
	 */
	protected FontRenderer field_73886_k;

	private GuiTextField nameField;

	GuiButton encodeBtn;
	GuiImgButton fBtn;
	GuiImgButton sBtn;

	/**
	 * The slot stack that the last name read saw. drawGuiBackgroundLayer compares it by reference
	 * (!=), so a new stack object triggers a fresh read even if it is equal to the old one.
	 */
	ItemStack lastStack;

	public GuiPreformatter(InventoryPlayer inventoryPlayer, TilePartitioner tileEntity)
	{
		super(new ContainerPreformatter( inventoryPlayer, tileEntity ) );
		// Used both for centring and for the inventory label, which lands at 264 - 96 + 5 = 173.
		this.field_74195_c = 264;
		fBtn = new GuiImgButton(0, 0, 0 );
	}

	/**
	 * Delegates to the container. A true result switches the encode button's label from Format to
	 * Clear.
	 */
	private boolean isEmpty()
	{
		ContainerPreformatter cpf = (ContainerPreformatter) this.gci;
		if ( cpf.isEmpty() )
			return true;

		return false;
	}

	/**
	 * When the slot exists, this records its stack as lastStack even if the stack is null. Only a
	 * non-null stack that has a registered cell handler writes a name into the field; otherwise
	 * the field keeps its previous text.
	 */
	public void snagNameFromCell()
	{
		Slot slot = ((ContainerPreformatter) this.gci).s;
		if ( slot != null )
		{
			this.lastStack = slot.func_75211_c();
			if ( slot.func_75211_c() != null )
			{

				IMEInventoryHandler inv = AppEngCellRegistry.getCellHandler( slot.func_75211_c() );

				if ( inv != null )
				{
					nameField.func_73782_a( inv.getName() );
				}
			}
		}
	}

	@Override
	public void func_73872_a(Minecraft minecraft, int width, int height)
	{
		this.field_73882_e = minecraft;
		this.field_73886_k = minecraft.field_71466_p;
		super.func_73872_a( minecraft, width, height );
	}

	@Override
	protected void useButton(GuiButton guibutton, boolean useRight)
	{
		if ( guibutton == this.sBtn )
			try
			{
				PacketDispatcher.sendPacketToServer( new PacketGuiButtonAction( PacketGuiButtonAction.PlayerTileBtn.PartitionEditorSetByStorage, "" ).getPacket() );
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		else if ( guibutton == this.fBtn )
		{
			IConfigureableTile ct = (IConfigureableTile) this.gci.getTile();
			ConfigureableTileUtil cu = new ConfigureableTileUtil( ct );
			if ( useRight )
				cu.prevConfiguration( "MatchingMode" );
			else
				cu.nextConfiguration( "MatchingMode" );

			updateBtnIndex( ct );
		}
		else if ( guibutton == this.encodeBtn )
			try
			{
				PacketDispatcher.sendPacketToServer( new PacketGuiButtonAction( PacketGuiButtonAction.PlayerTileBtn.PartitionEditorSet, this.nameField.func_73781_b() ).getPacket() );
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Centres the window; for example, a screen width of 400 and a window width of 176 give
		// (400 - 176) / 2 = 112.
		this.field_74198_m = (this.field_73880_f - this.field_74194_b) / 2;
		this.field_74197_n = (this.field_73881_g - this.field_74195_c) / 2;

		nameField = new GuiTextField( this.field_73886_k, 82, 30, 89, this.field_73886_k.field_78288_b );
		nameField.func_73804_f( 15 );
		nameField.func_73786_a( false );
		nameField.func_73790_e( false );
		nameField.func_73794_g( 0xffffff );
		nameField.func_73790_e( true );
		nameField.func_73805_d( true );
		nameField.func_73796_b( true );
		nameField.func_73782_a( "" );

		// This must come after nameField is created, because it writes the cell's name into the
		// field.
		snagNameFromCell();

		// The coordinates passed here are overwritten on every frame by drawGuiBackgroundLayer.
		this.field_73887_h.add( this.encodeBtn = new GuiButton( 1, 140, 94, 42, 20, StatCollector.func_74838_a( "AppEng.Gui.Format" ) ) );
		this.field_73887_h.add( this.fBtn = new GuiImgButton( 32, 32, 0 ) );
		this.field_73887_h.add( this.sBtn = new GuiImgButton( 64, 32, 0 ) );

		this.sBtn.setIconIndex( "Calibrate", "ByStorage" );

		// Sets the starting icon from the tile's current MatchingMode value.
		IConfigureableTile ct = (IConfigureableTile) this.gci.getTile();
		updateBtnIndex( ct );
	}

	void updateBtnIndex(IConfigureableTile ct)
	{
		this.fBtn.setIconIndex( "MatchingMode", ct.getConfiguration( "MatchingMode" ) );
	}

	@Override
	public void networkedUpdate()
	{
		IConfigureableTile ct = (IConfigureableTile) this.gci.getTile();
		new ConfigureableTileUtil( ct );

		updateBtnIndex( ct );
	}

	@Override
	protected void drawGuiForegroundLayer(int par1, int par2)
	{
		this.field_73886_k.func_78276_b( StatCollector.func_74838_a( "AppEng.Gui.Partitioner" ), 8, 10, 0x404040 );
		this.field_73886_k.func_78276_b( StatCollector.func_74838_a( "AppEng.Gui.Name" ), 48, 30, 0x404040 );
		this.field_73886_k.func_78276_b( StatCollector.func_74838_a( "container.inventory" ), 8, this.field_74195_c - 96 + 5, 0x404040 );
		this.nameField.func_73795_f();
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode)
	{
		// The name field gets each key first; only keys it does not consume reach the superclass.
		if ( !nameField.func_73802_a( typedChar, keyCode ) )
			super.func_73869_a( typedChar, keyCode );
	}

	@Override
	protected void drawGuiBackgroundLayer(float var1, int x, int y)
	{
		bindTexture( AppEngConfiguration.GfxPath( "guis/me_preformatter.png" ) );
		GL11.glColor4f( 1.0f, 1.0f, 1.0f, 1.0f ); // reset color
		int offsetX = (this.field_73880_f - this.field_74194_b) / 2;
		int offsetY = (this.field_73881_g - this.field_74195_c) / 2;

		this.encodeBtn.field_73746_c = offsetX + 104;
		this.encodeBtn.field_73743_d = offsetY + 6;

		this.fBtn.field_73746_c = offsetX + 8;
		this.fBtn.field_73743_d = offsetY + 22;

		this.sBtn.field_73746_c = offsetX + 8 + 18;
		this.sBtn.field_73743_d = offsetY + 22;

		ContainerPreformatter cpf = (ContainerPreformatter) this.gci;

		// A reference comparison, so swapping in any other stack object, including null, re-reads
		// the name.
		if ( cpf.s.func_75211_c() != lastStack )
			snagNameFromCell();

		this.encodeBtn.field_73744_e = isEmpty() ? StatCollector.func_74838_a( "AppEng.Gui.Clear" ) : StatCollector.func_74838_a( "AppEng.Gui.Format" );

		// The background is drawn in two strips: texture rows 0–60 first, then texture rows from
		// 43 onward, at height 264 - 59 = 205, placed directly below.
		func_73729_b( offsetX, offsetY, 0, 0, this.field_74194_b, 61 );
		func_73729_b( offsetX, offsetY + 61, 0, 43, this.field_74194_b, this.field_74195_c - 59 );
	}

}
