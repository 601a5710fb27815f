/*
 * Drives the mod's screens from the client side through the GuiPacketTest harness and checks what
 * changes on the server tiles and containers. Class setup starts and stops that harness once and
 * adds a global shapeless recipe turning one nut into two oil, which the pattern encoder test
 * depends on. Each test builds its own worlds with g.worlds(), places blocks, opens a screen by
 * clicking a block, then acts through press, type or direct slot clicks on the server container.
 */
package appeng.gui;

import static org.junit.Assert.*;

import appeng.api.Items;
import appeng.api.Materials;
import appeng.api.Util;
import appeng.common.AppEngConfiguration;
import appeng.me.container.ContainerAssembler;
import appeng.me.container.ContainerCrafting;
import appeng.me.tile.*;

import java.lang.reflect.Field;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The controls of the screens (buttons and number fields) and the network slots' clicks, played as in GuiPacketTest
 * (whose worlds, players and helpers these tests use): the client's screen sends its packets to the server.
 */
public class ScreenControlsTest
{
	/**
	 * Test items with fixed ids; assertions compare items by identity against these instances, so
	 * nut and oil must stay the same objects for the whole class.
	 */
	static Item nut = new Item( 31010 ).func_77655_b( "nut" ), oil = new Item( 31011 ).func_77655_b( "oil" );
	static appeng.common.AppEng ae;
	/**
	 * JUnit 4 makes a new instance for each test method, so every test gets its own harness and
	 * players.
	 */
	GuiPacketTest g = new GuiPacketTest();

	@BeforeClass
	public static void start() throws Exception
	{
		// The harness must start first, because ae is copied from its static field only after
		// start.
		GuiPacketTest.start();
		ae = GuiPacketTest.ae;
		// Added to the global recipe list and never removed, so it stays for the rest of the run:
		// one nut anywhere in the grid gives two oil.
		CraftingManager.func_77594_a().func_77592_b().add( new ShapelessOreRecipe( new ItemStack( oil, 2 ), new ItemStack( nut ) ) );
	}

	@AfterClass
	public static void stop()
	{
		GuiPacketTest.stop();
	}

	/** A left click where the client's open screen placed its i-th button. */
	void press(int i) throws Exception
	{
		// The button list is read reflectively; setAccessible is required because the field cannot
		// be reached from outside GuiScreen.
		Field f = GuiScreen.class.getDeclaredField( "field_73887_h" );
		f.setAccessible( true );
		// Buttons are indexed in the order the screen added them; an index past the end throws
		// IndexOutOfBoundsException.
		GuiButton b = (GuiButton) ((List) f.get( g.cplayer.openScreen )).get( i );
		// Clicking at the button's own x and y makes the screen's hit test land on it, with mouse
		// button 0.
		GuiPacketTest.call( g.cplayer.openScreen, "func_73864_a", b.field_73746_c, b.field_73743_d, 0 );
	}

	/**
	 * Sends each character as its own key event with key code 0, as if typed one key at a time.
	 */
	void type(String s) throws Exception
	{
		for (char c : s.toCharArray())
			GuiPacketTest.call( g.cplayer.openScreen, "func_73869_a", c, 0 );
	}

	@Test
	public void thePatternEncodersButtonsEncodeAndClearItsRecipe() throws Exception
	{
		g.worlds();
		TilePatternEncoder pe = (TilePatternEncoder) g.place( ae.blkPatternEncoder, 0, 64, 0 );
		g.click( 0, 64, 0 );
		g.player.field_71071_by.func_70437_b( new ItemStack( nut ) );
		// With the nut on the cursor, a click on container slot 0 puts it where the clear check
		// below reads pe.recipe slot 0.
		g.player.field_71070_bA.func_75144_a( 0, 0, 0, g.player );
		pe.storage.func_70299_a( 0, Materials.matBlankPattern.func_77946_l() );

		// Button 0 encodes the blank from storage slot 0 into slot 1; an oil output proves the
		// grid matched the nut recipe.
		press( 0 );
		assertEquals( oil, Util.getAssemblerPattern( pe.storage.func_70301_a( 1 ) ).getOutput().func_77973_b() );
		press( 1 );
		assertNull( pe.recipe.func_70301_a( 0 ) );
	}

	@Test
	public void theNumberFieldsSetAStorageBusPriorityAndALevelEmittersLimit() throws Exception
	{
		g.worlds();
		TileStorageBus sb = (TileStorageBus) g.place( ae.blkStorageBus, 0, 64, 0 );
		TileLevelEmitter le = (TileLevelEmitter) g.place( ae.blkLevelEmitter, 1, 64, 0 );

		// the storage bus's priority tab (above the panel, second) opens the priority screen
		g.click( 0, 64, 0 );
		GuiPacketTest.call( g.cplayer.openScreen, "func_73864_a", 125 + 28 + 5, 9 - 10, 0 );
		// Two key events, '4' then '2'; the tile reading 42 shows the typed text reached the
		// server as a parsed number.
		type( "42" );
		assertEquals( 42, sb.getPriority() );

		// The level emitter's screen takes digits straight away, with no tab click first.
		g.click( 1, 64, 0 );
		type( "12" );
		assertEquals( 12, le.configuredLimit );
	}

