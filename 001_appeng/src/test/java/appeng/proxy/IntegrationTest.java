/*
 * Checks that the mod, once loaded from target/classes, hooks into other mods: its recipes show up
 * in their machine lists, a facade sits on a cable, MJ, EU and UE power reach a relay, a storage
 * bus reads four storage types, bees are compared by genome, and an interface talks to a request
 * pipe. Each test builds tiles in the world `w` and uses `place` to set a block and tick the
 * server so the new tile runs its init before it is used. The last test loads the mod a second
 * time in a separate class loader that cannot see Logistics Pipes, and reads the mod's log and
 * fields to see which integrations turned on.
 */
package appeng.proxy;

import static org.junit.Assert.*;

import appeng.api.Blocks;
import appeng.api.Materials;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEng;
import appeng.me.tile.TileInterfaceBase;
import appeng.me.tile.TilePowerRelay;
import appeng.me.tile.TileStorageBus;
import appeng.proxy.helpers.IFacadeTile;
import appeng.proxy.helpers.TileLPInterface;
import appeng.util.AEItemStack;
import appeng.util.Platform;
import betterstorage.api.ICrateStorage;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.transport.FacadeItem;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;
import factorization.api.IBarrel;
import forestry.api.genetics.GeneticsRegistry;
import gregtech.api.IQuantumChest;
import ic2.api.energy.EnergyNet;
import ic2.api.recipe.MachineRecipes;
import logisticspipes.api.IRequestPipe;
import mekanism.api.CrusherRecipes;
import thermalexpansion.api.PulverizerRecipes;
import universalelectricity.core.block.IConductor;
import universalelectricity.core.electricity.ElectricityNetwork;
import powercrystals.minefactoryreloaded.api.IDeepStorageUnit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import org.junit.BeforeClass;
import org.junit.Test;

/** The integrations with other mods, through their stand-ins. */
public class IntegrationTest
{
	/**
	 * Set once in `start` and shared by all tests; the Forestry and LP tests assert that some of
	 * its proxy fields are non-null.
	 */
	static AppEng ae;
	/**
	 * JUnit 4 makes a new test instance for each test method, so each test gets its own World.
	 */
	World w = new World( false );

	@BeforeClass
	public static void start() throws Exception
	{
		// Loads the compiled mod once, before any test; the recipe, facade and block assertions
		// depend on what this load registers.
		Loader.load( Collections.singletonList( new File( "target/classes" ) ) );
		ae = AppEng.getInstance();
	}

	/** Places the block of the stack as the world would, and runs the new tile's deferred init. */
	TileEntity place(ItemStack block, int x, int y, int z)
	{
		w.func_72832_d( x, y, z, block.field_77993_c, block.func_77960_j(), 3 );
		// The tick has to come before the lookup, so callers get a tile that has already run its
		// init; the storage bus test reads the bus's cell array right after placing it.
		TickRegistry.tick( Side.SERVER, TickType.SERVER );
		return w.func_72796_p( x, y, z );
	}

	static boolean same(ItemStack a, ItemStack b)
	{
		// Compares only item id and damage, ignoring stack size and NBT, so a 5000-count stack
		// matches a 1-count one; null matches only null.
		return b == null ? a == null : a != null && a.field_77993_c == b.field_77993_c && a.func_77960_j() == b.func_77960_j();
	}

	static boolean hasRecipe(List<ItemStack[]> recipes, ItemStack in, ItemStack out)
	{
		// Each recipe array is read as [input, output]; the method returns on the first match, and
		// an empty list gives false.
		for (ItemStack[] r : recipes)
			if ( same( r[0], in ) && same( r[1], out ) )
				return true;
		return false;
	}

