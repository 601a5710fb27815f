package appeng.gui;

import static org.junit.Assert.*;

import appeng.api.Items;
import appeng.api.Util;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.common.base.AppEngSubBlock;
import appeng.common.base.AppEngTile;
import appeng.gui.AppEngGuiHandler.ContainerGeneric;
import appeng.gui.AppEngGuiHandler.GuiGeneric;
import appeng.me.container.*;
import appeng.me.gui.*;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.network.packets.*;
import appeng.me.tile.*;
import appeng.util.AEItemStack;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The screens, slots and packets, from the loader's start: blocks are placed in a server world and
 * in the client's twin of it, the server player right-clicks them (the client player gets the
 * screen), and the packets go through the channel "AE" between the two players.
 */
public class GuiPacketTest
{
	static AppEng ae;
	static boolean requirePower;
	/**
	 * Two plain items whose names sort apple before zinc and start with different letters, which
	 * the sorting and search checks rely on.
	 */
	static Item apple = new Item( 31000 ).func_77655_b( "apple" ), zinc = new Item( 31001 ).func_77655_b( "zinc" );
	World world, client;
	EntityPlayerMP player;
	EntityPlayer cplayer;

	@BeforeClass
	public static void start() throws Exception
	{
		Loader.load( Collections.singletonList( new File( "target/classes" ) ) );
		ae = AppEng.getInstance();
		// Saved and turned off so the tiles work without power; stop restores it.
		requirePower = AppEngConfiguration.requirePower;
		AppEngConfiguration.requirePower = false;
	}

	@AfterClass
	public static void stop()
	{
		AppEngConfiguration.requirePower = requirePower;
		// Cleared so later classes find no player or world left over from these tests.
		NetworkRegistry.instance().serverPlayer = NetworkRegistry.instance().clientPlayer = null;
		Minecraft.func_71410_x().field_71439_g = null;
		Minecraft.func_71410_x().field_71441_e = null;
	}

	void worlds()
	{
		// New server and client worlds for each test; NetworkRegistry routes packets between the
		// two players, and Minecraft's player and world point at the client twin.
		world = new World( false );
		client = new World( true );
		player = new EntityPlayerMP( world );
		player.field_70163_u = 64; // by the tiles, within reach of their screens
		cplayer = new EntityPlayer( client );
		NetworkRegistry.instance().serverPlayer = player;
		NetworkRegistry.instance().clientPlayer = cplayer;
		Minecraft.func_71410_x().field_71439_g = cplayer;
		Minecraft.func_71410_x().field_71441_e = client;
	}

	/** The sub-block at x, y, z, placed by the player in the server world, and in the client's. */
	TileEntity place(AppEngSubBlock b, int x, int y, int z)
	{
		ItemStack is = b.getItemStack();
		// The client copy is set inside enterSide(true), and leaveSide follows at once, so the
		// server placement below runs as server.
		FMLCommonHandler.instance().enterSide( true );
		client.func_72832_d( x, y, z, is.field_77993_c, is.func_77960_j(), 3 );
		FMLCommonHandler.instance().leaveSide();
		// As in a player's placement, the use is on the top of the block below.
		is.func_77973_b().func_77648_a( is, player, world, x, y - 1, z, 1, 0.5f, 1f, 0.5f );
		return world.func_72796_p( x, y, z );
	}

	void tick(int n)
	{
		// Each tick runs the server tick handlers, then the world's with this world, then the
		// tiles; tests tick after placing so the placed tiles have ticked before the first click.
		for (int i = 0; i < n; i++)
		{
			TickRegistry.tick( Side.SERVER, TickType.SERVER );
			TickRegistry.tick( Side.SERVER, TickType.WORLD, world );
			world.tickTileEntities();
		}
	}

	/** The server player right-clicks the block. */
	boolean click(int x, int y, int z)
	{
		return Block.field_71973_m[world.func_72798_a( x, y, z )].func_71903_a( world, x, y, z, player, 1, 0.5f, 0.5f, 0.5f );
	}

