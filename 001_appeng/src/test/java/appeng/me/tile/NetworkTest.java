package appeng.me.tile;

import static org.junit.Assert.*;

import appeng.api.Items;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEng;
import appeng.common.base.AppEngSubBlock;
import appeng.me.basetiles.TileME;
import appeng.util.AEItemStack;
import appeng.util.Platform;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.Collections;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** The ME network tiles, started through the loader and used in the stand-in world as a player would. */
public class NetworkTest
{
	static AppEng ae;
	static Item cobble, dirt, log, plank;
	World w = new World( false );
	EntityPlayer p = new EntityPlayer( w );

	@BeforeClass
	public static void start() throws Exception
	{
		Loader.load( Collections.singletonList( new File( "target/classes" ) ) );
		ae = AppEng.getInstance();
		cobble = new Item( 3300 );
		dirt = new Item( 3301 );
		log = new Item( 3302 );
		plank = new Item( 3303 );
	}

	/** Places the sub-block beside the given face (1 = top) of x, y, z, as a player clicking it; returns its tile. */
	TileEntity place(AppEngSubBlock b, int x, int y, int z, int side)
	{
		ItemStack is = b.getItemStack();
		is.func_77973_b().func_77648_a( is, p, w, x, y, z, side, 0.5f, 0.5f, 0.5f );
		int[][] step = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };
		return w.func_72796_p( x + step[side][0], y + step[side][1], z + step[side][2] );
	}

	/** Places the sub-block at x, y, z (clicking the top of the block below). */
	TileEntity place(AppEngSubBlock b, int x, int y, int z)
	{
		return place( b, x, y - 1, z, 1 );
	}

	/** n game ticks: tile starts, the grid calculation, then the tiles' own ticks. */
	void tick(int n)
	{
		for (int i = 0; i < n; i++)
		{
			TickRegistry.tick( Side.SERVER, TickType.SERVER );
			TickRegistry.tick( Side.SERVER, TickType.WORLD, w );
			w.tickTileEntities();
		}
	}

	static long count(IMEInventory inv, Item i)
	{
		return inv.countOfItemType( AEItemStack.create( new ItemStack( i ) ) );
	}

	@Test
	public void cablesJoinOneGridByColourAndSplitWhenBroken()
	{
		TileController tc = (TileController) place( ae.blkController, 0, 64, 0 );
		place( ae.blkColorlessCable, 1, 64, 0 );
		place( ae.blkCable_Colored[0], 2, 64, 0 );
		place( ae.blkCable_Colored[0], 3, 64, 0 );
		TileTerminal t = (TileTerminal) place( ae.blkTerminal, 4, 64, 0 );
		tick( 2 );
		assertSame( tc.getGrid(), t.getGrid() );
		assertEquals( 5, tc.members.size() );

		// blue and red do not join; a colourless cable between them joins both
		TileController tc2 = (TileController) place( ae.blkController, 0, 64, 4 );
		place( ae.blkCable_Colored[0], 1, 64, 4 );
		place( ae.blkCable_Colored[4], 2, 64, 4 );
		TileTerminal t2 = (TileTerminal) place( ae.blkTerminal, 3, 64, 4 );
		tick( 2 );
		assertNotNull( tc2.getGrid() );
		assertNull( t2.getGrid() );
		w.breakBlock( 2, 64, 4 );
		place( ae.blkColorlessCable, 2, 64, 4 );
		tick( 2 );
		assertSame( tc2.getGrid(), t2.getGrid() );

		// a second controller on the grid is an error: no grid for anyone
		TileController tc3 = (TileController) place( ae.blkController, 3, 65, 4 );
		tick( 2 );
		assertNull( t2.getGrid() );
		assertNull( tc2.getGrid() );
		assertTrue( tc3.getMsg().contains( "{Controller Conflict}" ) );
		w.breakBlock( 3, 65, 4 );
		tick( 2 );
		assertSame( tc2.getGrid(), t2.getGrid() );

		// breaking a cable splits the grid: the far side has none
		w.breakBlock( 3, 64, 0 );
		tick( 2 );
		assertNull( t.getGrid() );
		assertNotNull( ( (TileME) w.func_72796_p( 2, 64, 0 ) ).getGrid() );
	}

	@Test
	public void powerIsStoredDrawnByMachinesAndRelayed()
	{
		TileController tc = (TileController) place( ae.blkController, 0, 64, 0 );
		TileEnergyCell cell = (TileEnergyCell) place( ae.blkEnergyCell, 1, 64, 0 );
		TileTerminal t = (TileTerminal) place( ae.blkTerminal, 2, 64, 0 );
		tick( 2 );
		assertFalse( t.isPowered() );
		assertNull( t.provideCell() );
		assertTrue( tc.getMsg().contains( "{Power is low}" ) );

		// the controller fills first, the rest goes into the grid's energy cells
		assertEquals( 0, tc.addMEPower( 10002 ), 0 );
		assertEquals( 2, cell.storedPower, 0 );
		cell.injectEnergy( null, 1 );
		tick( 1 );
		assertTrue( t.isPowered() );
		assertNotNull( t.provideCell() );

		// the terminal draws 1 a tick: from the controller, then from the cell; then the network stops
		tick( 10002 );
		assertEquals( 0, tc.storedPower, 0 );
		assertEquals( 1, cell.storedPower, 0 );
		tick( 2 );
		assertFalse( t.isPowered() );
		assertNull( t.provideCell() );

		// power fed into a relay on the grid is passed on to the controller
		TilePowerRelay relay = (TilePowerRelay) place( ae.blkPowerRelay, 1, 65, 0 );
		tick( 1 );
		relay.injectEnergy( null, 50 );
		assertEquals( 100, tc.storedPower, 0 );
		assertEquals( 0, relay.storedPower, 0 );
		tick( 1 );
		assertTrue( t.isPowered() );
	}

	/** A grid with a controller full of power and a drive, at x = 0 and 1; more comes from x = 2 on. */
	TileController poweredGrid()
	{
		TileController tc = (TileController) place( ae.blkController, 0, 64, 0 );
		tc.addMEPower( 10000 );
		return tc;
	}

	static ItemStack cell()
	{
		return Items.itemCell1k.func_77946_l();
	}

	@Test
	public void cellsInADriveAndAChestAreTheNetworkStorage()
	{
		poweredGrid();
		TileDrive d = (TileDrive) place( ae.blkDrive, 1, 64, 0 );
		TileChest ch = (TileChest) place( ae.blkChest, 2, 64, 0 );
		TileTerminal t = (TileTerminal) place( ae.blkTerminal, 3, 64, 0 );
		tick( 2 );
		d.func_70299_a( 0, cell() );
		ch.cellinv.func_70299_a( 0, cell() );
		tick( 1 );

		// the terminal inserts, lists and extracts through the cells
		assertNull( Platform.addItems( t.provideCell(), new ItemStack( cobble, 100 ) ) );
		assertEquals( 100, count( t.provideCell(), cobble ) );
		assertEquals( 30, Platform.extractItems( t.provideCell(), new ItemStack( cobble, 30 ) ).field_77994_a );
		assertEquals( 70, count( t.provideCell(), cobble ) );

		// a chest of higher priority is filled first
		ch.setPriority( 5 );
		Platform.addItems( t.provideCell(), new ItemStack( dirt, 10 ) );
		assertEquals( 10, count( (IMEInventory) ch.getCellArray().get( 0 ), dirt ) );

		// a cell taken out of the drive takes its items out of the network, and brings them back
		long inDrive = count( (IMEInventory) d.getCellArray().get( 0 ), cobble );
		assertTrue( inDrive > 0 );
		ItemStack out = d.func_70298_a( 0, 1 );
		assertEquals( 70 - inDrive, count( t.provideCell(), cobble ) );
		d.func_70299_a( 5, out );
		assertEquals( 70, count( t.provideCell(), cobble ) );
	}
}
