/*
 * Startup and gameplay tests run against the mod after start() has loaded it once, and every test
 * reads the shared static ae instance. Tests build small worlds with world() and act through
 * player(), place() and click(), which call the item-use and block-activate methods the way a
 * player's right-click would. Several tests change static configuration fields, such as the
 * version-checker address and the quartz world-generation flag. They restore them in finally
 * blocks because all tests share one loaded mod and one configuration.
 */
package appeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import appeng.api.Blocks;
import appeng.api.Items;
import appeng.api.Materials;
import appeng.api.Util;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEng;
import appeng.common.AppEngApi;
import appeng.common.AppEngConfiguration;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.ContainerNull;
import appeng.me.CellInventory;
import appeng.tech1.tile.TileGrinder;
import appeng.tech1.tile.TilePhantom;
import appeng.util.AEItemStack;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.common.registry.TickRegistry;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.common.MinecraftForge;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartupTest
{
	/**
	 * Set once by start() after loading, and read by every test. It is null until start() has run.
	 */
	static AppEng ae;

	@BeforeClass
	public static void start() throws Exception
	{
		// The config is written only when the mod is not yet loaded and no file exists. An
		// existing config therefore keeps its own values, which is why the ore-count check below
		// reads the file before choosing its expected value.
		File cfg = new File( "config/AppliedEnergistics.cfg" );
		if ( !Loader.isModLoaded( "AppliedEnergistics" ) && !cfg.exists() )
		{
			// no version check (it would ask this machine over the network) and two more ores per vein
			cfg.getParentFile().mkdirs();
			FileWriter w = new FileWriter( cfg );
			w.write( "appeng.options {\n    B:enableVersionChecker=false\n    I:ore.additionalOresPerCluster=2\n}\n" );
			w.close();
		}
		// Loading must come before getInstance(), since the instance and all registrations exist
		// only after the loader has processed target/classes.
		Loader.load( Collections.singletonList( new File( "target/classes" ) ) );
		ae = AppEng.getInstance();
	}

	static World world()
	{
		// Lays a one-block-thick floor at y = 0 covering x 0..39 and z 0..3, with every block set
		// to Block.field_71981_t's id.
		World w = new World( false );
		for (int x = 0; x < 40; x++)
			for (int z = 0; z < 4; z++)
				w.func_94575_c( x, 0, z, Block.field_71981_t.field_71990_ca );
		return w;
	}

	static EntityPlayer player(World w, ItemStack held)
	{
		EntityPlayer p = new EntityPlayer( w );
		// The held stack goes into inventory slot 0; null gives an empty slot 0.
		p.field_71071_by.func_70299_a( 0, held );
		return p;
	}

	/** The stack used on the top of the block below x, y, z, as a player places it. */
	static boolean place(World w, EntityPlayer p, ItemStack is, int x, int y, int z)
	{
		// Passes side 1 with hit point (0.5, 1, 0.5), so the item's use method sees a click on the
		// top face of the block at y - 1 and returns whether it placed anything.
		return is.func_77973_b().func_77648_a( is, p, w, x, y - 1, z, 1, 0.5f, 1, 0.5f );
	}

	static boolean click(World w, EntityPlayer p, int x, int y, int z)
	{
		// Looks up the block object by the id stored at x, y, z, so the position must hold a block
		// with an entry in Block.field_71973_m. Returns the activate method's result.
		return Block.field_71973_m[w.func_72798_a( x, y, z )].func_71903_a( w, x, y, z, p, 1, 0.5f, 0.5f, 0.5f );
	}

	@Test
	public void startReadsAndWritesTheConfigAndRegistersEverything() throws Exception
	{
		for (String p : Loader.instance().getProblems())
			assertFalse( p, p.startsWith( "AppliedEnergistics" ) );
		String cfg = new String( Files.readAllBytes( new File( "config/AppliedEnergistics.cfg" ).toPath() ) );
		// Block ids appear in the config as they are, while the item id here is written 256 lower.
		// For example, an item with field_77779_bT 5256 must appear as
		// "I:appeng.toolQuartzPick=5000".
		assertTrue( cfg.contains( "I:appeng.blockMulti=" + ae.blockMultiA.field_71990_ca ) );
		assertTrue( cfg.contains( "I:appeng.toolQuartzPick=" + (ae.itemToolCrystalPick.field_77779_bT - 256) ) );
		assertTrue( cfg.contains( "lastStarted=" ) );
		// Expects 2 only if the config file carries that line and 0 otherwise, so the test passes
		// whether start() wrote the file or found one already there.
		assertEquals( cfg.contains( "ore.additionalOresPerCluster=2" ) ? 2 : 0, AppEngConfiguration.additionalOresPerCluster );

		Map<String, List<String>> reg = Loader.instance().getRegistered().get( "AppliedEnergistics" );
		assertEquals( 4, reg.get( "block" ).size() );
		// The fourth block registration (index 3) belongs to blockWorld and is recorded as
		// "AppEngMultiBlock<id> #<id>".
		assertEquals( "AppEngMultiBlock" + ae.blockWorld.field_71990_ca + " #" + ae.blockWorld.field_71990_ca, reg.get( "block" ).get( 3 ) );
		assertEquals( 27, reg.get( "tile entity" ).size() );
		assertEquals( 7, reg.get( "smelting" ).size() );
		assertTrue( reg.get( "recipe" ).size() > 80 );
		assertTrue( reg.get( "ore name" ).containsAll( java.util.Arrays.asList( "oreCertusQuartz", "crystalCertusQuartz", "dustWheat" ) ) );
		assertTrue( reg.get( "event handler" ).containsAll( java.util.Arrays.asList( "OreDictionaryHandler", "MEGridEvents", "AEGenericTick" ) ) );
		assertTrue( reg.get( "world generator" ).contains( "AppEng" ) );
		assertEquals( 4, reg.get( "renderer" ).size() );
		assertTrue( TickRegistry.server.contains( ae.AEGenericTick_server ) && TickRegistry.server.contains( ae.GridManager ) );
		// the client loads the mods, so the client's proxy and tick handlers
		assertTrue( ae.SideProxy instanceof appeng.sided.ClientSide && TickRegistry.client.contains( ae.AEGenericTick_client ) );
		assertNotNull( NetworkRegistry.instance().getGuiHandler( ae ) );
		assertEquals( 2, ChestGenHooks.getInfo( "mineshaftCorridor" ).contents.size() );
		assertEquals( "ME Controller", LanguageRegistry.instance().getStringLocalization( Blocks.blkController.func_77977_a() + ".name" ) );
		// Harvest levels are keyed by "id:damage"; element 1 of the stored array must print as
		// "1".
		assertEquals( "1", MinecraftForge.harvestLevels.get( Blocks.blkQuartzOre.field_77993_c + ":" + Blocks.blkQuartzOre.func_77960_j() )[1].toString() );

		// the four multi-blocks and their sub-blocks, the items, materials and tools
		assertNotNull( ae.blockMultiA.getSubBlock( 15 ) );
		assertNotNull( ae.blockMultiB.getSubBlock( 15 ) );
		assertNotNull( ae.blockMultiC.getSubBlock( 7 ) );
		// blockMultiC has sub-blocks only at meta 0..7, so meta 8 gives null. The placement test
		// relies on that null to stop its loop.
		assertNull( ae.blockMultiC.getSubBlock( 8 ) );
		assertNotNull( ae.blockWorld.getSubBlock( 2 ) );
		for (ItemStack is : new ItemStack[] { Items.itemCell1k, Items.itemCell64k, Items.toolWirelessTerminal, Items.toolMassCannon, Items.toolQuartzKnife,
				Materials.matCrank, Materials.matQuartz, Blocks.blkGrinder, Blocks.blkCable_Colored[6] })
			assertNotNull( is.func_77973_b() );
		assertEquals( "tile.appeng.Grinder", Blocks.blkGrinder.func_77977_a() );
		assertEquals( "item.appeng.64k", Items.itemCell64k.func_77977_a() );
		assertEquals( "item.appeng.QuartzCrystal", Materials.matQuartz.func_77977_a() );
	}

	@Test
	public void theVersionCheckerReadsTheNewestVersionFromItsAddress() throws Exception
	{
		// The address points at a local temp file, so the checker reads "rv.12" without any
		// network access.
		File v = File.createTempFile( "version", ".txt" );
		Files.write( v.toPath(), "rv.12\n".getBytes() );
		String address = AppEngConfiguration.versionCheckerAddress;
		AppEngConfiguration.versionCheckerAddress = v.toURI().toString();
		try
		{
			// Calling run() directly keeps the check on this thread, so the version is already set
			// when the assertion runs.
			new appeng.common.VersionChecker( 0 ).run();
			assertEquals( "rv.12", ae.getCurrentVersion() );
		}
		finally
		{
			AppEngConfiguration.versionCheckerAddress = address;
			// The address and the current version are both restored, since later tests and the
			// shared instance would otherwise see "rv.12".
			ae.setCurrentVersion( AppEngConfiguration.VERSION );
			v.delete();
		}
	}

	@Test
	public void placingEachSubBlockMakesItsTileOrNone()
	{
		World w = world();
		EntityPlayer p = player( w, null );
		int x = 0;
		// Metas are counted up from 0 until getSubBlock returns null, while x keeps rising across
		// all four multi-blocks so that each sub-block gets its own column at y = 1.
		for (AppEngMultiBlock mb : new AppEngMultiBlock[] { ae.blockMultiA, ae.blockMultiB, ae.blockMultiC, ae.blockWorld })
			for (int meta = 0; mb.getSubBlock( meta ) != null; meta++, x++)
			{
				AppEngSubBlock sb = mb.getSubBlock( meta );
				assertTrue( place( w, p, sb.getItemStack(), x, 1, 0 ) );
				// The placed block's metadata must equal the sub-block's meta, showing that the
				// item stack carries the meta through placement.
				assertEquals( meta, w.func_72805_g( x, 1, 0 ) );
				TileEntity te = w.func_72796_p( x, 1, 0 );
				if ( sb.hasTileEntity() )
					assertSame( sb.createNewTileEntity( w ).getClass(), te.getClass() );
				else
					assertNull( te );
			}
		// Each placed sub-block advances x by one, so 43 is the total number of sub-blocks across
		// the four multi-blocks.
		assertEquals( 43, x );
		// placed by a player, the tile knows its owner
		assertTrue( place( w, p, Blocks.blkGrinder.func_77946_l(), 0, 2, 1 ) );
		net.minecraft.nbt.NBTTagCompound tag = new net.minecraft.nbt.NBTTagCompound();
		w.func_72796_p( 0, 2, 1 ).func_70310_b( tag );
		// The tile's saved tag must record the placing player's name under "owner".
		assertEquals( "Player", tag.func_74779_i( "owner" ) );
	}

	static int ores(World w)
	{
		// Counts positions in a 40 x 40 x 80 box whose id and metadata both match blkQuartzOre's
		// stack; the same id with another metadata does not count.
		int n = 0;
		for (int x = 0; x < 40; x++)
			for (int z = 0; z < 40; z++)
				for (int y = 0; y < 80; y++)
					if ( w.func_72798_a( x, y, z ) == Blocks.blkQuartzOre.field_77993_c && w.func_72805_g( x, y, z ) == Blocks.blkQuartzOre.func_77960_j() )
						n++;
		return n;
	}

	@Test
	public void worldGenerationPutsQuartzVeinsInStoneOnly()
	{
		World w = new World( false );
		// A fixed seed makes the generated veins repeatable, so the counts below come out the same
		// on every run.
		w.field_73012_v.setSeed( 7 );
		for (int x = 0; x < 40; x++)
			for (int z = 0; z < 40; z++)
				for (int y = 0; y < 80; y++)
					w.func_94575_c( x, y, z, y < 60 ? Block.field_71981_t.field_71990_ca : Block.field_71979_v.field_71990_ca );
		GameRegistry.generateWorld( 0, 0, w );
		int n = ores( w );
		assertTrue( n > 0 );
		for (int x = 0; x < 40; x++)
			for (int z = 0; z < 40; z++)
				for (int y = 60; y < 80; y++)
					assertEquals( Block.field_71979_v.field_71990_ca, w.func_72798_a( x, y, z ) );

		// With quartz generation off, generating chunk (1, 1) must leave the ore count at n. The
		// flag is reset in finally because it is static and shared with other tests.
		AppEngConfiguration.enableWorldGenQuartz = false;
		try
		{
			GameRegistry.generateWorld( 1, 1, w );
			assertEquals( n, ores( w ) );
		}
		finally
		{
			AppEngConfiguration.enableWorldGenQuartz = true;
		}
	}

	static ItemStack craft(ItemStack... grid)
	{
		// Stacks fill the 3 x 3 grid row by row from index 0, and any slots past the given stacks
		// stay empty. The crafting manager returns null when no recipe matches, as the assertions
		// rely on.
		InventoryCrafting inv = new InventoryCrafting( new ContainerNull(), 3, 3 );
		for (int i = 0; i < grid.length; i++)
			inv.func_70299_a( i, grid[i] );
		return CraftingManager.func_77594_a().func_82787_a( inv, null );
	}

	@Test
	public void recipesMatchTheirInputs()
	{
		ItemStack q = Materials.matQuartz, n = new ItemStack( Item.field_94583_ca ), s = new ItemStack( Item.field_77669_D );
		// the quartz tools take certus or nether quartz for "crystalQuartz"
		assertTrue( Items.toolQuartzPick.func_77969_a( craft( q, q, q, null, s, null, null, s, null ) ) );
		assertTrue( Items.toolQuartzPick.func_77969_a( craft( n, n, q, null, s, null, null, s, null ) ) );
		// Replacing the crystal row with sticks matches no recipe, showing that the pick's top row
		// needs a quartz entry.
		assertNull( craft( s, s, s, null, s, null, null, s, null ) );
		// the grinder's "dustQuartz" takes either dust; the crank
		ItemStack st = new ItemStack( Block.field_71981_t ), co = new ItemStack( Block.field_71978_w ), d = Materials.matQuartzDustNether;
		// The grinder's two dust slots hold one nether-quartz dust and one certus dust, so a mixed
		// grid must still match.
		assertTrue( Blocks.blkGrinder.func_77969_a( craft( st, Materials.matWoodenGear, st, d, st, Materials.matQuartzDust, co, d, co ) ) );
		assertTrue( Materials.matCrank.func_77969_a( craft( s, s, s, null, null, s, null, null, s ) ) );
		// cells, shaped and from housing and component
		assertTrue( Items.itemCell16k.func_77969_a( craft( Materials.matStorageCellHouseing, Materials.matStorageBlock ) ) );
		// The cell recipe takes exactly housing plus component; a third stack in the grid gives no
		// match.
		assertNull( craft( Materials.matStorageCellHouseing, Materials.matStorageBlock, s ) );
		// smelting and grinding
		assertTrue( Materials.matSilicon.func_77969_a( FurnaceRecipes.func_77602_a().getSmeltingResult( Materials.matQuartzDust ) ) );
		// Grinder recipes come back as an array whose index 1 holds the output stack and index 2
		// the number of turns. The grinder test reads index 2.
		Object[] r = AppEngApi.GrinderRecipes.getRecipeForInput( Blocks.blkQuartzOre );
		assertTrue( Materials.matQuartz.func_77969_a( (ItemStack) r[1] ) );
		assertNull( AppEngApi.GrinderRecipes.getRecipeForInput( s ) );
	}

	@Test
	public void theCrankTurnsTheGrinderUntilTheInputIsGround()
	{
		World w = world();
		EntityPlayer p = player( w, Blocks.blkGrinder.func_77946_l() );
		// The grinder goes at (5, 1, 0). The crank is then used on the grinder's top face, and the
		// tile at (5, 2, 0) must be a TilePhantom.
		assertTrue( place( w, p, p.func_71045_bC(), 5, 1, 0 ) );
		p.field_71071_by.func_70299_a( 0, Materials.matCrank.func_77946_l() );
		assertTrue( p.func_71045_bC().func_77973_b().func_77648_a( p.func_71045_bC(), p, w, 5, 1, 0, 1, 0.5f, 1, 0.5f ) );
		assertTrue( w.func_72796_p( 5, 2, 0 ) instanceof TilePhantom );

		// wheat goes in (a stick does not), three turns grind it into flour
		p.field_71071_by.func_70299_a( 0, new ItemStack( Item.field_77669_D ) );
		// A stick has no grinder recipe, so the click leaves it in the player's hand.
		click( w, p, 5, 1, 0 );
		assertNotNull( p.func_71045_bC() );
		p.field_71071_by.func_70299_a( 0, new ItemStack( Item.field_77685_T, 2 ) );
		click( w, p, 5, 1, 0 );
		// Both wheat are taken from the hand, but the assertion after grinding shows slot 0 still
		// holds one, so a grind uses one item.
		assertNull( p.func_71045_bC() );
		TileGrinder g = (TileGrinder) w.func_72796_p( 5, 1, 0 );
		int turns = (Integer) AppEngApi.GrinderRecipes.getRecipeForInput( g.func_70301_a( 0 ) )[2];
		// Clicks the phantom turns - 1 times and checks that no output exists yet; the final click
		// produces the flour. With turns = 3, two clicks leave slot 1 empty and the third fills
		// it.
		for (int t = 1; t < turns; t++)
			click( w, p, 5, 2, 0 );
		assertNull( g.func_70301_a( 1 ) );
		click( w, p, 5, 2, 0 );
		assertTrue( Materials.matFlour.func_77969_a( g.func_70301_a( 1 ) ) );
		assertEquals( 1, g.func_70301_a( 0 ).field_77994_a );
		// After the grinding turn, the phantom's Active counter reads 20.
		assertEquals( 20, ((TilePhantom) w.func_72796_p( 5, 2, 0 )).Active );

		// empty-handed, the flour comes out; broken, the phantom gives its crank back
		click( w, p, 5, 1, 0 );
		assertTrue( Materials.matFlour.func_77969_a( p.func_71045_bC() ) );
		w.func_94578_a( 5, 2, 0, true );
		// Breaking the phantom spawns the crank as the most recently added entity, which is read
		// from the end of the entity list.
		assertTrue( Materials.matCrank.func_77969_a( ((EntityItem) w.field_72996_f.get( w.field_72996_f.size() - 1 )).func_92059_d() ) );
	}

	@Test
	public void quartzToolsDigAndHurtAsTheirMaterialSays()
	{
		ItemTool pick = ae.itemToolCrystalPick, axe = ae.itemToolCrystalAxe, shovel = ae.itemToolCrystalShovel;
		assertEquals( 6.0f, pick.func_77638_a( Items.toolQuartzPick, Block.field_71981_t ), 0 );
		// A block that this pick is not effective against gives the base speed 1.0 rather than the
		// material's 6.0.
		assertEquals( 1.0f, pick.func_77638_a( Items.toolQuartzPick, Block.field_71979_v ), 0 );
		assertEquals( 6.0f, axe.func_77638_a( Items.toolQuartzAxe, Block.field_71951_J ), 0 );
		assertEquals( 6.0f, shovel.func_77638_a( Items.toolQuartzShovel, Block.field_71979_v ), 0 );
		assertEquals( 6, ((ItemSword) ae.itemToolCrystalSword).func_77649_a( null ), 0 );
		assertEquals( 250, Items.toolQuartzSword.func_77973_b().func_77612_l() );
		World w = world();
		w.func_94575_c( 3, 1, 3, Block.field_71979_v.field_71990_ca );
		ItemStack hoe = Items.toolQuartzHoe.func_77946_l();
		// Using the hoe on the block set at (3, 1, 3) changes it to Block.field_72050_aA and adds
		// one point of damage.
		assertTrue( hoe.func_77973_b().func_77648_a( hoe, player( w, hoe ), w, 3, 1, 3, 1, 0, 0, 0 ) );
		assertEquals( Block.field_72050_aA.field_71990_ca, w.func_72798_a( 3, 1, 3 ) );
		assertEquals( 1, hoe.func_77960_j() );
	}

	@Test
	public void theWrenchRotatesAndDismantles()
	{
		World w = world();
		EntityPlayer p = player( w, Blocks.blkDrive.func_77946_l() );
		place( w, p, p.func_71045_bC(), 1, 1, 1 );
		p.field_71071_by.func_70299_a( 0, Items.toolQuartzWrench.func_77946_l() );
		appeng.me.tile.TileDrive drive = (appeng.me.tile.TileDrive) w.func_72796_p( 1, 1, 1 );
		net.minecraftforge.common.ForgeDirection before = drive.orientation;
		// An ordinary wrench click is handled and changes the drive's orientation, whatever its
		// starting direction was.
		assertTrue( click( w, p, 1, 1, 1 ) );
		assertFalse( before == drive.orientation );

		p.sneaking = true;
		// Sneaking makes the wrench dismantle instead. The click returns false, yet the block
		// becomes id 0 and a drive item is the world's first entity.
		assertFalse( click( w, p, 1, 1, 1 ) );
		assertEquals( 0, w.func_72798_a( 1, 1, 1 ) );
		assertTrue( Blocks.blkDrive.func_77969_a( ((EntityItem) w.field_72996_f.get( 0 )).func_92059_d() ) );
	}

	@Test
	public void knifeAndPoweredToolsDoWhatTheirCodeSays()
	{
		// the knife stays in the grid, one use more worn
		ItemStack knife = Items.toolQuartzKnife.func_77946_l();
		// The container stack is the knife with damage 1. At damage 50 the knife gives null and so
		// leaves no container item.
		assertEquals( 1, knife.func_77973_b().getContainerItemStack( knife ).func_77960_j() );
		knife.func_77964_b( 50 );
		assertNull( knife.func_77973_b().getContainerItemStack( knife ) );

		World w = world();
		// Adds a smelting recipe for the block at (2, 1, 2), so the entropy accelerator has
		// something to turn it into.
		FurnaceRecipes.func_77602_a().addSmelting( Block.field_71978_w.field_71990_ca, 0, new ItemStack( Block.field_71981_t ), 0 );
		w.func_94575_c( 2, 1, 2, Block.field_71978_w.field_71990_ca );
		ItemStack ea = Items.toolEntropyAccelerator.func_77946_l();
		EntityPlayer p = player( w, ea );
		// Without energy the use fails. With 2000 added it converts the block, and a further use
		// on the converted block fails.
		assertFalse( ea.func_77973_b().func_77648_a( ea, p, w, 2, 1, 2, 1, 0, 0, 0 ) );
		((appeng.tools.toolChargeable) ea.func_77973_b()).addEnergy( ea, 2000 );
		assertTrue( ea.func_77973_b().func_77648_a( ea, p, w, 2, 1, 2, 1, 0, 0, 0 ) );
		assertEquals( Block.field_71981_t.field_71990_ca, w.func_72798_a( 2, 1, 2 ) );
		assertFalse( ea.func_77973_b().func_77648_a( ea, p, w, 2, 1, 2, 1, 0, 0, 0 ) );

		ItemStack vc = Items.toolVibrationCatalyst.func_77946_l();
		((appeng.tools.toolChargeable) vc.func_77973_b()).addEnergy( vc, 800 );
		// With 800 energy the catalyst removes the block, and the drop must carry
		// Block.field_71981_t's id, not the placed block's.
		assertTrue( vc.func_77973_b().func_77648_a( vc, p, w, 2, 1, 2, 1, 0, 0, 0 ) );
		assertEquals( 0, w.func_72798_a( 2, 1, 2 ) );
		assertEquals( Block.field_71981_t.field_71990_ca, ((EntityItem) w.field_72996_f.get( 0 )).func_92059_d().field_77993_c );

		// the mass cannon fires an iron nugget (mass 1) at the creature it looks at
		ItemStack mc = Items.toolMassCannon.func_77946_l();
		((appeng.tools.toolChargeable) mc.func_77973_b()).addEnergy( mc, 1000 );
		p = player( w, mc );
		p.field_71071_by.func_70299_a( 5, Materials.matIronNugget.func_77946_l() );
		// The player stands at (10.5, 1, 0.5) and the mob at (10.5, 1, 6.5), six blocks apart
		// along z.
		p.field_70165_t = 10.5;
		p.field_70163_u = 1;
		p.field_70161_v = 0.5;
		EntityLiving mob = new EntityLiving( w );
		mob.field_70165_t = 10.5;
		mob.field_70163_u = 1;
		mob.field_70161_v = 6.5;
		w.func_72838_d( mob );
		mc.func_77973_b().func_77659_a( mc, w, p );
		// The first shot consumes the nugget in slot 5 and leaves the mob at 16. The second shot
		// has no ammunition, so the mob's value stays 16.
		assertEquals( 16, mob.func_70630_aN() );
		assertNull( p.field_71071_by.func_70301_a( 5 ) );
		mc.func_77973_b().func_77659_a( mc, w, p );
		assertEquals( 16, mob.func_70630_aN() );
	}

	@Test
	public void cellItemsHoldAsTheirSizeSaysAndComeApartWhenEmpty()
	{
		ItemStack c4 = Items.itemCell4k.func_77946_l(), c64 = Items.itemCell64k.func_77946_l();
		assertTrue( Util.isBasicCell( c4 ) );
		assertFalse( Util.isBasicCell( Materials.matStorageCell ) );
		IMEInventoryHandler inv = CellInventory.getCell( c4 );
		assertEquals( 4096, inv.totalBytes() );
		assertEquals( 65536, CellInventory.getCell( c64 ).totalBytes() );
		// 4096 bytes: 8 for the type, then 8 items a byte
		assertEquals( 100, inv.addItems( AEItemStack.create( new ItemStack( Block.field_71978_w, 32704 + 100 ) ) ).getStackSize() );
		assertEquals( 32704, CellInventory.getCell( c4 ).countOfItemType( AEItemStack.create( new ItemStack( Block.field_71978_w ) ) ) );

		// sneak-use: a full cell stays, an empty one gives its housing and its component
		World w = world();
		EntityPlayer p = player( w, c4 );
		p.sneaking = true;
		// Sneak-using the filled 4k cell returns the same stack object unchanged.
		assertSame( c4, c4.func_77973_b().func_77659_a( c4, w, p ) );
		ItemStack empty = Items.itemCell16k.func_77946_l();
		// A fresh 16k cell holds nothing, so sneak-use returns the housing as the held stack and
		// puts the storage component into inventory slot 1.
		ItemStack out = empty.func_77973_b().func_77659_a( empty, w, p );
		assertTrue( Materials.matStorageCellHouseing.func_77969_a( out ) );
		assertTrue( Materials.matStorageBlock.func_77969_a( p.field_71071_by.func_70301_a( 1 ) ) );
	}
}