	/** Calls a (protected) method of the screen, as the client's input handling does. */
	static Object call(Object o, String name, Object... args) throws Exception
	{
		// Walks up the superclasses because getDeclaredMethods lists only a class's own methods;
		// the first method with the right name and argument count wins.
		for (Class c = o.getClass(); c != null; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods())
				if ( m.getName().equals( name ) && m.getParameterTypes().length == args.length )
				{
					m.setAccessible( true );
					// Run as client, as the screen's own input handling would be.
					FMLCommonHandler.instance().enterSide( true );
					try
					{
						return m.invoke( o, args );
					}
					finally
					{
						FMLCommonHandler.instance().leaveSide();
					}
				}
		throw new NoSuchMethodException( name );
	}

	static ItemStack cell(ItemStack... contents)
	{
		ItemStack cell = Items.itemCell1k.func_77946_l();
		// What does not fit in the 1k cell is dropped without notice, because the result of
		// addItems is not read.
		for (ItemStack is : contents)
			Util.getBasicCell( cell ).addItems( AEItemStack.create( is ) );
		return cell;
	}

	static long count(IMEInventory inv, Item i)
	{
		return inv.countOfItemType( AEItemStack.create( new ItemStack( i ) ) );
	}

	@Test
	public void eachBlockOpensItsContainerOnTheServerAndItsScreenOnTheClient()
	{
		worlds();
		// Each row holds the sub-block, container class, screen class and the block's own slot
		// count; the container adds the player's 36, e.g. 45 + 36 = 81 for the terminal.
		Object[][] blocks = { { ae.blkController, ContainerController.class, GuiController.class, 2 },
				{ ae.blkTerminal, ContainerTerminal.class, GuiTerminal.class, 45 },
				{ ae.blkCraftingTerminal, ContainerCraftingTerminal.class, GuiTerminal.class, 37 },
				{ ae.blkChest, ContainerChest.class, GuiChest.class, 64 }, { ae.blkDrive, ContainerGeneric.class, GuiGeneric.class, 10 },
				{ ae.blkAssembler, ContainerAssembler.class, GuiGeneric.class, 54 },
				{ ae.blkPatternEncoder, ContainerPatternEncoder.class, GuiGeneric.class, 12 },
				{ ae.blkPreformatter, ContainerPreformatter.class, GuiPreformatter.class, 65 },
				{ ae.blkInterface, ContainerInterface.class, GuiGeneric.class, 25 }, { ae.blkIOPort, ContainerGeneric.class, GuiGeneric.class, 12 },
				{ ae.blkCondenser, ContainerCondenser.class, GuiCondenser.class, 2 },
				{ ae.blkStorageBus, ContainerStorageBus.class, GuiStorageBus.class, 56 },
				{ ae.blkLevelEmitter, ContainerGeneric.class, GuiGeneric.class, 1 },
				{ ae.blkInputCablePrecision, ContainerGeneric.class, GuiGeneric.class, 8 },
				{ ae.blkOutputCableBasic, ContainerGeneric.class, GuiGeneric.class, 8 } };
		for (int i = 0; i < blocks.length; i++)
			place( (AppEngSubBlock) blocks[i][0], i, 64, 0 );
		// Placed above the row at y 65; its container is checked for 55 slots in all.
		place( ae.blkCraftingMonitor, 0, 65, 0 );
		tick( 3 );

		for (int i = 0; i < blocks.length; i++)
		{
			assertTrue( click( i, 64, 0 ) );
			Container c = player.field_71070_bA;
			assertEquals( blocks[i][1], c.getClass() );
			assertEquals( (Integer) blocks[i][3] + 36, c.field_75151_b.size() );
			assertEquals( blocks[i][2], cplayer.openScreen.getClass() );
			assertEquals( c.getClass(), cplayer.field_71070_bA.getClass() );
			assertSame( cplayer.field_71070_bA, ((AppEngGui) cplayer.openScreen).gci );
		}

		assertTrue( click( 0, 65, 0 ) );
		assertEquals( ContainerCraftingMonitor.class, player.field_71070_bA.getClass() );
		assertEquals( 55, player.field_71070_bA.field_75151_b.size() );
		assertEquals( GuiGeneric.class, cplayer.openScreen.getClass() );
	}

