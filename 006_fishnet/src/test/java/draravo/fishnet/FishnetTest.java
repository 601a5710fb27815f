/*
 * Loads the fishnet module with no config file, then checks its config defaults and clamping,
 * registration and recipe, catching on random ticks, the container and GUI handler, and how a
 * named net keeps and drops its contents. Dice replaces the world's random source so catches are
 * forced and the bound each roll used can be read back; a roll of 0 wins and 1 loses. Every test
 * places its net at (0, 64, 0) through place, which passes the placing stack on.
 */
package draravo.fishnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import unnamed.aab;
import unnamed.apa;
import unnamed.bs;
import unnamed.mp;
import unnamed.rh;
import unnamed.sq;
import unnamed.wk;
import unnamed.wm;

public class FishnetTest {
	/**
	 * The config file the module reads and writes; deleting it makes loading fall back to the
	 * defaults.
	 */
	static final File CONFIG = new File("config/draravo_fishnet.cfg");

	/** A random source whose rolls are fixed; it notes the bounds it is asked for. */
	static class Dice extends Random {
		/**
		 * The value every nextInt returns; 0 until a test changes it.
		 */
		int roll;
		final List<Integer> bounds = new ArrayList<Integer>();

		public int nextInt(int bound) {
			bounds.add(bound);
			return roll;
		}
	}

	@BeforeClass
	public static void start() throws Exception {
		// With no config on disk, loading writes the defaults the first test checks.
		CONFIG.delete();
		Loader.load(Collections.singletonList(new File("target/classes")));
	}

	static TileEntityGrCFishnet place(aab world, sq player, wm stack) {
		world.placeBlock(0, 64, 0, mod_DraraVoFishnet.fishnetID, 0, player, stack);
		return (TileEntityGrCFishnet) world.r(0, 64, 0);
	}

	@Test
	public void loadingReadsConfigAndRegistersBlockTileGuiNamesAndRecipe() throws Exception {
		assertTrue(Loader.instance().getProblems().isEmpty());
		assertEquals(508, mod_DraraVoFishnet.fishnetID);
		assertEquals(10, mod_DraraVoFishnet.fishnetCatchRate);
		assertEquals(30, mod_DraraVoFishnet.fishnetCatchChance);
		// The chance entry's comment is written into the file.
		assertTrue(new String(Files.readAllBytes(CONFIG.toPath())).contains("# Default : 30    || Higher = Slower"));

		assertSame(mod_DraraVoFishnet.fishnet, apa.r[508]);
		assertTrue(mod_DraraVoFishnet.fishnet.tickRandomly);
		Map<String, List<String>> reg = Loader.instance().getRegistered().get("draravo_fishnet");
		assertEquals("[grc.fishnet #508]", reg.get("block").toString());
		assertEquals("[grc.tileentityfishnet]", reg.get("tile entity").toString());
		assertEquals(TileEntityGrCFishnet.class, GameRegistry.tileEntities.get("grc.tileentityfishnet"));
		assertEquals("[GuiHandlerGrCFishnet]", reg.get("GUI handler").toString());
		assertEquals("Fishnet", LanguageRegistry.instance().getStringLocalization("tile.fishnet:blockFishnet.name"));
		assertEquals("Fishnet", LanguageRegistry.instance().getStringLocalization("container.fishnet"));

		GameRegistry.ShapedRecipe recipe = GameRegistry.recipes.get(0);
		assertEquals(508, recipe.output.c);
		StringBuilder grid = new StringBuilder();
		for (wm w : recipe.items) grid.append(w == null ? 0 : w.c).append(' ');
		// The recipe's slots in row order, empty ones as 0: top and bottom rows one item, the
		// middle row another item on each side of an empty centre.
		assertEquals("35 35 35 5 0 5 35 35 35 ", grid.toString());
	}

	@Test
	public void configValuesBelowOneAreHeldAtOne() throws Exception {
		FileWriter out = new FileWriter(CONFIG);
		// Writes a rate of -2 and a chance of 0, which PreLoad raises to 1; the finally block
		// deletes the file and loads again so later tests see the defaults.
		out.write("general {\n    I:\"Rate of Catching A Fish\"=-2\n    I:\"Chance of Catching A Fish\"=0\n}\n");
		out.close();
		mod_DraraVoFishnet mod = mod_DraraVoFishnet.instance;
		try {
			mod.PreLoad(new FMLPreInitializationEvent("draravo_fishnet"));
			assertEquals(1, mod_DraraVoFishnet.fishnetCatchRate);
			assertEquals(1, mod_DraraVoFishnet.fishnetCatchChance);
		} finally {
			CONFIG.delete();
			mod.PreLoad(new FMLPreInitializationEvent("draravo_fishnet"));
		}
	}

