package appeng.me.tile;

import static org.junit.Assert.*;

import appeng.api.Blocks;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEngConfiguration;
import appeng.common.registries.AppEngCellRegistry;
import appeng.gui.ContainerNull;
import appeng.me.CellInventory;
import appeng.me.METhrottle;
import appeng.me.MEInventoryArray;
import appeng.util.AEItemStack;
import appeng.util.ItemList;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;

import org.junit.BeforeClass;
import org.junit.Test;

/** Slips that gave wrong results on good input, each shown through the mod's own code. */
public class FaultsTest
{
	final NetworkTest n = new NetworkTest();

	@BeforeClass
	public static void start() throws Exception
	{
		// ae is static, so NetworkTest is started only if another class has not started it
		// already.
		if ( NetworkTest.ae == null )
			NetworkTest.start();
	}

	@Test
	public void blocksAtTheWorldsEdgeKeepTheirTileAndAnyQuartzBlockBreaksBack()
	{
		// a drive at height 0 or 255 drops its cell when broken
		ItemStack drive = Blocks.blkDrive;
		for (int y : new int[] { 0, 255 })
		{
			n.w.func_72832_d( 0, y, 0, drive.field_77993_c, drive.func_77960_j(), 3 );
			( (TileDrive) n.w.func_72796_p( 0, y, 0 ) ).func_70299_a( 0, NetworkTest.cell() );
			n.w.breakBlock( 0, y, 0 );
		}
		assertEquals( 2, n.w.field_72996_f.size() );
		assertTrue( NetworkTest.cell().func_77969_a( ( (EntityItem) n.w.field_72996_f.get( 1 ) ).func_92059_d() ) );

		// a chiseled quartz block breaks back into 4 nether quartz
		InventoryCrafting grid = new InventoryCrafting( new ContainerNull(), 3, 3 );
		grid.func_70299_a( 0, new ItemStack( Block.field_94339_ct, 1, 1 ) );
		// The recipe lookup is given a null world.
		ItemStack out = CraftingManager.func_77594_a().func_82787_a( grid, null );
		assertEquals( Item.field_94583_ca.field_77779_bT, out.field_77993_c );
		assertEquals( 4, out.field_77994_a );
	}

	static AEItemStack ae(Item i, int size, int dmg)
	{
		return (AEItemStack) AEItemStack.create( new ItemStack( i, size, dmg ) );
	}

	@Test
	public void throttleAndCellArrayCountRight()
	{
		// an idle throttle (5, 5, 45) waits at most 45 ticks between runs
		METhrottle t = new METhrottle( 5, 5, 45 );
		int last = 0, gap = 0;
		// The loop leaves in gap only the last distance between runs. A 45-tick wait plus the
		// run's own tick gives 46.
		for (int i = 1; i < 2000; i++)
			if ( t.process() )
			{
				gap = i - last;
				last = i;
			}
		assertEquals( 46, gap );

		// 4200 full 64k cells of 63 types: 264600 types and over 2^31 items
		ItemStack c64 = appeng.api.Items.itemCell64k.func_77946_l();
		IMEInventoryHandler full = CellInventory.getCell( c64 );
		for (int d = 0; d < 63; d++)
			full.addItems( ae( NetworkTest.cobble, 1, d ) );
		// The cell keeps only what its bytes allow, so each is read back rather than assumed.
		full.addItems( ae( NetworkTest.cobble, 1000000, 0 ) );
		long each = full.storedItemCount();
		List cells = new ArrayList();
		for (int i = 0; i < 4200; i++)
			cells.add( CellInventory.getCell( c64.func_77946_l() ) );
		IMEInventoryHandler array = MEInventoryArray.getMEInventoryArray( cells );
		assertEquals( 4200 * 63, array.storedItemTypes() );
		assertEquals( 4200 * each, array.storedItemCount() );

		// priorities far apart: the higher one still gets the items first
		IMEInventoryHandler low = CellInventory.getCell( NetworkTest.cell() ), high = CellInventory.getCell( NetworkTest.cell() );
		// The two priorities differ by 4000000000, which does not fit in an int.
		low.setPriority( -2000000000 );
		high.setPriority( 2000000000 );
		MEInventoryArray.getMEInventoryArray( new ArrayList( Arrays.asList( low, high ) ) ).addItems( ae( NetworkTest.dirt, 5, 0 ) );
		assertEquals( 5, high.countOfItemType( ae( NetworkTest.dirt, 1, 0 ) ) );
	}