	@Test
	public void machineRecipesLandInTheOtherModsLists()
	{
		ItemStack wheat = new ItemStack( Item.field_77685_T ), nether = new ItemStack( Item.field_94583_ca );
		assertTrue( hasRecipe( MachineRecipes.macerator.recipes, wheat, Materials.matFlour ) );
		assertTrue( hasRecipe( MachineRecipes.macerator.recipes, Blocks.blkQuartzOre, Materials.matQuartz ) );
		assertTrue( hasRecipe( MachineRecipes.macerator.recipes, Materials.matQuartz, Materials.matQuartzDust ) );
		assertTrue( hasRecipe( MachineRecipes.macerator.recipes, nether, Materials.matQuartzDustNether ) );
		assertTrue( hasRecipe( MachineRecipes.compressor.recipes, Materials.matQuartzDust, Materials.matQuartz ) );
		assertTrue( hasRecipe( MachineRecipes.compressor.recipes, Materials.matQuartzDustNether, nether ) );
		assertTrue( hasRecipe( CrusherRecipes.recipes, Blocks.blkQuartzOre, Materials.matQuartz ) );
		assertTrue( hasRecipe( CrusherRecipes.recipes, nether, Materials.matQuartzDustNether ) );
		// Since && binds tighter than ||, an entry counts if it is wheat at 80 energy to flour
		// with no secondary, or quartz ore at 240 energy with quartz dust as secondary (its main
		// output is not checked); expecting exactly 2 means each appears once.
		int found = 0;
		for (PulverizerRecipes r : PulverizerRecipes.recipes)
			if ( same( r.input, wheat ) && r.energy == 80 && same( r.output, Materials.matFlour ) && r.secondary == null
					|| same( r.input, Blocks.blkQuartzOre ) && r.energy == 240 && same( r.secondary, Materials.matQuartzDust ) )
				found++;
		assertEquals( 2, found );
	}

	@Test
	public void bcFacadeIsOfferedAndSitsOnACable() throws Exception
	{
		// The first registered facade must be the quartz block.
		assertTrue( same( FacadeItem.facades.get( 0 ), Blocks.blkQuartz ) );

		TileEntity cable = place( Blocks.blkColorlessCable, 0, 64, 0 );
		// Looks for a free item id by walking down from 31000; the item table is indexed at 256 +
		// id, so the loop stops at the first empty slot (31000 taken means 30999 is tried next).
		int id = 31000;
		while ( Item.field_77698_e[256 + id] != null )
			id--;
		EntityPlayer p = new EntityPlayer( w );
		p.field_71071_by.func_70299_a( p.field_71071_by.field_70461_c, new ItemStack( new FacadeItem( id ), 2 ) );
		Block b = Block.field_71973_m[Blocks.blkColorlessCable.field_77993_c];
		// Uses the cable's block with side 1, which the next line checks as the UP face.
		assertTrue( b.func_71903_a( w, 0, 64, 0, p, 1, 0.5f, 1, 0.5f ) );
		assertTrue( ((IFacadeTile) cable).getFacadeProxy().hasFacade( (IFacadeTile) cable, ForgeDirection.UP ) );
		// Only one of the two facades in the player's slot is used up.
		assertEquals( 1, p.func_71045_bC().field_77994_a );

		// Writing the tile to NBT and reading it into a new instance of the same class checks that
		// the facade is saved.
		NBTTagCompound tag = new NBTTagCompound();
		cable.func_70310_b( tag );
		TileEntity copy = cable.getClass().newInstance();
		copy.func_70307_a( tag );
		assertTrue( ((IFacadeTile) copy).getFacadeProxy().hasFacade( (IFacadeTile) copy, ForgeDirection.UP ) );

		// Entity count before the sneaking use; taking the facade off must add exactly one entity
		// to the world.
		int entities = w.field_72996_f.size();
		p.sneaking = true;
		b.func_71903_a( w, 0, 64, 0, p, 1, 0.5f, 1, 0.5f );
		assertFalse( ((IFacadeTile) cable).getFacadeProxy().hasFacade( (IFacadeTile) cable, ForgeDirection.UP ) );
		assertEquals( entities + 1, w.field_72996_f.size() );
	}

	/** A UE wire, with the network it belongs to. */
	static class Wire extends TileEntity implements IConductor
	{
		/**
		 * Each wire has its own network; the UE test drives it with `produce` and checks its
		 * `consumers`.
		 */
		final ElectricityNetwork net = new ElectricityNetwork();

		public ElectricityNetwork getNetwork()
		{
			return net;
		}
	}