	@Test
	public void theControllerLinksAWirelessTerminalThatThenOpensTheNetworkFromAfar()
	{
		worlds();
		place( ae.blkController, 0, 64, 0 );
		place( ae.blkWireless, 1, 64, 0 );
		tick( 3 );
		click( 0, 64, 0 );
		Container c = player.field_71070_bA;

		// the input slot takes only a wireless terminal; the linked terminal comes out of the output slot
		player.field_71071_by.func_70437_b( new ItemStack( apple, 2 ) );
		// The input slot refuses apples; a wireless terminal put there is moved out at once,
		// linked, to slot 1.
		c.func_75144_a( 0, 0, 0, player );
		assertNull( c.func_75139_a( 0 ).func_75211_c() );
		player.field_71071_by.func_70437_b( Items.toolWirelessTerminal.func_77946_l() );
		c.func_75144_a( 0, 0, 0, player );
		assertNull( c.func_75139_a( 0 ).func_75211_c() );
		c.func_75144_a( 1, 0, 0, player );
		ItemStack term = player.field_71071_by.func_70445_o();
		assertTrue( term.func_77978_p().func_74779_i( "encKey" ).length() > 0 );

		// used in the access point's range, it opens the terminal; its own hotbar slot is locked
		player.field_71071_by.func_70437_b( null );
		// The cursor is emptied first, then the terminal goes into hotbar slot 0.
		player.field_71071_by.func_70299_a( 0, term );
		player.field_70165_t = 3;
		player.field_70163_u = 64;
		term.func_77973_b().func_77659_a( term, world, player );
		assertEquals( ContainerTerminal.class, player.field_71070_bA.getClass() );
		assertEquals( GuiTerminal.class, cplayer.openScreen.getClass() );
		ContainerTerminal ct = (ContainerTerminal) player.field_71070_bA;
		assertEquals( 0, ct.imeiinv.wirelessSlot );
		// 45 terminal slots and 27 main-inventory slots come first, so 72 is hotbar slot 0, where
		// the open terminal lies, and it refuses to be taken from.
		assertFalse( ct.func_75139_a( 45 + 27 ).func_82869_a( player ) );
	}

	@Test
	public void slotsTakeOnlyWhatTheirTypeAllowsAndShiftClickMovesAsTheContainerSays()
	{
		worlds();
		place( ae.blkChest, 0, 64, 0 );
		place( ae.blkCondenser, 1, 64, 0 );
		place( ae.blkStorageBus, 2, 64, 0 );
		tick( 2 );

		// the chest's cell slot refuses an apple and takes a cell
		click( 0, 64, 0 );
		Container c = player.field_71070_bA;
		player.field_71071_by.func_70437_b( new ItemStack( apple, 5 ) );
		c.func_75144_a( 0, 0, 0, player );
		assertNull( c.func_75139_a( 0 ).func_75211_c() );
		// The refused apples are parked in inventory slot 9 so the cursor is free for the cell.
		player.field_71071_by.func_70299_a( 9, player.field_71071_by.func_70445_o() );
		player.field_71071_by.func_70437_b( cell() );
		c.func_75144_a( 0, 0, 0, player );
		assertNull( player.field_71071_by.func_70445_o() );

		// shift-click: the player's apples go into the chest's cell, the cell back to the player
		c.func_75144_a( 64, 0, 1, player );
		assertNull( player.field_71071_by.func_70301_a( 9 ) );
		assertEquals( 5, count( Util.getBasicCell( c.func_75139_a( 0 ).func_75211_c() ), apple ) );
		c.func_75144_a( 0, 0, 1, player );
		assertNull( c.func_75139_a( 0 ).func_75211_c() );
		assertTrue( Util.isCell( player.field_71071_by.func_70301_a( 9 ) ) );

		// the condenser's output takes nothing in
		click( 1, 64, 0 );
		c = player.field_71070_bA;
		player.field_71071_by.func_70437_b( new ItemStack( zinc, 1 ) );
		c.func_75144_a( 1, 0, 0, player );
		assertNull( c.func_75139_a( 1 ).func_75211_c() );

		// a filter slot keeps a copy of what is clicked into it; an empty hand clears it
		click( 2, 64, 0 );
		c = player.field_71070_bA;
		// The cursor still holds the one zinc afterwards because the slot takes a copy.
		c.func_75144_a( 3, 0, 0, player );
		assertEquals( zinc, c.func_75139_a( 3 ).func_75211_c().func_77973_b() );
		assertEquals( 1, player.field_71071_by.func_70445_o().field_77994_a );
		player.field_71071_by.func_70437_b( null );
		c.func_75144_a( 3, 0, 0, player );
		assertNull( c.func_75139_a( 3 ).func_75211_c() );
	}

