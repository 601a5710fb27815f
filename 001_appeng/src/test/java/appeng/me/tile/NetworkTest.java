package appeng.me.tile;

import static org.junit.Assert.*;

import appeng.api.Items;
import appeng.api.Materials;
import appeng.api.Util;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.network.packets.PacketGuiButtonAction;
import appeng.me.container.ContainerCraftingMonitor;
import appeng.common.registries.AppEngCellRegistry;
import appeng.common.AppEng;
import appeng.common.base.AppEngSubBlock;
import appeng.me.basetiles.TileME;
import appeng.util.AEItemStack;
import appeng.util.Platform;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.Collections;

import appeng.common.base.AppEngMaterials;
import appeng.common.base.AppEngTile;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/** The ME network tiles, started through the loader and used in the stand-in world as a player would. */
public class NetworkTest
{
	static AppEng ae;
	static Item cobble, dirt, log, plank, sword;
	/**
	 * JUnit builds a new instance for each test, so every test starts with an empty world and a
	 * new player. Only ae and the items are shared.
	 */
	World w = new World( false );
	EntityPlayer p = new EntityPlayer( w );

	@BeforeClass
	public static void start() throws Exception
	{
		// AppEng.getInstance() is read only after the loader has run over target/classes.
		Loader.load( Collections.singletonList( new File( "target/classes" ) ) );
		ae = AppEng.getInstance();
		cobble = new Item( 3300 );
		dirt = new Item( 3301 );
		log = new Item( 3302 );
		plank = new Item( 3303 );
		sword = new Item( 3304 ).func_77656_e( 100 );
		// One log makes four planks. The crafting, assembler and encoder checks count on that
		// ratio.
		GameRegistry.addShapelessRecipe( new ItemStack( plank, 4 ), new ItemStack( log ) );
	}