	@Test
	public void theAssemblersNextButtonShowsTheNextProvider() throws Exception
	{
		g.worlds();
		// Builds a 4x3x3 box, x 0 to 3, y 64 to 66, z 1 to 3, all walls except the middle row at y
		// 65, z 2: a heat vent at x 0, assemblers at x 1 and x 2, and a wall at x 3. Two
		// assemblers give two providers for the next button to move between.
		for (int x = 0; x < 4; x++)
			for (int y = 64; y < 67; y++)
				for (int z = 1; z < 4; z++)
					g.place( y == 65 && z == 2 && x < 3 ? (x == 0 ? ae.blkHeatVent : ae.blkAssembler) : ae.blkAssemblerFieldWall, x, y, z );
		g.tick( 3 );
		g.click( 1, 65, 2 );
		// Button 1 moves from the clicked assembler at x 1 to the one at x 2; the server
		// container's tile and the client's page 1 show that both sides moved.
		press( 1 );
		assertSame( g.world.func_72796_p( 2, 65, 2 ), ((ContainerAssembler) g.player.field_71070_bA).getTile() );
		assertEquals( 1, ((ContainerAssembler) g.cplayer.field_71070_bA).page );
	}

	@Test
	public void aClickOnACraftableEntryWithNoneStoredOrdersItAndShowsIt()
	{
		g.worlds();
		TileController tc = (TileController) g.place( ae.blkController, 0, 64, 0 );
		TileInterface ti = (TileInterface) g.place( ae.blkInterface, 1, 64, 0 );
		g.place( ae.blkTerminal, 2, 64, 0 );
		ItemStack pattern = Items.itemEncodedAsemblerPattern.func_77946_l();
		Util.getAssemblerPattern( pattern ).encodePattern( new ItemStack[] { new ItemStack( nut ), null, null, null, null, null, null, null, null }, new ItemStack( oil, 2 ) );
		ti.Crafting.func_70299_a( 0, pattern );
		g.tick( 3 );

		g.click( 2, 64, 0 );
		// A click on slot 0 with an empty cursor and no oil stored orders oil instead of handing
		// out an item: the cursor stays empty, oil is the first job, and both sides switch to
		// ContainerCrafting.
		g.player.field_71070_bA.func_75144_a( 0, 0, 0, g.player );
		assertNull( g.player.field_71071_by.func_70445_o() );
		assertEquals( oil, ((ItemStack) tc.getJobList().get( 0 )).func_77973_b() );
		Container c = g.player.field_71070_bA;
		assertTrue( c instanceof ContainerCrafting );
		assertEquals( oil, c.func_75139_a( 0 ).func_75211_c().func_77973_b() );
		assertTrue( g.cplayer.field_71070_bA instanceof ContainerCrafting );
	}

	@Test
	public void theChestTakesOnlyTheItemsItsPowerPaidFor()
	{
		g.worlds();
		TileChest chest = (TileChest) g.place( ae.blkChest, 0, 64, 0 );
		chest.cellinv.func_70299_a( 0, GuiPacketTest.cell() );
		g.click( 0, 64, 0 );
		Container c = g.player.field_71070_bA;
		// requirePower is static configuration; the finally block resets it so later tests run
		// without power costs.
		AppEngConfiguration.requirePower = true;
		try
		{
			// a click on a network slot with 64 nuts held, power for 50
			chest.storedPower = 50;
			g.player.field_71071_by.func_70437_b( new ItemStack( nut, 64 ) );
			// At one unit per item, 50 power lets 50 of the 64 held nuts in, and 14 stay on the
			// cursor.
			c.func_75144_a( 1, 0, 0, g.player );
			assertEquals( 50, GuiPacketTest.count( Util.getBasicCell( chest.cellinv.func_70301_a( 0 ) ), nut ) );
			assertEquals( 14, g.player.field_71071_by.func_70445_o().field_77994_a );

			// a shift-click of the player's 14 nuts, power for 10
			chest.storedPower = 10;
			// Moves the 14 leftover nuts from the cursor to inventory slot 9, which the
			// shift-click on container slot 64 below takes from.
			g.player.field_71071_by.func_70299_a( 9, g.player.field_71071_by.func_70445_o() );
			g.player.field_71071_by.func_70437_b( null );
			// Power for 10 stores 10 more, giving 50 + 10 = 60 in the cell and 14 - 10 = 4 left in
			// slot 9.
			c.func_75144_a( 64, 0, 1, g.player );
			assertEquals( 60, GuiPacketTest.count( Util.getBasicCell( chest.cellinv.func_70301_a( 0 ) ), nut ) );
			assertEquals( 4, g.player.field_71071_by.func_70301_a( 9 ).field_77994_a );
		}
		finally
		{
			AppEngConfiguration.requirePower = false;
		}
	}

	@Test
	public void aRightClickOnAFilterSlotLeavesOneItem()
	{
		g.worlds();
		g.place( ae.blkLevelEmitter, 0, 64, 0 );
		g.click( 0, 64, 0 );
		g.player.field_71071_by.func_70437_b( new ItemStack( nut, 5 ) );
		// A right click (button 1) holding 5 nuts leaves a one-item copy in the filter slot, and
		// the cursor still holds all 5.
		g.player.field_71070_bA.func_75144_a( 0, 1, 0, g.player );
		assertEquals( 1, g.player.field_71070_bA.func_75139_a( 0 ).func_75211_c().field_77994_a );
		assertEquals( 5, g.player.field_71071_by.func_70445_o().field_77994_a );
	}

	@Test
	public void theScreensImagesAreThere() throws Exception
	{
		// Each screen image must load from the mod's graphics path and be 256 pixels wide.
		for (String n : new String[] { "me_term", "me_chest", "me_controller", "me_condenser", "me_preformatter", "states" })
			assertEquals( 256, ImageIO.read( AppEngConfiguration.class.getResource( AppEngConfiguration.GfxPath( "guis/" + n + ".png" ) ) ).getWidth() );
	}
}