	@Test
	public void theTerminalShowsSearchesSortsAndHandsOutTheNetworksItems() throws Exception
	{
		worlds();
		place( ae.blkController, 0, 64, 0 );
		TileEntity drive = place( ae.blkDrive, 1, 64, 0 );
		place( ae.blkTerminal, 2, 64, 0 );
		((net.minecraft.inventory.IInventory) drive).func_70299_a( 0, cell( new ItemStack( zinc, 3 ), new ItemStack( apple, 40 ) ) );
		tick( 3 );

		// the client's screen gets the list (requested by its container, sent back in pages), sorted by name
		click( 2, 64, 0 );
		GuiTerminal gui = (GuiTerminal) cplayer.openScreen;
		ContainerTerminal cc = (ContainerTerminal) cplayer.field_71070_bA;
		assertEquals( 2, cc.imeiinv.getAvailableItems().size() );
		assertEquals( apple, cc.func_75139_a( 0 ).func_75211_c().func_77973_b() );
		// Sorted by name, apple comes first with its full 40.
		assertEquals( 40, cc.func_75139_a( 0 ).func_75211_c().field_77994_a );

		// typing searches; a right-click on the search box clears it
		call( gui, "func_73869_a", 'z', 0 );
		assertEquals( zinc, cc.func_75139_a( 0 ).func_75211_c().func_77973_b() );
		assertNull( cc.func_75139_a( 1 ).func_75211_c() );
		// The right button on the search box clears it, and the full list of 2 returns.
		call( gui, "func_73864_a", 116 + 90, 18 + 8, 1 );
		assertEquals( 2, cc.imeiinv.getAvailableItems().size() );

		// the sort button (placed where the screen draws it) sorts by size, and the setting is saved;
		// a right-click goes back
		String[] names = { "sort", "dir", "view" };
		// The buttons are moved to x 98 and y 26, 44 and 62, so a click at 100, 28 lands on "sort"
		// only.
		for (int k = 0; k < 3; k++)
		{
			java.lang.reflect.Field f = GuiTerminal.class.getDeclaredField( names[k] );
			f.setAccessible( true );
			((net.minecraft.client.gui.GuiButton) f.get( gui )).field_73746_c = 116 - 18;
			((net.minecraft.client.gui.GuiButton) f.get( gui )).field_73743_d = 18 + 8 + 18 * k;
		}
		call( gui, "func_73864_a", 100, 28, 0 );
		assertEquals( AppEngConfiguration.SortOrder.Size, AppEngConfiguration.SortBy );
		// The setting is static and written to the config file; the right-click below puts it back
		// to Name for later tests.
		assertTrue( new String( java.nio.file.Files.readAllBytes( new File( "config/AppliedEnergistics.cfg" ).toPath() ) ).contains( "terminalSortBy=Size" ) );
		assertEquals( zinc, cc.func_75139_a( 0 ).func_75211_c().func_77973_b() );
		call( gui, "func_73864_a", 100, 28, 1 );
		assertEquals( AppEngConfiguration.SortOrder.Name, AppEngConfiguration.SortBy );

		// a shift-click on the server's first network slot moves a stack of apples from the network to the player
		player.field_71070_bA.func_75144_a( 0, 0, 1, player );
		assertEquals( 40, player.field_71071_by.func_70301_a( 0 ).field_77994_a );
		assertEquals( 0, count( ((appeng.api.me.tiles.IGridTileEntity) drive).getGrid().getCellArray(), apple ) );
	}

