/*
 * Base screen that sorts clicks before the superclass sees them. A click on an unselected tab
 * selects that tab and is consumed. A right click is passed to useButton for each button under the
 * cursor and then still goes on to the superclass. Shift-clicks on slots are dropped while
 * isShiftClickingDisabled is set. Subclasses draw both layers through the two abstract methods,
 * and tab icons are drawn over the background after the subclass has drawn it.
 */
package appeng.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Base of the mod's screens: left and right clicks on buttons go to useButton, tabs along the top
 * (28 wide, above the panel) go to setTab, and shift-clicks can be turned off.
 */
public abstract class AppEngGui extends GuiContainer
{
	protected AppEngContainer gci;
	protected boolean isShiftClickingDisabled = false;
	protected List<AppEngTab> tabs = new ArrayList<AppEngTab>();

	public AppEngGui(Container c) {
		super( c );
		// The container must be an AppEngContainer, or the cast throws and the screen is not
		// built.
		gci = (AppEngContainer) c;
	}

	public void addTab(AppEngTab t)
	{
		tabs.add( t );
	}

	public void setTab(AppEngTab t)
	{
		// Only one tab ends up selected, chosen by identity; a tab not in the list leaves every
		// tab unselected.
		for (AppEngTab x : tabs)
			x.selected = x == t;
	}

	protected void useButton(GuiButton btn, boolean rightClick)
	{
	}

	/** The server changed the tile the screen shows. */
	public void networkedUpdate()
	{
	}

	@Override
	protected void func_73875_a(GuiButton btn)
	{
		useButton( btn, false );
	}

	@Override
	protected void func_73864_a(int x, int y, int button)
	{
		// Tab n covers x from left + n*28 to left + n*28 + 27 and the 28 rows just above the
		// panel. For example, n = 2 with the panel left at 100 covers 156..183. The selected tab
		// is skipped, so a click on it falls through to the buttons and slots.
		for (AppEngTab t : tabs)
			if ( !t.selected && x >= field_74198_m + t.index * 28 && x < field_74198_m + t.index * 28 + 28 && y >= field_74197_n - 28 && y < field_74197_n )
			{
				setTab( t );
				// Returning here keeps a tab click from also reaching a button or slot beneath it.
				return;
			}

		if ( button == 1 )
			for (Object o : new ArrayList( field_73887_h ))
				if ( ((GuiButton) o).func_73736_c( field_73882_e, x, y ) )
					useButton( (GuiButton) o, true );

		super.func_73864_a( x, y, button );
	}

	@Override
	public void func_74191_a(Slot slot, int slotNumber, int button, int shift)
	{
		// shift == 1 is the shift-click mode; the click is ignored entirely rather than turned
		// into a plain click.
		if ( shift == 1 && isShiftClickingDisabled )
			return;
		super.func_74191_a( slot, slotNumber, button, shift );
	}

	@Override
	protected void func_74189_g(int x, int y)
	{
		drawGuiForegroundLayer( x, y );
	}

	@Override
	protected void func_74185_a(float f, int x, int y)
	{
		drawGuiBackgroundLayer( f, x, y );
		// Each icon sits 6 in from its tab's left edge and 22 above the panel, inside that tab's
		// 28x28 cell.
		for (AppEngTab t : tabs)
			drawItem( field_74198_m + t.index * 28 + 6, field_74197_n - 22, t.icon );
	}

	protected abstract void drawGuiForegroundLayer(int x, int y);

	protected abstract void drawGuiBackgroundLayer(float f, int x, int y);

	public void bindTexture(String path)
	{
		field_73882_e.field_71446_o.func_98187_b( path );
	}

	public void drawItem(int x, int y, ItemStack is)
	{
		field_74196_a.func_82406_b( field_73886_k, field_73882_e.field_71446_o, is, x, y );
	}
}