	@Test
	public void mjEuAndUePowerReachAPoweredTile()
	{
		TilePowerRelay relay = (TilePowerRelay) place( Blocks.blkPowerRelay, 10, 64, 0 );
		// MJ: an engine fills the relay's provider; a tick takes it in at 5 per MJ
		((IPowerReceptor) relay).getPowerProvider().addEnergy( 100 );
		w.tickTileEntities();
		// 100 MJ at 5 per MJ gives 500.
		assertEquals( 500, relay.storedPower, 0.001 );

		// EU: a generator beside it emits into the energy net the relay joined, at 2 per EU
		TileEntity generator = new TileEntity();
		generator.field_70329_l = 11;
		generator.field_70330_m = 64;
		// x 11 is next to the relay at x 10; a return of 0 means all 100 EU were taken, which at 2
		// per EU adds 200 and gives 700.
		assertEquals( 0, EnergyNet.of( w ).emitEnergyFrom( generator, 100 ) );
		assertEquals( 700, relay.storedPower, 0.001 );

		// UE: a wire beside it offers watts; a tick draws them at 1 per 20
		Wire wire = new Wire();
		// The wire sits right above the relay.
		w.func_72837_a( 10, 65, 0, wire );
		wire.net.produce( 2000 );
		w.tickTileEntities();
		// 2000 watts at 1 per 20 adds 100, giving 800.
		assertEquals( 800, relay.storedPower, 0.001 );
		assertTrue( wire.net.consumers.contains( relay ) );

		// MJ kept in the provider is saved and read back before the tile's init
		relay.getPowerProvider().addEnergy( 60 );
		NBTTagCompound tag = new NBTTagCompound();
		relay.func_70310_b( tag );
		TilePowerRelay copy = new TilePowerRelay();
		copy.func_70307_a( tag );
		assertEquals( 60, copy.getPowerProvider().useEnergy( 0, 1000, false ), 0.001 );

		// broken: it leaves the energy net and the wire's network
		w.func_72832_d( 10, 64, 0, 0, 0, 3 );
		assertFalse( EnergyNet.of( w ).tiles.contains( relay ) );
		assertFalse( wire.net.consumers.contains( relay ) );
	}

	/** What each storage keeps: one kind of item in a large count, or (crate) a list. */
	static class Kept extends TileEntity
	{
		/**
		 * `is` is the single kept stack; `list` is read only by `Crate`, but the test puts the
		 * same stack object in both.
		 */
		ItemStack is;
		List<ItemStack> list = new ArrayList<ItemStack>();
	}

	static class QuantumChest extends Kept implements IQuantumChest
	{
		public ItemStack getStoredItem() { return is; }
		public void setStoredItem(ItemStack s) { is = s; }
		public int getMaxItemCount() { return 100000; }
	}

	static class Barrel extends Kept implements IBarrel
	{
		/**
		 * Returns a count-1 copy of the type; the count is reported apart through `getItemCount`.
		 */
		public ItemStack getItemType() { return is == null ? null : new ItemStack( is.field_77993_c, 1, is.func_77960_j() ); }
		public int getItemCount() { return is == null ? 0 : is.field_77994_a; }
		/**
		 * A count of 0 empties the barrel, whatever type is passed.
		 */
		public void setContents(ItemStack type, int count) { is = count == 0 ? null : new ItemStack( type.field_77993_c, count, type.func_77960_j() ); }
		public int getMaxItemCount() { return 100000; }
	}

	static class Dsu extends Kept implements IDeepStorageUnit
	{
		public ItemStack getStoredStack() { return is; }
		public void setStoredStack(ItemStack s) { is = s; }
		public int getCapacity() { return 100000; }
	}

	static class Crate extends Kept implements ICrateStorage
	{
		public List<ItemStack> getContents() { return list; }
		public int spaceFor(ItemStack s) { return 100000; }
		/**
		 * Adds the whole stack and returns null.
		 */
		public ItemStack insertItems(ItemStack s) { list.add( s ); return null; }
		public ItemStack extractItems(ItemStack type, int n)
		{
			// Takes n from the first stack whose id and damage match and returns a new stack of n;
			// with no match it returns null.
			for (ItemStack s : list)
				if ( same( s, type ) ) { s.field_77994_a -= n; return new ItemStack( s.field_77993_c, n, s.func_77960_j() ); }
			return null;
		}
	}