	@Test
	public void aStorageBusFillsAChestByMaxStackAndCountsItsRoomAsItAdds()
	{
		Item pearl = new Item( 3320 ) {
			{
				// Stacks of this item fill a chest slot at 16, as the assertions on slots 0 and 2
				// show.
				field_77777_bU = 16;
			}
		};
		TileController tc = n.poweredGrid();
		n.place( NetworkTest.ae.blkStorageBus, 0, 64, 0, 2 );
		TileEntityChest chest = n.chest( 0, 64, -2 );
		n.tick( 2 );
		assertNull( Platform.addItems( tc.getCellArray(), new ItemStack( pearl, 48 ) ) );
		assertEquals( 16, chest.func_70301_a( 0 ).field_77994_a );
		assertEquals( 16, chest.func_70301_a( 2 ).field_77994_a );
		// With 3 slots used, the 24 empty slots take 24 x 16 = 384 of the 400. The 16 returned are
		// what does not fit.
		assertEquals( 16, Platform.calculateItemAddition( tc.getCellArray(), new ItemStack( pearl, 400 ) ).field_77994_a );

		// a chest full of named cobble has no room for plain cobble
		for (int s = 0; s < chest.func_70302_i_(); s++)
		{
			ItemStack named = new ItemStack( NetworkTest.cobble );
			named.func_77982_d( new NBTTagCompound() );
			named.func_77978_p().func_74778_a( "n", "x" );
			chest.func_70299_a( s, named );
		}
		// The tick lets the network see the chest's new contents before the space is asked for.
		n.tick( 1 );
		assertEquals( 0, tc.getCellArray().getAvailableSpaceByItem( ae( NetworkTest.cobble, 1, 0 ), -1 ) );
		assertNotNull( Platform.addItems( tc.getCellArray(), new ItemStack( NetworkTest.cobble ) ) );
	}

