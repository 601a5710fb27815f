/*
 * Tests the storage layer directly, without a world: cell inventories and their limits,
 * preformatted cells, a priority-ordered network over several cells, recipe-based extraction
 * through the inventory utility, and the item list with its sorters. Class setup loads the mod
 * through Loader from target/classes, then reads the four cell stacks and creates five test items.
 * Tests take fresh copies with cell(k), and saveAndLoad writes a stack to NBT and reads it back,
 * so assertions check what survives that round trip.
 */
package appeng.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.Items;
import appeng.api.Util;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.api.me.util.IMEInventoryUtil;
import appeng.common.AppEngConfiguration;
import appeng.common.AppEngInternalInventory;
import appeng.common.registries.AppEngCellRegistry;
import appeng.interfaces.INetworkNotifiable;
import appeng.util.AEItemStack;
import appeng.util.ItemList;
import appeng.util.ItemSorters;

import cpw.mods.fml.common.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.BeforeClass;
import org.junit.Test;

/** The storage engine, started through the loader, with the mod's own cell items. */
public class StorageTest
{
	/**
	 * Ordered 1k, 4k, 16k, 64k; the byte check relies on this order, with index k giving 1024 <<
	 * 2k bytes.
	 */
	static ItemStack[] cells;
	/**
	 * sword has a max damage of 100, so its damage values are worn copies; plank is named "beam",
	 * which puts it first in the name sort.
	 */
	static Item cobble, dirt, plank, stick, sword;

	@BeforeClass
	public static void start() throws Exception
	{
		// Loader has to run first, since the Items cell fields are read right after it.
		Loader.load( Collections.singletonList( new File( "target/classes" ) ) );
		cells = new ItemStack[] { Items.itemCell1k, Items.itemCell4k, Items.itemCell16k, Items.itemCell64k };
		cobble = new Item( 3110 ).func_77655_b( "cobble" );
		dirt = new Item( 3111 ).func_77655_b( "dirt" );
		plank = new Item( 3112 ).func_77655_b( "beam" );
		stick = new Item( 3113 );
		sword = new Item( 3114 ).func_77656_e( 100 );
	}

	static ItemStack cell(int k)
	{
		// Returns a copy, so no test changes the registered stack or another test's cell.
		return cells[k].func_77946_l();
	}

	static IAEItemStack ae(Item i, int size, int dmg)
	{
		return AEItemStack.create(new ItemStack(i, size, dmg));
	}

	static ItemStack saveAndLoad(ItemStack is)
	{
		// Writes the stack into a new tag and builds a new stack from it.
		return ItemStack.func_77949_a(is.func_77955_b(new NBTTagCompound()));
	}