	@Test
	public void storageBusReadsTheOtherModsStorages()
	{
		int x = 20;
		// x moves 20, 22, 24, 26 so each storage and its bus get their own spot.
		for (Kept k : Arrays.asList( new QuantumChest(), new Barrel(), new Dsu(), new Crate() ))
		{
			k.is = new ItemStack( Item.field_77703_o, 5000, 0 );
			// For the crate, `list.get(0)` is this same object, so the extraction below lowers the
			// count seen through `is`.
			k.list.add( k.is );
			w.func_72837_a( x, 64, -1, k );
			// The storage is at z -1 and the bus at z 0, so the bus faces the storage.
			TileStorageBus bus = (TileStorageBus) place( Blocks.blkStorageBus, x, 64, 0 ); // faces north, at the storage
			IMEInventoryHandler inv = (IMEInventoryHandler) bus.getCellArray().get( 0 );
			assertEquals( k.getClass().getSimpleName(), 5000, inv.countOfItemType( AEItemStack.create( new ItemStack( Item.field_77703_o ) ) ) );
			assertEquals( 300, inv.extractItems( AEItemStack.create( new ItemStack( Item.field_77703_o, 300, 0 ) ) ).getStackSize() );
			// 5000 minus the 300 taken leaves 4700 in the storage itself.
			assertEquals( 4700, (k instanceof Crate ? k.list.get( 0 ) : k.is).field_77994_a );
			x += 2;
		}
	}

	@Test
	public void forestryComparesBeesByGenome()
	{
		assertNotNull( ae.ForestryProxy );
		int beeId = 31999;
		// Registers the bee item id for this test only; the finally block removes it so no other
		// test sees it.
		GeneticsRegistry.registerIndividual( beeId );
		try
		{
			ItemStack forest = bee( beeId, "Forest" ), meadows = bee( beeId, "Meadows" );
			assertTrue( Platform.hasSpecialComparison( forest ) );
			assertFalse( Platform.hasSpecialComparison( new ItemStack( Item.field_77703_o ) ) );
			// Both candidates share the target's id and damage, so only the genome can tell them
			// apart; the Meadows bee must be left out, leaving one match.
			ItemStack[] m = Platform.findMatchingItem( Arrays.asList( meadows, bee( beeId, "Forest" ) ), forest );
			assertEquals( 1, m.length );
			assertEquals( "Forest", GeneticsRegistry.getGenome( m[0] ).func_74779_i( "species" ) );
		}
		finally
		{
			GeneticsRegistry.individuals.remove( beeId );
		}
	}

	static ItemStack bee(int id, String species)
	{
		// A bee stack with NBT of the form Genome → species.
		ItemStack is = new ItemStack( id, 1, 0 );
		NBTTagCompound tag = new NBTTagCompound(), genome = new NBTTagCompound();
		genome.func_74778_a( "species", species );
		tag.func_74766_a( "Genome", genome );
		is.func_77982_d( tag );
		return is;
	}

	/** An LP request pipe whose network has some iron. */
	public static class RequestPipe extends TileEntity implements IRequestPipe
	{
		/**
		 * The pipe's network starts with one stack of 40.
		 */
		public final List<ItemStack> items = new ArrayList<ItemStack>( Arrays.asList( new ItemStack( Item.field_77703_o, 40, 0 ) ) );

		public List<ItemStack> getAvailableItems() { return items; }

		public ItemStack requestItems(ItemStack type, int count)
		{
			// Every request draws from the first stack, however many are listed.
			items.get( 0 ).field_77994_a -= count;
			return new ItemStack( type.field_77993_c, count, type.func_77960_j() );
		}
	}