	@Test
	public void ioPortExportBusAndInterfaceStopAndCountRight() throws Exception
	{
		TileController tc = n.poweredGrid();
		( (TileDrive) n.place( NetworkTest.ae.blkDrive, 1, 64, 0 ) ).func_70299_a( 0, NetworkTest.cell() );
		TileIOPort io = (TileIOPort) n.place( NetworkTest.ae.blkIOPort, 2, 64, 0 );
		TileOutputCable bus = (TileOutputCable) n.place( NetworkTest.ae.blkOutputCablePrecision, 0, 64, 0, 3 );
		TileEntityChest out = n.chest( 0, 64, 2 );
		TileInterface ti = (TileInterface) n.place( NetworkTest.ae.blkInterface, 1, 65, 0 );
		n.tick( 2 );
		Platform.addItems( tc.getCellArray(), new ItemStack( NetworkTest.cobble, 10 ) );
		Platform.addItems( tc.getCellArray(), new ItemStack( NetworkTest.dirt, 10 ) );

		// a pulse in stack mode exports every filter slot's item within its budget of 64
		bus.item.func_70299_a( 0, new ItemStack( NetworkTest.cobble ) );
		bus.item.func_70299_a( 1, new ItemStack( NetworkTest.dirt ) );
		bus.setConfiguration( "StackMode", "Stack" );
		bus.setConfiguration( "RedstoneMode", "OnPulse" );
		bus.pulseRedStone();
		// Only 10 of each item are stored, so the budget of 64 is not what limits the export.
		assertEquals( 10, NetworkTest.count( out, NetworkTest.cobble ) );
		assertEquals( 10, NetworkTest.count( out, NetworkTest.dirt ) );

		// a sleeping fuzzy bus wakes only for a similar item
		TileOutputCable fz = (TileOutputCable) n.place( NetworkTest.ae.blkOutputCableFuzzy, 2, 64, 0, 3 );
		fz.item.func_70299_a( 0, new ItemStack( NetworkTest.sword ) );
		// The sleep is set by hand. Dirt leaves it alone, but a sword of damage 7 matches the
		// fuzzy sword filter and wakes the bus.
		fz.sleepTicks = 40;
		appeng.api.IItemList changed = new ItemList();
		changed.add( ae( NetworkTest.dirt, 1, 0 ) );
		fz.onNetworkInventoryChange( changed );
		assertEquals( 40, fz.sleepTicks );
		changed.add( ae( NetworkTest.sword, 1, 7 ) );
		fz.onNetworkInventoryChange( changed );
		assertEquals( 0, fz.sleepTicks );

		// the interface does not offer what the network lacks
		assertNull( ti.apiExtractNetworkItem( new ItemStack( NetworkTest.log, 5 ), false ) );

		// an IO port filling a nearly full cell stops when the cell takes no more
		ItemStack c = NetworkTest.cell();
		// 8120 logs nearly fill the cell before it goes into the port.
		Platform.addItems( AppEngCellRegistry.getCellHandler( c ), new ItemStack( NetworkTest.log, 8120 ) );
		io.setConfiguration( "OperationMode", "Fill" );
		io.setConfiguration( "FullnessMode", "Full" );
		// a hopper above puts cells only into the input slots
		assertFalse( io.func_102007_a( io.func_94128_d( 1 )[0], c, 1 ) );
		io.func_70299_a( 0, c );
		Platform.addItems( tc.getCellArray(), new ItemStack( NetworkTest.dirt, 10 ) );
		n.tick( 60 );
		assertTrue( tc.storedPower > 9000 );
		// After 60 ticks the 10 dirt are still in the network, so the full cell took none of them.
		assertEquals( 10, NetworkTest.count( tc.getCellArray(), NetworkTest.dirt ) );
	}

	@Test
	public void chestDarkCableAndFilterSlotsKeepTheirCounts()
	{
		// a chest off the grid pays for items with the power multiplier from its own store
		TileChest ch = (TileChest) n.place( NetworkTest.ae.blkChest, 0, 64, 0 );
		ch.storedPower = 100;
		// powerUsageMultiplier is global, so the finally block puts it back.
		AppEngConfiguration.powerUsageMultiplier = 2;
		try
		{
			// At 2 power per item, 100 power pays for 50 of the 64 items and leaves 0. Then 40
			// power pays for 20.
			assertEquals( 50, ch.usePowerForAddition( 64, 1 ) );
			assertEquals( 0, ch.storedPower, 0 );
			ch.storedPower = 40;
			assertEquals( 20, ch.usePowerForAddition( 64, 1 ) );
		}
		finally
		{
			AppEngConfiguration.powerUsageMultiplier = 1;
		}

		// a dark cable that took colour 3 from its neighbour joins an uncoloured dark cable
		n.place( NetworkTest.ae.blkCable_Colored[3], 0, 64, 3 );
		TileDarkCable dark = (TileDarkCable) n.place( NetworkTest.ae.blkDarkCable, 0, 64, 3, 5 );
		n.place( NetworkTest.ae.blkDarkCable, 2, 64, 3 );
		assertTrue( dark.isColored() );
		assertTrue( dark.connectsTo( n.w, 2, 64, 3 ) );

		// taking part of a partitioner's type slot leaves the rest
		TilePartitioner tp = (TilePartitioner) n.place( NetworkTest.ae.blkPreformatter, 0, 64, 6 );
		tp.types.func_70299_a( 0, new ItemStack( NetworkTest.cobble, 10 ) );
		// Taking 4 of the 10 leaves 6 in the slot.
		assertEquals( 4, tp.types.func_70298_a( 0, 4 ).field_77994_a );
		assertEquals( 6, tp.types.func_70301_a( 0 ).field_77994_a );
	}
}
