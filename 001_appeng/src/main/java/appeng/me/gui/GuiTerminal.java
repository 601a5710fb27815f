/*
 * Client screen for the ME terminal: a search field, three sort and view buttons, and a scrollbar
 * over a grid of SlotME slots nine columns wide. Search edits, button clicks, scrollbar drags and
 * wheel moves all end in updateSearch. updateSearch passes the search text to the container's
 * inventory view, works out how many rows lie beyond the visible ones, clamps the scroll offset
 * and pushes it into every SlotME. The sort settings are static AppEngConfiguration fields that
 * are saved after every button click. initialSearch is also static, so the search text carries
 * over to the next terminal opened.
 */
package appeng.me.gui;

import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.gui.AppEngGui;
import appeng.gui.GuiImgButton;
import appeng.me.container.ContainerTerminal;
import appeng.slot.SlotME;
import appeng.util.Platform;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.util.StatCollector;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiTerminal extends AppEngGui
{

	protected FontRenderer field_73886_k;
	protected GuiTextField searchField;

	/**
	 * Mouse state from the previous frame. A drag starts only on the frame the button goes down
	 * inside the bar, so pressing elsewhere and then moving onto the bar does not scroll.
	 */
	private boolean wasClicking = false;
	private boolean isScrolling = false;
	/**
	 * The offset in rows of nine, kept within 0..maxScroll by updateSearch.
	 */
	protected int currentScroll = 0;
	protected int maxScroll = 0;
	protected String background;

	/**
	 * Seeds the field in func_73866_w_ and is kept in step with the field on each click.
	 */
	public static String initialSearch = new String();

	GuiImgButton sort;
	GuiImgButton dir;
	GuiImgButton view;

	public GuiTerminal(Container c) {
		super(c);
		// With this height, the inventory label lands at 204 - 96 + 3 = 111.
		this.field_74195_c = 204;
		this.field_74194_b += 18;

		background = "guis/me_term.png";

		((ContainerTerminal) this.gci).myGui = this;
	}

	@Override
	protected void useButton(GuiButton btn, boolean rightMouse)
	{
		// For each of the three buttons, a left click steps its setting forward with
		// Platform.nextEnum and a right click steps it back with prevEnum. Only the view button
		// asks the container for an update. The save, the icon refresh and the re-search run after
		// every button click, including clicks on buttons other than these three.
		ContainerTerminal ct = (ContainerTerminal) this.gci;

		if ( btn == sort )
		{
			if ( rightMouse )
				AppEngConfiguration.SortBy = (AppEngConfiguration.SortOrder) Platform.prevEnum( AppEngConfiguration.SortBy );
			else
				AppEngConfiguration.SortBy = (AppEngConfiguration.SortOrder) Platform.nextEnum( AppEngConfiguration.SortBy );
		}

		if ( btn == dir )
		{
			if ( rightMouse )
				AppEngConfiguration.SortDirection = (AppEngConfiguration.SortDir) Platform.prevEnum( AppEngConfiguration.SortDirection );
			else
				AppEngConfiguration.SortDirection = (AppEngConfiguration.SortDir) Platform.nextEnum( AppEngConfiguration.SortDirection );
		}

		if ( btn == view )
		{
			if ( rightMouse )
				AppEngConfiguration.SortView = (AppEngConfiguration.ViewItems) Platform.prevEnum( AppEngConfiguration.SortView );
			else
				AppEngConfiguration.SortView = (AppEngConfiguration.ViewItems) Platform.nextEnum( AppEngConfiguration.SortView );

			ct.requestUpdate();
		}

		AppEng.getInstance().config.save();

		sort.setIconIndex( "SortBy", AppEngConfiguration.SortBy.toString() );
		dir.setIconIndex( "SortDirection", AppEngConfiguration.SortDirection.toString() );
		view.setIconIndex( "SortView", AppEngConfiguration.SortView.toString() );

		// The search is reset and then reapplied with the current text so the new settings take
		// effect, and requestItems follows the view setting.
		if ( ct != null && ct.imeiinv != null )
		{
			ct.imeiinv.resetSearch();
			ct.imeiinv.setSearch( this.searchField.func_73781_b() );
			ct.imeiinv.requestItems = AppEngConfiguration.SortView;
			updateSearch();
		}
	}

	@Override
	public void func_73872_a(Minecraft minecraft, int width, int height)
	{
		this.field_73882_e = minecraft;
		this.field_73886_k = minecraft.field_71466_p;
		super.func_73872_a( minecraft, width, height );
	}

	/**
	 * Window-relative bounds of the search field, set in func_73866_w_ and used to hit-test right
	 * clicks.
	 */
	private int searchFieldxPos;
	private int searchFieldyPos;
	private int searchFieldwidth;
	private int searchFieldheight;

	@Override
	protected void func_73864_a(int x, int y, int clickMouse)
	{
		// right clicking the search box clears it

		int x_off = x - (this.field_74198_m + 0);
		int y_off = y - (this.field_74197_n + 0);

		// A right click (button 1) inside the field clears both the field and initialSearch. For
		// example, with the window left edge at 112 a click at x 200 gives x_off 88, which is
		// inside 82..170.
		if ( x_off >= searchFieldxPos && x_off < searchFieldxPos + searchFieldwidth && y_off >= searchFieldyPos && y_off < searchFieldyPos + searchFieldheight )
			if ( clickMouse == 1 )
			{
				initialSearch = "";
				this.searchField.func_73782_a( "" );
				updateSearch();
			}

		// The field receives the click with any button, and initialSearch is then synced to
		// whatever text the field holds.
		this.searchField.func_73793_a( x_off, y_off, clickMouse );
		initialSearch = this.searchField.func_73781_b();

		super.func_73864_a( x, y, clickMouse );
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		this.field_74198_m = (this.field_73880_f - this.field_74194_b) / 2;
		this.field_74197_n = (this.field_73881_g - this.field_74195_c) / 2;

		this.searchFieldxPos = 82;
		this.searchFieldyPos = 6;
		this.searchFieldwidth = 89;
		this.searchFieldheight = this.field_73886_k.field_78288_b;

		this.searchField = new GuiTextField( this.field_73886_k, searchFieldxPos, searchFieldyPos, searchFieldwidth, searchFieldheight );
		this.searchField.func_73804_f( 15 );
		this.searchField.func_73786_a( false );
		this.searchField.func_73790_e( false );
		this.searchField.func_73794_g( 0xffffff );
		this.searchField.func_73790_e( true );
		this.searchField.func_73805_d( !AppEngConfiguration.terminalAutoSearch );
		this.searchField.func_73796_b( AppEngConfiguration.terminalAutoSearch );
		this.searchField.func_73782_a( initialSearch );

		// All three buttons start at the same point. drawGuiBackgroundLayer stacks them 18 pixels
		// apart on the left of the window.
		this.sort = new GuiImgButton( -18, 8, 0 );
		this.sort.setIconIndex( "SortBy", AppEngConfiguration.SortBy.toString() );

		this.dir = new GuiImgButton( -18, 8, 0 );
		this.dir.setIconIndex( "SortDirection", AppEngConfiguration.SortDirection.toString() );

		this.view = new GuiImgButton( -18, 8, 0 );
		this.view.setIconIndex( "SortView", AppEngConfiguration.SortView.toString() );

		this.field_73887_h.add( sort );
		this.field_73887_h.add( dir );
		this.field_73887_h.add( view );

		// Applies initialSearch and sizes maxScroll before the first frame is drawn.
		updateSearch();
	}

	@Override
	protected void drawGuiForegroundLayer(int x, int y)
	{
		this.field_73886_k.func_78276_b( StatCollector.func_74838_a( "AppEng.Gui.Terminal" ), 8, 6, 0x404040 );
		this.field_73886_k.func_78276_b( StatCollector.func_74838_a( "container.inventory" ), 8, this.field_74195_c - 96 + 3, 0x404040 );

		this.searchField.func_73795_f();
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode)
	{
		// Keys for which func_82319_a returns true are dropped. Otherwise the search field gets
		// the key first; a field holding only a single space is emptied, and any consumed key
		// refreshes the results.
		if ( !func_82319_a( keyCode ) )
		{
			if ( this.searchField.func_73802_a( typedChar, keyCode ) )
			{
				if ( this.searchField.func_73781_b().equals( " " ) )
					this.searchField.func_73782_a( "" );

				updateSearch();
			}
			else
				super.func_73869_a( typedChar, keyCode );
		}
	}

	@Override
	public void func_73863_a(int par1, int par2, float partialTicks)
	{
		boolean mouseDown = Mouse.isButtonDown( 0 );

		// scrollbar area
		int left = this.field_74198_m;
		int top = this.field_74197_n;

		int barLeft = left + 175;
		int barTop = top + 18;
		int barRight = barLeft + 14;
		// The bar is 18 pixels tall for each visible row.
		int barBottom = barTop + ((ContainerTerminal) this.gci).getRows() * 18;

		if ( !this.wasClicking && mouseDown && par1 >= barLeft && par2 >= barTop && par1 < barRight && par2 < barBottom )
			this.isScrolling = maxScroll > 0;

		if ( !mouseDown )
			this.isScrolling = false;

		this.wasClicking = mouseDown;

		if ( this.isScrolling )
		{
			// Maps the cursor to a row, with the centre of the 15-pixel thumb as the pointer. If
			// getRows() returns 6, the bar is 108 pixels tall; a cursor 54 pixels below barTop
			// with maxScroll 10 gives round(10 * 46.5 / 93) = 5.
			this.currentScroll = Math.round( (float) this.maxScroll * ((float) (par2 - barTop) - 7.5f) / ((float) (barBottom - barTop) - 15.0f) );

			if ( this.currentScroll < 0 )
				this.currentScroll = 0;

			if ( this.currentScroll > this.maxScroll )
				this.currentScroll = this.maxScroll;

			updateSearch();
		}

		super.func_73863_a( par1, par2, partialTicks );
	}

	@Override
	public void func_74191_a(Slot par1Slot, int par2, int par3, int par4)
	{
		super.func_74191_a( par1Slot, par2, par3, par4 );
	}

	@Override
	public void func_73867_d()
	{
		// The superclass handles the input event only when the wheel has not moved. A wheel step
		// moves exactly one row whatever its size, and a positive value moves toward row 0.
		// updateSearch does the clamping.
		int wheel = Mouse.getEventDWheel();
		if ( wheel == 0 )
			super.func_73867_d();

		if ( wheel != 0 && this.maxScroll > 0 )
		{
			wheel = Math.min( wheel, 1 );
			wheel = Math.max( wheel, -1 );
			this.currentScroll -= wheel;
			this.updateSearch();
		}
	}

	public void updateSearch()
	{
		ContainerTerminal ct = (ContainerTerminal) this.gci;
		if ( ct != null && ct.imeiinv != null )
		{
			ct.imeiinv.setSearch( this.searchField.func_73781_b() );
			List t = ct.imeiinv.getAvailableItems();

			if ( t != null )
			{
				int max = t.size();
				// Rounds the item count up to whole rows of nine. For example, 20 items give a
				// tail of 7 and 27 / 9 = 3 rows, so with 2 visible rows maxScroll is 1; 18 items
				// give a tail of 0 and 2 rows.
				int tail = (max % 9 > 0) ? 9 - (max % 9) : 0;
				int mylines = (max + tail) / 9;

				this.maxScroll = mylines - ((ContainerTerminal) this.gci).getRows();
				if ( this.maxScroll < 0 )
					this.maxScroll = 0;

				if ( this.currentScroll > this.maxScroll )
					this.currentScroll = this.maxScroll;
			}
			else
			{
				currentScroll = 0;
				maxScroll = 0;
			}
		}

		// Clamped again outside the branch, so wheel changes stay within bounds even when there is
		// no inventory view.
		if ( this.currentScroll < 0 )
			this.currentScroll = 0;

		if ( this.currentScroll > this.maxScroll )
			this.currentScroll = this.maxScroll;

		if ( ct != null && ct.imeiinv != null )
			for (Slot p : ct.field_75151_b)
			{
				// Every SlotME gets the same row offset and a row width of 9.
				if ( p instanceof SlotME )
					((SlotME) p).setScroll( this.currentScroll, 9 );
			}
	}

	@Override
	protected void drawGuiBackgroundLayer(float var1, int x, int y)
	{
		bindTexture( AppEngConfiguration.GfxPath( this.background ) );
		GL11.glColor4f( 1.0f, 1.0f, 1.0f, 1.0f ); // reset color

		func_73729_b( field_74198_m, field_74197_n, 0, 0, field_74194_b, field_74195_c );

		GL11.glColor4f( 1.0f, 1.0f, 1.0f, 1.0f ); // reset color

		int scrollButtonLeft = this.field_74198_m + 175;
		int scrollButtonTop = this.field_74197_n + 18;
		int scrollButtonBottom = scrollButtonTop + ((ContainerTerminal) this.gci).getRows() * 18;

		bindTexture( "/gui/allitems.png" );

		int offsetX = (this.field_73880_f - this.field_74194_b) / 2;
		int offsetY = (this.field_73881_g - this.field_74195_c) / 2;

		// The three buttons form a column 18 pixels apart, just left of the window.
		this.sort.field_73746_c = offsetX - 18;
		this.sort.field_73743_d = offsetY + 8;

		this.dir.field_73746_c = offsetX - 18;
		this.dir.field_73743_d = offsetY + 8 + 18;

		this.view.field_73746_c = offsetX - 18;
		this.view.field_73743_d = offsetY + 8 + 36;

		// The thumb's y position is the bar height minus 17, scaled by currentScroll / maxScroll.
		// When maxScroll is 0 the ratio is NaN and the int cast gives 0, so the thumb sits at the
		// top and is drawn from texture u 244 instead of 232.
		this.func_73729_b( scrollButtonLeft, scrollButtonTop + (int) (((float) (scrollButtonBottom - scrollButtonTop - 17) * ((float) this.currentScroll / (float) this.maxScroll))), 232 + (this.maxScroll > 0 ? 0 : 12), 0, 12, 15 );
	}
}