	@Test
	public void theCraftingMonitorIsFilledPagedAndCancelledByPackets() throws Exception
	{
		worlds();
		TileController tc = (TileController) place( ae.blkController, 0, 64, 0 );
		place( ae.blkCraftingMonitor, 1, 64, 0 );
		tick( 3 );
		tc.craftingRequest( new ItemStack( apple, 2 ), true, true );
		tc.craftingRequest( new ItemStack( zinc, 3 ), true, true );
		click( 1, 64, 0 );
		Container cc = cplayer.field_71070_bA;

		// the server's update of the open container (PacketCraftingMonitor) fills the client's slots
		player.field_71070_bA.func_75142_b();
		assertEquals( apple, cc.func_75139_a( 0 ).func_75211_c().func_77973_b() );
		assertEquals( 2, cc.func_75139_a( 0 ).func_75211_c().field_77994_a );

		// the next page shows the next job
		PacketDispatcher.sendPacketToServer( new PacketChangePage( 1 ).getPacket() );
		player.field_71070_bA.func_75142_b();
		assertEquals( zinc, cc.func_75139_a( 0 ).func_75211_c().func_77973_b() );

		// a shift-click on the job cancels it on the controller; one past the last slot is ignored
		cc.func_75144_a( cc.field_75151_b.size(), 0, 1, cplayer );
		assertEquals( 2, tc.getJobList().size() );
		// On page 1, slot 0 is the zinc job, so the apple job stays.
		cc.func_75144_a( 0, 0, 1, cplayer );
		assertEquals( 1, tc.getJobList().size() );
		assertEquals( apple, ((ItemStack) tc.getJobList().get( 0 )).func_77973_b() );
	}

	@Test
	public void thePartitionerScreensButtonsActOnTheServersCell() throws Exception
	{
		worlds();
		TilePartitioner tp = (TilePartitioner) place( ae.blkPreformatter, 0, 64, 0 );
		tp.cellinv.func_70299_a( 0, cell( new ItemStack( apple, 4 ) ) );
		click( 0, 64, 0 );
		GuiPreformatter gui = (GuiPreformatter) cplayer.openScreen;

		// "by storage" (PacketGuiButtonAction) copies the cell's contents into the partition
		call( gui, "func_73864_a", 65, 33, 0 );
		assertEquals( apple, tp.types.func_70301_a( 0 ).func_77973_b() );

		// the matching mode button (PacketConfigureTile) sets the server's tile
		call( gui, "func_73864_a", 33, 33, 0 );
		assertEquals( TilePartitioner.MatchingMode.Fuzzy, tp.mMode );

		// "format" writes the partition, the typed name and the mode onto the cell
		call( gui, "func_73869_a", 'F', 0 );
		call( gui, "func_73864_a", 141, 95, 0 );
		IMEInventoryHandler h = (IMEInventoryHandler) Util.getBasicCell( tp.cellinv.func_70301_a( 0 ) );
		assertEquals( "F", h.getName() );
		assertTrue( h.isFuzzyPreformatted() );
		assertFalse( h.canAccept( AEItemStack.create( new ItemStack( zinc ) ) ) );
	}