	@Test
	public void cellsHoldItemsUpToTheirBytesAndTypes()
	{
		for (int k = 0; k < cells.length; k++)
		{
			ItemStack cellStack = cell(k);
			IMEInventoryHandler inv = AppEngCellRegistry.getCellHandler(cellStack);
			// 2 * k is evaluated before the shift: k = 2 gives 1024 << 4 = 16384.
			assertEquals(1024 << 2 * k, inv.totalBytes());
			assertNull(inv.addItems(ae(cobble, 100, 0)));
			assertNull(inv.addItems(ae(dirt, 50, 0)));
			// 3 types of 8 bytes and 150 items in 19 bytes: the rest of the bytes take 8 items each
			long fits = (inv.totalBytes() - 24 - 19) * CellInventory.ITEMS_PER_BYTE + 2;
			// For the 1k cell, fits = (1024 - 24 - 19) * 8 + 2 = 7850, so 1000000 - 7850 = 992150
			// planks come back as the leftover.
			assertEquals(1000000 - fits, inv.addItems(ae(plank, 1000000, 0)).getStackSize());
			assertEquals(0, inv.freeBytes());
			// Once no bytes are free, even a kind already stored is refused whole.
			assertEquals(1, inv.addItems(ae(plank, 1, 0)).getStackSize());

			IItemList list = inv.getAvailableItems();
			assertEquals(3, list.size());
			assertEquals(100, list.findItem(ae(cobble, 1, 0)).getStackSize());
			assertEquals(fits, list.findItem(ae(plank, 1, 0)).getStackSize());

			assertEquals(30, inv.extractItems(ae(cobble, 30, 0)).getStackSize());
			// Asking for 64 dirt returns the 50 stored; the type is then gone, so the next request
			// gives null and the reloaded cell holds 2 types.
			assertEquals(50, inv.extractItems(ae(dirt, 64, 0)).getStackSize());
			assertNull(inv.extractItems(ae(dirt, 1, 0)));

			// Reloading the saved stack shows the cell state lives in the stack: cobble is 100 -
			// 30 = 70.
			IMEInventoryHandler again = CellInventory.getCell(saveAndLoad(cellStack));
			assertEquals(2, again.storedItemTypes());
			assertEquals(70, again.countOfItemType(ae(cobble, 1, 0)));
			assertEquals(fits, again.countOfItemType(ae(plank, 1, 0)));
		}

		// the type limit: 63 kinds fit in the 64k cell, the 64th is refused
		IMEInventoryHandler inv = CellInventory.getCell(cell(3));
		// Each damage value is a separate type: damages 0 to 62 give 63 kinds, and the one at
		// damage 63 comes back with size 1.
		for (int d = 0; d < 63; d++)
			assertNull(inv.addItems(ae(cobble, 1, d)));
		assertEquals(1, inv.addItems(ae(cobble, 1, 63)).getStackSize());
		assertFalse(inv.canHoldNewItem());
	}

	@Test
	public void preformattedCellTakesOnlyItsItemsAndKeepsItsName()
	{
		ItemStack cellStack = cell(0);
		// The registry's handler writes into cellStack itself, which the reload below confirms.
		IMEInventoryHandler inv = Util.getCellRegistry().getHandlerForCell(cellStack);
		IItemList part = new ItemList();
		part.add(ae(cobble, 5, 0));
		part.add(ae(sword, 1, 0));
		inv.setPreformattedItems(part);
		inv.setName("Ores");

		cellStack = saveAndLoad(cellStack);
		inv = CellInventory.getCell(cellStack);
		assertTrue(inv.isPreformatted());
		assertEquals("Ores", inv.getName());
		// Dirt is not in the partition list, so all 7 come back.
		assertEquals(7, inv.addItems(ae(dirt, 7, 0)).getStackSize());
		assertNull(inv.addItems(ae(cobble, 7, 0)));
		// a worn sword matches only in fuzzy mode
		assertEquals(1, inv.addItems(ae(sword, 1, 40)).getStackSize());
		inv.setFuzzyPreformatted(true);
		// Reloaded after setting fuzzy, so the flag is checked as stored in the stack, not only on
		// the handler.
		inv = CellInventory.getCell(saveAndLoad(cellStack));
		assertTrue(inv.isFuzzyPreformatted());
		assertNull(inv.addItems(ae(sword, 1, 40)));
		// The cell holds cobble and the worn sword; the refused dirt adds no type.
		assertEquals(2, inv.storedItemTypes());
	}