	@Test
	public void lpInterfaceTileAndRequestPipe()
	{
		assertNotNull( ae.CCProxy );
		TileEntity te = place( Blocks.blkInterface, 30, 64, 0 );
		assertTrue( te instanceof TileLPInterface );
		// Right after placing, the tile has no network to draw energy from, so the request fails.
		assertFalse( ((TileLPInterface) te).useEnergy( 10 ) ); // no network to draw from

		RequestPipe pipe = new RequestPipe();
		// The pipe sits right above the interface, which then gives exactly one inventory for it.
		w.func_72837_a( 30, 65, 0, pipe );
		List invs = ((TileInterfaceBase) te).getLogisticsInv();
		assertEquals( 1, invs.size() );
		IMEInventory inv = (IMEInventory) invs.get( 0 );
		assertEquals( 40, inv.storedItemCount() );
		// 40 minus 15 leaves 25 in the pipe's stack, checked next.
		assertEquals( 15, inv.extractItems( AEItemStack.create( new ItemStack( Item.field_77703_o, 15, 0 ) ) ).getStackSize() );
		assertEquals( 25, pipe.items.get( 0 ).field_77994_a );
		// A non-null result means the 5 items come back; this inventory takes nothing in.
		assertNotNull( inv.addItems( AEItemStack.create( new ItemStack( Item.field_77703_o, 5, 0 ) ) ) ); // nothing goes in
	}

	/** Starts the part again in its own class loader without Logistics Pipes (no classes, not loaded). */
	@Test
	public void aMissingModIsDisabledAndTheOthersStillRun() throws Exception
	{
		List<URL> urls = new ArrayList<URL>();
		for (String p : System.getProperty( "java.class.path" ).split( File.pathSeparator ))
			urls.add( new File( p ).toURI().toURL() );
		// Its parent is the system loader's parent, so classpath classes are defined again by this
		// loader with their own static state, apart from what `start` loaded; any class under
		// `logisticspipes.` fails to load.
		ClassLoader withoutLP = new URLClassLoader( urls.toArray( new URL[0] ), ClassLoader.getSystemClassLoader().getParent() ) {

			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
			{
				if ( name.startsWith( "logisticspipes." ) )
					throw new ClassNotFoundException( name );
				return super.loadClass( name, resolve );
			}
		};
		final List<String> log = new ArrayList<String>();
		Handler h = new Handler() {

			@Override
			public void publish(LogRecord r)
			{
				log.add( r.getMessage() );
			}

			@Override
			public void flush()
			{
			}

			@Override
			public void close()
			{
			}
		};
		// The handler gathers the integration messages; the finally block removes it even if
		// loading throws.
		Logger.getLogger( "ForgeModLoader" ).addHandler( h );
		Object mod;
		try
		{
			// This Loader is the copy from the new class loader, so it is only reached through
			// reflection; casting it to this test's Loader would throw a ClassCastException.
			Class<?> loaderClass = withoutLP.loadClass( Loader.class.getName() );
			((Set<?>) loaderClass.getField( "HOST_MODS" ).get( null )).remove( "LogisticsPipes" );
			Object loader = loaderClass.getMethod( "load", List.class ).invoke( null, Collections.singletonList( new File( "target/classes" ) ) );
			mod = ((Map<?, ?>) loaderClass.getMethod( "getMods" ).invoke( loader )).get( "AppliedEnergistics" );
		}
		finally
		{
			Logger.getLogger( "ForgeModLoader" ).removeHandler( h );
		}
		assertTrue( log.contains( "[AppEng] LP Integration Disabled." ) );
		for (String s : new String[] { "MJ Power", "BC", "CC", "GregTech", "Factorization", "Mine Factory Reloaded", "Better Storage",
				"Universal Electricity", "IC", "Forestry" })
			assertTrue( s, log.contains( "[AppEng] " + s + " Integration Enabled." ) );
		// LPProxy stays null, while the Mekanism and TE proxies are set.
		assertNull( mod.getClass().getField( "LPProxy" ).get( mod ) );
		for (String f : new String[] { "MekanismProxy", "TEProxy" })
			assertNotNull( f, mod.getClass().getField( f ).get( mod ) );
		// the interface tile falls back to the plain one
		assertEquals( "appeng.me.tile.TileInterface", mod.getClass().getMethod( "createInterfaceTile" ).invoke( mod ).getClass().getName() );
	}
}