	/** Places the sub-block beside the given face (1 = top) of x, y, z, as a player clicking it; returns its tile. */
	TileEntity place(AppEngSubBlock b, int x, int y, int z, int side)
	{
		ItemStack is = b.getItemStack();
		is.func_77973_b().func_77648_a( is, p, w, x, y, z, side, 0.5f, 0.5f, 0.5f );
		// step[side] is the offset from the clicked block to where the new block lands, for side 0
		// to 5: below, above, z - 1, z + 1, x - 1, x + 1. For example, clicking side 3 of 2, 64, 0
		// returns the tile at 2, 64, 1. A side outside 0 to 5 throws
		// ArrayIndexOutOfBoundsException.
		int[][] step = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };
		return w.func_72796_p( x + step[side][0], y + step[side][1], z + step[side][2] );
	}

	/** Places the sub-block at x, y, z (clicking the top of the block below). */
	TileEntity place(AppEngSubBlock b, int x, int y, int z)
	{
		// Clicks the top face (side 1) of the block at y - 1, and step[1] adds the 1 back, so the
		// tile lands at y itself.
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
		// Two ticks pass before any grid is asserted, so the tiles have started and the grid has
		// been worked out.
		tick( 2 );
		assertSame( tc.getGrid(), t.getGrid() );
		// The count is the controller, three cables and the terminal, each counted once.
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
		// The 50 fed in turns into 100 in the controller, which is 2 for each unit, and the relay
		// keeps none of it.
		relay.injectEnergy( null, 50 );
		assertEquals( 100, tc.storedPower, 0 );
		assertEquals( 0, relay.storedPower, 0 );
		tick( 1 );
		assertTrue( t.isPowered() );
	}

	/** A grid of one controller full of power, at x = 0; the callers place the rest. */
	TileController poweredGrid()
	{
		TileController tc = (TileController) place( ae.blkController, 0, 64, 0 );
		// 10000 is what the controller holds; the power test shows that of 10002 only 2 spill past
		// it.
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
		// The cells go in only after the grid has formed, and the tick after lets the network take
		// them in.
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
		// Put back in a different slot, 5, the cell counts again and the total returns to 70.
		d.func_70299_a( 5, out );
		assertEquals( 70, count( t.provideCell(), cobble ) );
	}

	/** A vanilla chest at x, y, z holding the stacks. */
	TileEntityChest chest(int x, int y, int z, ItemStack... content)
	{
		TileEntityChest c = new TileEntityChest();
		w.func_72837_a( x, y, z, c );
		for (int s = 0; s < content.length; s++)
			c.func_70299_a( s, content[s] );
		return c;
	}

	static int count(IInventory inv, Item i)
	{
		int n = 0;
		// This sums stack sizes over every slot holding the item. Empty slots are skipped, and an
		// inventory without the item gives 0.
		for (int s = 0; s < inv.func_70302_i_(); s++)
			if ( inv.func_70301_a( s ) != null && inv.func_70301_a( s ).func_77973_b() == i )
				n += inv.func_70301_a( s ).field_77994_a;
		return n;
	}

	@Test
	public void busesImportExportOfferAndEmit() throws Exception
	{
		TileController tc = poweredGrid();
		( (TileDrive) place( ae.blkDrive, 1, 64, 0 ) ).func_70299_a( 0, cell() );
		// Each cable at x = 2 to 5 gets a bus on side 3, so the bus lands at z = 1, between its
		// cable and the chest at z = 2.
		for (int x = 2; x < 6; x++)
			place( ae.blkColorlessCable, x, 64, 0 );
		tick( 2 );

		// import buses, each on the south face of a cable, pull from the chest they face
		TileEntityChest basic = chest( 2, 64, 2, new ItemStack( cobble, 2 ), new ItemStack( dirt, 1 ) );
		TileEntityChest precise = chest( 3, 64, 2, new ItemStack( cobble, 2 ), new ItemStack( dirt, 1 ) );
		TileEntityChest fuzzy = chest( 4, 64, 2, new ItemStack( sword, 1, 5 ), new ItemStack( dirt, 1 ) );
		// The basic bus has no filter and empties its chest. The precise bus takes only the dirt
		// set in it. The fuzzy bus matches the sword of damage 5 against one of damage 0, and
		// leaves the dirt.
		place( ae.blkInputCableBasic, 2, 64, 0, 3 );
		( (TileInputCable) place( ae.blkInputCablePrecision, 3, 64, 0, 3 ) ).item.func_70299_a( 0, new ItemStack( dirt ) );
		( (TileInputCable) place( ae.blkInputCableFuzzy, 4, 64, 0, 3 ) ).item.func_70299_a( 0, new ItemStack( sword, 1, 0 ) );
		// an export bus pushes the cobble it is set to into the chest it faces
		TileEntityChest exported = chest( 5, 64, 2 );
		( (TileOutputCable) place( ae.blkOutputCablePrecision, 5, 64, 0, 3 ) ).item.func_70299_a( 0, new ItemStack( cobble ) );
		// After 100 ticks every bus has run often enough to move everything. The export bus sends
		// the 2 cobble from the basic chest on, so no cobble stays stored. Dirt is 1 from the
		// basic chest plus 1 from the precise chest, and the fuzzy chest keeps its own.
		tick( 100 );
		assertEquals( 0, count( basic, cobble ) + count( basic, dirt ) );
		assertEquals( 2, count( precise, cobble ) );
		assertEquals( 0, count( precise, dirt ) );
		assertEquals( 0, count( fuzzy, sword ) );
		assertEquals( 1, count( fuzzy, dirt ) );
		assertEquals( 2, count( exported, cobble ) );
		assertEquals( 0, count( tc.getCellArray(), cobble ) );
		assertEquals( 2, count( tc.getCellArray(), dirt ) );

		// a storage bus offers the chest it faces to the network
		TileEntityChest offered = chest( 2, 64, -2, new ItemStack( log, 4 ) );
		place( ae.blkStorageBus, 2, 64, 0, 2 );
		tick( 2 );
		assertEquals( 4, count( tc.getCellArray(), log ) );
		Platform.extractItems( tc.getCellArray(), new ItemStack( log, 3 ) );
		assertEquals( 1, count( offered, log ) );

		// a level emitter for dirt gives redstone once the network holds its limit
		TileLevelEmitter le = (TileLevelEmitter) place( ae.blkLevelEmitter, 3, 64, 0, 0 );
		le.item.func_70299_a( 0, new ItemStack( dirt ) );
		// The limit goes in as one big-endian int, in the form a packet carries it.
		java.io.ByteArrayOutputStream limit = new java.io.ByteArrayOutputStream();
		new java.io.DataOutputStream( limit ).writeInt( 5 );
		tick( 2 );
		le.actionHandler( null, AppEngTile.ACTION_SET_LIMIT, new java.io.DataInputStream( new java.io.ByteArrayInputStream( limit.toByteArray() ) ) );
		Block b = Block.field_71973_m[w.func_72798_a( 3, 63, 0 )];
		assertEquals( 0, b.func_71865_a( w, 3, 63, 0, 1 ) );
		// With the limit at 5 and 2 dirt stored there is no signal. Adding 3 makes 5, which
		// reaches the limit, and the next tick gives full strength 15.
		Platform.addItems( tc.getCellArray(), new ItemStack( dirt, 3 ) );
		tick( 1 );
		assertEquals( 15, b.func_71865_a( w, 3, 63, 0, 1 ) );
	}

	/** An encoded pattern: one input makes the output. */
	static ItemStack pattern(ItemStack in, ItemStack out)
	{
		ItemStack is = Items.itemEncodedAsemblerPattern.func_77946_l();
		// Nine slots make a 3x3 grid. Only the first holds the input.
		Util.getAssemblerPattern( is ).encodePattern( new ItemStack[] { in, null, null, null, null, null, null, null, null }, out );
		return is;
	}

	@Test
	public void interfaceStocksAndPushesIOPortMovesCellsPartitionerAndEncoderWrite() throws Exception
	{
		TileController tc = poweredGrid();
		( (TileDrive) place( ae.blkDrive, 1, 64, 0 ) ).func_70299_a( 0, cell() );
		place( ae.blkColorlessCable, 2, 64, 0 );
		// The interface sits on the cable, and the chest above it at 2, 66, 0 receives what it
		// pushes out.
		TileInterface ti = (TileInterface) place( ae.blkInterface, 2, 65, 0 );
		TileEntityChest out = chest( 2, 66, 0 );
		TileIOPort io = (TileIOPort) place( ae.blkIOPort, 3, 64, 0 );
		tick( 2 );
		Platform.addItems( tc.getCellArray(), new ItemStack( cobble, 10 ) );

		// the interface keeps its slot stocked as its export slot says
		ti.Exports.func_70299_a( 0, new ItemStack( cobble, 3 ) );
		// The 3 cobble come out of the network's 10, leaving 7.
		tick( 40 );
		assertEquals( 3, ti.func_70301_a( 0 ).field_77994_a );
		assertEquals( 7, count( tc.getCellArray(), cobble ) );

		// with a pattern in the interface, a crafting request pushes the inputs out and waits for the output
		ti.Crafting.func_70299_a( 0, pattern( new ItemStack( log ), new ItemStack( plank, 4 ) ) );
		Platform.addItems( tc.getCellArray(), new ItemStack( log, 5 ) );
		// Of the 5 logs, one is pushed into the chest. The job stays listed until 4 planks come
		// back into storage.
		tc.craftingRequest( new ItemStack( plank, 4 ), true, true );
		tick( 20 );
		assertEquals( 1, count( out, log ) );
		assertEquals( 1, tc.getJobList().size() );
		Platform.addItems( tc.getCellArray(), new ItemStack( plank, 4 ) );
		tick( 1 );
		assertEquals( 0, tc.getJobList().size() );

		// the IO port empties a cell into the network, then fills another from it
		ItemStack full = cell();
		Platform.addItems( AppEngCellRegistry.getCellHandler( full ), new ItemStack( dirt, 6 ) );
		io.func_70299_a( 0, full );
		tick( 40 );
		assertEquals( 6, count( tc.getCellArray(), dirt ) );
		// The emptied cell from slot 0 comes out at slot 6. The filled one from slot 1 comes out
		// at 7.
		assertNotNull( io.func_70301_a( 6 ) );
		// In Fill mode with Half, all 6 dirt leave the network for the cell in slot 1.
		io.setConfiguration( "OperationMode", "Fill" );
		io.setConfiguration( "FullnessMode", "Half" );
		io.func_70299_a( 1, cell() );
		tick( 40 );
		assertEquals( 0, count( tc.getCellArray(), dirt ) );
		assertEquals( 6, count( AppEngCellRegistry.getCellHandler( io.func_70301_a( 7 ) ), dirt ) );

		// the partitioner writes its types into the cell as the screen's button asks
		EntityPlayerMP mp = new EntityPlayerMP( w );
		TilePartitioner tp = (TilePartitioner) place( ae.blkPreformatter, 0, 64, 3 );
		tick( 1 );
		tp.cellinv.func_70299_a( 0, cell() );
		tp.types.func_70299_a( 0, new ItemStack( cobble ) );
		// The button packet is handled for mp, so mp opens the partitioner's screen first.
		Block.field_71973_m[w.func_72798_a( 0, 64, 3 )].func_71903_a( w, 0, 64, 3, mp, 1, 0.5f, 0.5f, 0.5f );
		new PacketGuiButtonAction( PacketGuiButtonAction.PlayerTileBtn.PartitionEditorSet, "cobble only" ).serverPacketData( null, null, mp );
		IMEInventoryHandler part = AppEngCellRegistry.getCellHandler( tp.cellinv.func_70301_a( 0 ) );
		assertTrue( part.isPreformatted() );
		assertNotNull( Platform.addItems( part, new ItemStack( dirt ) ) );
		assertNull( Platform.addItems( part, new ItemStack( cobble ) ) );
		// with the cell taken out, its types stay over a save and load
		tp.cellinv.func_70299_a( 0, null );
		NBTTagCompound saved = new NBTTagCompound();
		tp.func_70310_b( saved );
		TilePartitioner loaded = new TilePartitioner();
		loaded.func_70307_a( saved );
		assertTrue( Platform.isSameItem( new ItemStack( cobble ), loaded.types.func_70301_a( 0 ) ) );

		// the pattern encoder encodes a blank with its grid's recipe on a redstone pulse
		TilePatternEncoder pe = (TilePatternEncoder) place( ae.blkPatternEncoder, 0, 64, 5 );
		tick( 1 );
		// One log in the first recipe slot makes slot 9 show the 4 planks of the recipe set up in
		// start().
		pe.recipe.func_70299_a( 0, new ItemStack( log ) );
		assertTrue( Platform.isSameItem( new ItemStack( plank, 4 ), pe.recipe.func_70301_a( 9 ) ) );
		pe.storage.func_70299_a( 0, Materials.matBlankPattern.func_77946_l() );
		// Redstone is set beside the encoder at 1, 64, 5. The call after it gives the pulse, and
		// the encoded pattern lands in storage slot 1.
		w.setPowered( 1, 64, 5, true );
		w.func_72898_h( 1, 64, 5, 0 );
		assertEquals( 4, Util.getAssemblerPattern( pe.storage.func_70301_a( 1 ) ).getOutput().field_77994_a );
	}

	@Test
	public void anAssemblerCraftsFromStoredIngredientsAndAMissingInputWaits()
	{
		TileController tc = poweredGrid();
		( (TileDrive) place( ae.blkDrive, 1, 64, 0 ) ).func_70299_a( 0, cell() );
		TileCraftingMonitor mon = (TileCraftingMonitor) place( ae.blkCraftingMonitor, 2, 64, 0 );
		// a 4x3x3 box: walls and a vent outside, a pattern provider and an accelerator inside
		TileAssembler asm = null;
		// The box spans x 0 to 3, y 64 to 66 and z 1 to 3, 36 places in all. The assembler is at x
		// 1 and the accelerator at x 2, both at y 65, z 2. The vent is in the wall at x 3, and
		// every other place is a wall. The box touches the controller at 0, 64, 0.
		for (int x = 0; x < 4; x++)
			for (int y = 64; y < 67; y++)
				for (int z = 1; z < 4; z++)
					if ( y == 65 && z == 2 && ( x == 1 || x == 2 ) )
					{
						TileEntity te = place( x == 1 ? ae.blkAssembler : ae.blkCraftingAccelerator, x, y, z );
						asm = x == 1 ? (TileAssembler) te : asm;
					}
					else
						place( x == 3 && y == 65 && z == 2 ? ae.blkHeatVent : ae.blkAssemblerFieldWall, x, y, z );
		tick( 3 );
		assertNotNull( asm.getCluster() );
		assertSame( tc.getGrid(), asm.getGrid() );

		asm.func_70299_a( 0, pattern( new ItemStack( log ), new ItemStack( plank, 4 ) ) );
		Platform.addItems( tc.getCellArray(), new ItemStack( log, 2 ) );
		// 8 planks at 4 per log need exactly the 2 logs stored.
		tc.craftingRequest( new ItemStack( plank, 8 ), true, true );
		assertEquals( 8, ( (ItemStack) tc.getJobList().get( 0 ) ).field_77994_a );
		tick( 20 );
		assertEquals( 8, count( tc.getCellArray(), plank ) );
		assertEquals( 0, count( tc.getCellArray(), log ) );
		assertTrue( tc.getJobList().isEmpty() );

		// without a log the job waits, and the crafting monitor lists the log as missing
		EntityPlayerMP mp = new EntityPlayerMP( w );
		tc.craftingRequest( new ItemStack( plank, 4 ), true, true );
		tick( 5 );
		Block.field_71973_m[w.func_72798_a( 2, 64, 0 )].func_71903_a( w, 2, 64, 0, mp, 1, 0.5f, 0.5f, 0.5f );
		ContainerCraftingMonitor cm = (ContainerCraftingMonitor) mp.field_71070_bA;
		cm.updateClient();
		assertTrue( Platform.isSameItem( new ItemStack( plank ), cm.JobItem.func_70301_a( 0 ) ) );
		assertTrue( Platform.isSameItem( new ItemStack( log ), ( (Slot) cm.field_75151_b.get( 28 ) ).func_75211_c() ) );

		// once a log arrives, the job goes on
		Platform.addItems( tc.getCellArray(), new ItemStack( log, 1 ) );
		tick( 10 );
		// These are the 4 planks of the waiting job on top of the 8 made before.
		assertEquals( 12, count( tc.getCellArray(), plank ) );
		assertTrue( tc.getJobList().isEmpty() );
	}

	/** Right-clicks the block at x, y, z on the side. */
	boolean click(EntityPlayer who, int x, int y, int z, int side)
	{
		return Block.field_71973_m[w.func_72798_a( x, y, z )].func_71903_a( w, x, y, z, who, side, 0.5f, 0.5f, 0.5f );
	}

	@Test
	public void condenserPlaneMonitorAccessPointAndDarkCableDoTheirPart()
	{
		TileController tc = poweredGrid();
		( (TileDrive) place( ae.blkDrive, 1, 64, 0 ) ).func_70299_a( 0, cell() );
		TileTransitionPlane plane = (TileTransitionPlane) place( ae.blkTransitionPlane, 2, 64, 0 );
		TileStorageMonitor mon = (TileStorageMonitor) place( ae.blkStorageMonitor, 3, 64, 0 );
		TileWireless ap = (TileWireless) place( ae.blkWireless, 4, 64, 0 );
		tick( 2 );

		// the transition plane takes in a dropped item that touches it
		EntityItem drop = new EntityItem( w, 2.5, 65, 0.5, new ItemStack( cobble, 5 ) );
		w.func_72838_d( drop );
		Block.field_71973_m[w.func_72798_a( 2, 64, 0 )].func_71869_a( w, 2, 64, 0, drop );
		assertEquals( 5, count( tc.getCellArray(), cobble ) );
		assertFalse( w.field_72996_f.contains( drop ) );

		// the storage monitor shows the item it was clicked with and the network's count of it
		p.field_71071_by.field_70462_a[0] = new ItemStack( cobble, 1 );
		// The face passed in is the monitor's own facing, so the click lands on its front.
		MinecraftForge.EVENT_BUS.post( new PlayerInteractEvent( p, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, 3, 64, 0, mon.orientation.ordinal() ) );
		assertEquals( 5, mon.count );
		Platform.addItems( tc.getCellArray(), new ItemStack( cobble, 2 ) );
		tick( 1 );
		assertEquals( 7, mon.count );

		// the access point reaches a wireless terminal within its range, more with boosters
		p.field_70165_t = 14.5;
		p.field_70163_u = 64.5;
		p.field_70161_v = 0.5;
		assertEquals( 10, tc.inWirelessRange( p ), 0.001 );
		p.field_70165_t = 44.5;
		assertEquals( -1, tc.inWirelessRange( p ), 0.001 );
		ap.func_70299_a( 0, Materials.matWirelessBooster.func_77946_l() );
		ap.func_70301_a( 0 ).field_77994_a = 5;
		assertEquals( 40, tc.inWirelessRange( p ), 0.001 );

		// a dark cable carries the grid only while it has redstone
		place( ae.blkDarkCable, 0, 65, 0 );
		TileTerminal t = (TileTerminal) place( ae.blkTerminal, 0, 66, 0 );
		tick( 2 );
		assertNull( t.getGrid() );
		w.setPowered( 1, 65, 0, true );
		w.func_72898_h( 1, 65, 0, 0 );
		tick( 2 );
		assertSame( tc.getGrid(), t.getGrid() );
		w.setPowered( 1, 65, 0, false );
		w.func_72898_h( 1, 65, 0, 0 );
		tick( 2 );
		assertNull( t.getGrid() );

		// the condenser turns 256 items into a matter ball; an upgrade makes each count double
		TileCondenser cond = (TileCondenser) place( ae.blkCondenser, 0, 64, 6 );
		// 4 x 64 = 256 cobble make one matter ball in slot 1.
		cond.setConfiguration( "CondenserOutput", "MatterBalls" );
		for (int n = 0; n < 4; n++)
			cond.func_70299_a( 0, new ItemStack( cobble, 64 ) );
		assertTrue( Platform.isSameItem( AppEngMaterials.matMatterBall, cond.func_70301_a( 1 ) ) );
		// Sneak-clicking with a storage cell hands it over, leaving the held slot empty.
		p.field_71071_by.field_70462_a[0] = Materials.matStorageCell.func_77946_l();
		p.sneaking = true;
		click( p, 0, 64, 6, 1 );
		p.sneaking = false;
		assertNull( p.field_71071_by.field_70462_a[0] );
		// With the storage cell in, 2 x 64 = 128 cobble count double, 256, which makes one more
		// ball and leaves no matter energy over.
		cond.func_70299_a( 0, new ItemStack( cobble, 64 ) );
		cond.func_70299_a( 0, new ItemStack( cobble, 64 ) );
		assertEquals( 2, cond.func_70301_a( 1 ).field_77994_a );
		assertEquals( 0, cond.getMatterEnergy(), 0 );
	}
}