	@Test
	public void randomTicksCatchFishByTheChanceRuleOnlyBesideWater() {
		aab world = new aab(false);
		Dice dice = new Dice();
		world.s = dice;
		TileEntityGrCFishnet net = place(world, new sq(world), new wm(mod_DraraVoFishnet.fishnet, 1));

		// water only on a corner: counted by nobody, nothing caught even on a winning roll
		world.f(1, 65, 1, apa.F.cz, 0, 3);
		world.randomTick(0, 64, 0);
		assertNull(net.a(0));

		// a face touches flowing water: three waters around, so 1 in 30 - 3
		world.f(1, 64, 0, apa.E.cz, 0, 3);
		world.f(0, 63, 0, apa.F.cz, 0, 3);
		world.randomTick(0, 64, 0);
		// nextInt was asked for 27; the winning roll 0 put one item of wk.aV in the slot, and the
		// next tick adds a second.
		assertEquals(Integer.valueOf(27), dice.bounds.get(0));
		assertEquals(wk.aV.cp, net.a(0).c);
		world.randomTick(0, 64, 0);
		assertEquals(2, net.a(0).a);

		// a losing roll adds nothing; a full slot takes no more
		dice.roll = 1;
		world.randomTick(0, 64, 0);
		assertEquals(2, net.a(0).a);
		dice.roll = 0;
		net.a(0).a = 64;
		world.randomTick(0, 64, 0);
		assertEquals(64, net.a(0).a);

		// another item in the only slot blocks the net
		net.a(0, new wm(apa.B, 1));
		world.randomTick(0, 64, 0);
		assertEquals(1, net.a(0).a);

		// a chance at or below the water count rolls 1 in 1
		int chance = mod_DraraVoFishnet.fishnetCatchChance;
		mod_DraraVoFishnet.fishnetCatchChance = 2;
		// The finally block puts back the configured chance so later tests see it.
		try {
			net.a(0, null);
			world.randomTick(0, 64, 0);
			assertEquals(Integer.valueOf(1), dice.bounds.get(dice.bounds.size() - 1));
			assertEquals(1, net.a(0).a);
		} finally {
			mod_DraraVoFishnet.fishnetCatchChance = chance;
		}

		// the client world never catches
		aab client = new aab(true);
		client.s = dice;
		TileEntityGrCFishnet clientNet = place(client, new sq(client), new wm(mod_DraraVoFishnet.fishnet, 1));
		client.f(1, 64, 0, apa.F.cz, 0, 3);
		client.randomTick(0, 64, 0);
		assertNull(clientNet.a(0));
	}

	@Test
	public void guiHandlerGivesContainerAndScreenAndShiftClickEmptiesTheNet() {
		aab world = new aab(false);
		sq player = new sq(world);
		// container.a passes with player.v at 64 and fails once it is 80.
		player.v = 64;
		TileEntityGrCFishnet net = place(world, player, new wm(mod_DraraVoFishnet.fishnet, 1));
		net.a(0, new wm(wk.aV, 5));

		// the client only reports the click; the server opens the container
		aab client = new aab(true);
		sq clientPlayer = new sq(client);
		// On the client the click returns true but opens nothing.
		assertTrue(mod_DraraVoFishnet.fishnet.a(client, 0, 64, 0, clientPlayer, 1, 0.5F, 1F, 0.5F));
		assertNull(clientPlayer.openContainer);
		assertTrue(mod_DraraVoFishnet.fishnet.a(world, 0, 64, 0, player, 1, 0.5F, 1F, 0.5F));
		ContainerGrCFishnet container = (ContainerGrCFishnet) player.openContainer;
		// 37 slots: the net's one slot and 36 more.
		assertEquals(37, container.c.size());
		assertTrue(container.a(player));
		player.v = 80;
		assertTrue(!container.a(player));

		// Shift-clicking slot 0 returns the 5 moved, empties the net and puts them in bK.a[8].
		assertEquals(5, container.b(player, 0).a);
		assertNull(net.a(0));
		assertEquals(5, player.bK.a[8].a);

		// the screen, on the client, shows the net at that place; elsewhere no GUI
		place(client, clientPlayer, new wm(mod_DraraVoFishnet.fishnet, 1));
		clientPlayer.openGui(mod_DraraVoFishnet.instance, 0, client, 0, 64, 0);
		assertSame(client.r(0, 64, 0), ((GuiGrCFishnet) clientPlayer.openScreen).te);
		clientPlayer.openGui(mod_DraraVoFishnet.instance, 0, client, 5, 64, 0);
		assertNull(clientPlayer.openScreen);
	}

	@Test
	public void breakingDropsContentsAndNetNbtKeepsContentsAndNameComparatorFollows() {
		aab world = new aab(false);
		wm named = new wm(mod_DraraVoFishnet.fishnet, 1);
		bs display = new bs();
		// A display Name tag on the placed stack becomes the net's name, read back by b().
		display.a("Name", "Old Net");
		bs tag = new bs();
		tag.a("display", display);
		named.d(tag);
		TileEntityGrCFishnet net = place(world, new sq(world), named);
		assertEquals("Old Net", net.b());

		BlockGrCFishnet block = (BlockGrCFishnet) mod_DraraVoFishnet.fishnet;
		// b_ gives 0 while the net is empty and 8 with 32 in its slot.
		assertEquals(0, block.b_(world, 0, 64, 0, 0));
		wm fish = new wm(wk.aV, 32);
		// The caught stack gets a copy of the same tag, so it carries the name Old Net as well.
		fish.d((bs) tag.b());
		net.a(0, fish);
		assertEquals(8, block.b_(world, 0, 64, 0, 0));

		bs saved = new bs();
		net.b(saved);
		TileEntityGrCFishnet loaded = new TileEntityGrCFishnet();
		// Reading the saved NBT back restores the name, the count and the slot stack's tag.
		loaded.a(saved);
		assertEquals("Old Net", loaded.b());
		assertEquals(32, loaded.a(0).a);
		assertTrue(loaded.a(0).t());

		// Breaking removes the tile and drops the 32 caught items, still named, and one net item
		// with id 508.
		world.destroyBlock(0, 64, 0);
		assertNull(world.r(0, 64, 0));
		int fishDropped = 0, nets = 0;
		for (mp e : world.entities) {
			wm drop = ((rh) e).d();
			if (drop.c == wk.aV.cp) {
				fishDropped += drop.a;
				assertEquals("Old Net", drop.s());
			} else if (drop.c == 508) nets++;
		}
		assertEquals(32, fishDropped);
		assertEquals(1, nets);
	}
}