	@Test
	public void arrayPutsItemsByPriorityAndGathersAcross()
	{
		ItemStack lowStack = cell(0), highStack = cell(1);
		IMEInventoryHandler low = CellInventory.getCell(lowStack), high = CellInventory.getCell(highStack);
		low.setPriority(1);
		high.setPriority(5);
		// Dirt goes straight into low before the network exists, so the listener never sees these
		// 10.
		assertNull(low.addItems(ae(dirt, 10, 0)));
		final List<Long> seen = new ArrayList<Long>();
		// Records adds as positive and extractions as negative sizes, so one list assertion checks
		// both the order and the amounts.
		INetworkNotifiable controller = new INetworkNotifiable() {
			public void notifyAddItems(IAEItemStack s) { seen.add(s.getStackSize()); }

			public void notifyExtractItems(IAEItemStack s) { seen.add(-s.getStackSize()); }
		};
		IMEInventoryHandler net = MEInventoryNetwork.getMEInventoryNetwork(new ArrayList(Arrays.asList(low, high)), controller, new ItemList());

		// Cobble is a new kind, so all 40 go to high, the cell with priority 5.
		assertNull(net.addItems(ae(cobble, 40, 0)));
		assertEquals(40, high.countOfItemType(ae(cobble, 1, 0)));
		// a kind one cell holds already goes there first, whatever the priority
		assertNull(net.addItems(ae(dirt, 5, 0)));
		// 10 already stored + 5 = 15 in low.
		assertEquals(15, low.countOfItemType(ae(dirt, 1, 0)));
		// Added to high directly, bypassing the network, so seen gets no entry for these 10.
		assertNull(high.addItems(ae(dirt, 10, 0)));

		// 20 dirt is taken from 15 in low and 10 in high: low ends at 0 and high keeps 5, so seen
		// is 40, 5, -20.
		assertEquals(20, net.extractItems(ae(dirt, 20, 0)).getStackSize());
		assertEquals(0, low.countOfItemType(ae(dirt, 1, 0)));
		assertEquals(5, high.countOfItemType(ae(dirt, 1, 0)));
		assertEquals(Arrays.asList(40L, 5L, -20L), seen);
		assertEquals(2, net.getAvailableItems().size());
		// 40 cobble + 5 dirt = 45.
		assertEquals(45, net.storedItemCount());
		// A handler read fresh from highStack shows the network's extraction was written into the
		// stack.
		assertEquals(5, CellInventory.getCell(highStack).countOfItemType(ae(dirt, 1, 0)));
	}

	@Test
	public void wrongInputsAreRefused()
	{
		// A list with a null member gives null instead of an array.
		assertNull(MEInventoryArray.getMEInventoryArray(new ArrayList(Arrays.asList(new MEInventoryNull(), null))));
		assertNull(CellInventory.getCell(new ItemStack(cobble)));
		assertNull(Util.getBasicCell(new ItemStack(cobble)));
		// a storage cell is never stored in a cell
		IMEInventoryHandler inv = CellInventory.getCell(cell(0));
		// Storing a cell inside another cell is refused: the one-item stack comes back whole.
		assertEquals(1, inv.addItems(AEItemStack.create(cell(1))).getStackSize());
	}

	@Test
	public void inventoryUtilCountsAndTakesByRecipe()
	{
		for (int d = 0; d < 3; d++)
			OreDictionary.registerOre("plankWood", new ItemStack(plank, 1, d));
		// Nine slots with a null owner, used only through its ME inventory view.
		AppEngInternalInventory chest = new AppEngInternalInventory(null, 9);
		IMEInventory imei = chest.getIMEI();
		assertNull(imei.addItems(ae(plank, 10, 0)));
		assertNull(imei.addItems(ae(plank, 5, 1)));
		IMEInventoryUtil util = Util.getIMEInventoryUtil(imei);
		assertEquals(15, util.getItemCountByType(ae(plank, 1, 2)));

		IRecipe sticks = new IRecipe() {
			// Matches any plank id in grid slot 0, whatever its damage.
			public boolean func_77569_a(InventoryCrafting inv, World w) { return inv.func_70301_a(0) != null && inv.func_70301_a(0).field_77993_c == plank.field_77779_bT; }

			public ItemStack func_77572_b(InventoryCrafting inv) { return new ItemStack(stick, 4); }

			public int func_77570_a() { return 1; }

			public ItemStack func_77571_b() { return new ItemStack(stick, 4); }
		};
		InventoryCrafting grid = new InventoryCrafting(new appeng.gui.ContainerNull(), 3, 3);
		// The damage-1 plank is stored, so exactly that one is taken.
		ItemStack got = util.extractItemsByRecipe(null, sticks, new ItemStack(stick, 4), grid, new ItemStack(plank, 1, 1), 0);
		assertEquals(1, got.field_77994_a);
		assertEquals(1, got.func_77960_j());
		// the damage-2 plank is not there: another plank that makes the same sticks is taken
		got = util.extractItemsByRecipe(null, sticks, new ItemStack(stick, 4), grid, new ItemStack(plank, 1, 2), 0);
		assertEquals(1, got.field_77994_a);
		// 15 minus the two planks taken = 13, counted across all three damages.
		assertEquals(13, util.getItemCountByType(ae(plank, 1, 0)));
		// Dirt cannot make the sticks, so nothing is taken and null is returned.
		assertNull(util.extractItemsByRecipe(null, sticks, new ItemStack(stick, 4), grid, new ItemStack(dirt, 1), 0));
	}