	@Test
	public void packetsWithoutAScreenReachTheirTilesAndContainers() throws Exception
	{
		worlds();
		place( ae.blkController, 0, 64, 0 );
		TileDrive drive = (TileDrive) place( ae.blkDrive, 1, 64, 0 );
		TileCraftingTerminal ct = (TileCraftingTerminal) place( ae.blkCraftingTerminal, 2, 64, 0 );
		drive.func_70299_a( 0, cell( new ItemStack( apple, 10 ) ) );
		tick( 3 );
		IMEInventory net = drive.getGrid().getCellArray();

		// a payload of no known packet type is dropped
		assertEquals( 1, NetworkRegistry.instance().deliver( "AE", new byte[] { 0, 0, 0, 99 }, false, null ) );

		// an action of the client's tile (PacketActionTile): the drive's priority
		java.io.ByteArrayOutputStream msg = new java.io.ByteArrayOutputStream();
		// The priority goes as one int, sent by the client's tile under the client side.
		new java.io.DataOutputStream( msg ).writeInt( 7 );
		FMLCommonHandler.instance().enterSide( true );
		((AppEngTile) client.func_72796_p( 1, 64, 0 )).sendAction( AppEngTile.ACTION_SET_PRIORITY, msg );
		FMLCommonHandler.instance().leaveSide();
		assertEquals( 7, drive.getPriority() );

		// a recipe (PacketNEIRecipe) fills the crafting terminal's grid from the network
		CraftingManager.func_77594_a().func_77592_b().add( new ShapelessOreRecipe( new ItemStack( zinc ), new ItemStack( apple ), new ItemStack( apple ) ) );
		click( 2, 64, 0 );
		NBTTagCompound recipe = new NBTTagCompound();
		for (int x = 0; x < 2; x++)
		{
			recipe.func_74766_a( "#" + x, new NBTTagCompound() );
			new ItemStack( apple ).func_77955_b( recipe.func_74775_l( "#" + x ) );
		}
		PacketDispatcher.sendPacketToServer( new PacketNEIRecipe( recipe ).getPacket() );
		assertEquals( apple, ct.craftMatrix.func_70301_a( 1 ).func_77973_b() );
		// 10 apples less the 2 put in the grid.
		assertEquals( 8, count( net, apple ) );

		// "everything from the inventory" (PacketInvCommand) moves the player's main inventory into the network
		player.field_71071_by.func_70299_a( 20, new ItemStack( zinc, 5 ) );
		PacketDispatcher.sendPacketToServer( new PacketInvCommand( (byte) 1, 0 ).getPacket() );
		assertNull( player.field_71071_by.func_70301_a( 20 ) );
		assertEquals( 5, count( net, zinc ) );
	}

	@Test
	public void anAssemblersWallsShowFormedOnTheClientAndItsScreenPagesThroughTheCluster() throws Exception
	{
		worlds();
		// a 4x3x3 box: walls and a vent outside, two pattern providers inside
		for (int x = 0; x < 4; x++)
			for (int y = 64; y < 67; y++)
				for (int z = 1; z < 4; z++)
					place( y == 65 && z == 2 && x < 3 ? (x == 0 ? ae.blkHeatVent : ae.blkAssembler) : ae.blkAssemblerFieldWall, x, y, z );
		tick( 3 );

		// the walls' formed state (PacketBulkMAC) reached the client's tiles
		assertTrue( ((TileAssemblerMB) client.func_72796_p( 0, 64, 1 )).complete );

		// the next page (PacketChangePage) shows the other provider; the client is told its page (PacketUpdatePageNum)
		click( 1, 65, 2 );
		PacketDispatcher.sendPacketToServer( new PacketChangePage( 1 ).getPacket() );
		// Page 1 moves the server container to the second provider at 2, 65, 2.
		assertSame( world.func_72796_p( 2, 65, 2 ), ((ContainerAssembler) player.field_71070_bA).getTile() );
		ContainerAssembler ca = (ContainerAssembler) cplayer.field_71070_bA;
		assertEquals( 2, ca.pageCount );
		assertEquals( 1, ca.page );
	}
}