	@Test
	public void equalStacksMergeInAListAndSortAsTheSortersSay()
	{
		ItemList list = new ItemList();
		list.add(ae(cobble, 5, 0));
		list.add(ae(cobble, 7, 0));
		// Damage 1 and the tagged stack are separate entries, so the list has 3; the two plain
		// damage-0 adds merge into 5 + 7 = 12.
		list.addStorage(ae(cobble, 1, 1));
		ItemStack tagged = new ItemStack(cobble, 3, 0);
		tagged.func_77982_d(new NBTTagCompound());
		tagged.func_77978_p().func_74778_a("n", "x");
		list.add(AEItemStack.create(tagged));
		assertEquals(3, list.size());
		assertEquals(12, list.findItem(ae(cobble, 1, 0)).getStackSize());

		IAEItemStack big = ae(cobble, 1, 0);
		// 5000000000 is past the int range; after the NBT round trip the merge gives 5000000000 +
		// 12, so the long size survives.
		big.setStackSize(5000000000L);
		NBTTagCompound tag = new NBTTagCompound();
		big.writeToNBT(tag);
		list.add(AEItemStack.loadItemStackFromNBT(tag));
		assertEquals(5000000012L, list.findItem(big).getStackSize());

		// by size, by name (plank is "beam"), by id then damage; descending turns each round
		List<IAEItemStack> l = new ArrayList<IAEItemStack>(Arrays.asList(ae(plank, 5, 0), ae(cobble, 9, 1), ae(dirt, 7, 0), ae(cobble, 2, 0)));
		Collections.sort(l, ItemSorters.ConfigBased_SortBySize);
		assertEquals(Arrays.asList(2L, 5L, 7L, 9L), sizes(l));
		Collections.sort(l, ItemSorters.ConfigBased_SortByName);
		// Collections.sort is stable: the two cobbles tie by name and keep their size order, 2
		// before 9.
		assertEquals(Arrays.asList(5L, 2L, 9L, 7L), sizes(l));
		Collections.sort(l, ItemSorters.ConfigBased_SortByID);
		// Ids 3110 to 3112, then damage: cobble 0 (2), cobble 1 (9), dirt (7), plank (5).
		assertEquals(Arrays.asList(2L, 9L, 7L, 5L), sizes(l));
		// SortDirection is static configuration; the finally block puts ascending back for other
		// tests.
		AppEngConfiguration.SortDirection = AppEngConfiguration.SortDir.DESC;
		try
		{
			Collections.sort(l, ItemSorters.ConfigBased_SortBySize);
			assertEquals(Arrays.asList(9L, 7L, 5L, 2L), sizes(l));
			Collections.sort(l, ItemSorters.ConfigBased_SortByID);
			// Descending reverses the whole id-then-damage order: plank, dirt, cobble 1, cobble 0.
			assertEquals(Arrays.asList(5L, 7L, 9L, 2L), sizes(l));
		}
		finally
		{
			AppEngConfiguration.SortDirection = AppEngConfiguration.SortDir.ASC;
		}
	}

	/**
	 * Turns a list into its sizes, so one assertEquals checks a whole order.
	 */
	static List<Long> sizes(List<IAEItemStack> l)
	{
		List<Long> out = new ArrayList<Long>();
		for (IAEItemStack is : l)
			out.add(is.getStackSize());
		return out;
	}
}
