/*
 * Loads the cellar module together with the core module's classes, registers two test brews and an
 * apple bin in start, then checks registration, the press and bin chain, the brew barrel's fill,
 * brew, save, sync and emptying, the village tavern and the barrel tooltip. The static items made
 * in start are shared by every test, and most tests reach the barrel through filledBarrel, which
 * places one at (0, 64, 0) and pours a bucket in with a right click.
 */
package draravo.core.cellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.common.registry.VillagerRegistry;
import draravo.core.cellar.blocks.BlockGrCFruitPressBin;
import draravo.core.cellar.containers.ContainerGrCBrewBarrel;
import draravo.core.cellar.containers.GuiGrCBrewBarrel;
import draravo.core.cellar.containers.TileEntityGrCBrewBarrel;
import draravo.core.cellar.items.ItemGrCBucketOfBooze;
import draravo.core.cellar.village.ComponentVillageGrCBar;
import unnamed.aab;
import unnamed.aek;
import unnamed.ahg;
import unnamed.ahm;
import unnamed.apa;
import unnamed.awv;
import unnamed.bs;
import unnamed.sq;
import unnamed.wk;
import unnamed.wm;

public class CellarTest {
	static wk bushel, juice, cider, mead;
	static ItemGrCBucketOfBooze ciderBucket, meadBucket;
	static BlockGrCFruitPressBin appleBin;

	@BeforeClass
	public static void start() throws Exception {
		Loader.load(Arrays.asList(new File("target/classes"), new File("../004_core/target/classes")));
		bushel = new wk(3001);
		juice = new wk(3002);
		// another module's booze, named by its brewed stage (the damage)
		cider = new wk(3003) {
			public String getItemDisplayName(wm stack) {
				return "Cider " + stack.k();
			}
		};
		mead = new wk(3004);
		ciderBucket = new ItemGrCBucketOfBooze(3005, "Cider");
		meadBucket = new ItemGrCBucketOfBooze(3006, "Mead");
		// The last argument is the brew time a barrel of this type is set to; the tests read it
		// back as 40 and 60 through getBrewTimeMax.
		GrCCellarManager.brewing().addBrew("Cider", cider, ciderBucket, 0xFF8000, 40);
		GrCCellarManager.brewing().addBrew("Mead", mead, meadBucket, 0xFFFF00, 60);
		appleBin = new BlockGrCFruitPressBin(3010, bushel, juice, cider);
	}

	/**
	 * The stack goes in slot 0, which the tests read back with h() as the held stack.
	 */
	static sq holding(aab world, wm stack) {
		sq player = new sq(world);
		player.bK.a(0, stack);
		return player;
	}

	/** A barrel at (0, 64, 0), filled with a bucket of the given brew and stage. */
	static TileEntityGrCBrewBarrel filledBarrel(aab world, ItemGrCBucketOfBooze bucket, int stage) {
		world.setBlockWithUpdates(0, 64, 0, mod_DraraVoCoreCellar.coreBrewBarrel.cz, 0, 3);
		sq player = holding(world, new wm(bucket, 1, stage));
		// ItemGrCBucketOfBooze refuses a barrel with any amount in it, so this passes only on an
		// empty barrel; with the creative flag unset the bucket is replaced by wk.ax.
		assertTrue(world.rightClickBlock(player, 0, 64, 0, 1));
		assertEquals(wk.ax.cp, player.bK.h().c);
		return (TileEntityGrCBrewBarrel) world.r(0, 64, 0);
	}

	@Test
	public void loadingRegistersBlocksRecipesVillageAndNames() {
		assertTrue(Loader.instance().getProblems().isEmpty());
		Map<String, List<String>> reg = Loader.instance().getRegistered().get("draravo_core_cellar");
		// Block ids count down from 499 in the order the module creates them.
		assertEquals(Arrays.asList("grc.corePress #499", "grc.corePressBin #498", "grc.coreBrewBarrel #497", "grc.coreCauldron #496"), reg.get("block"));
		assertEquals(3, reg.get("renderer").size());
		assertSame(TileEntityGrCBrewBarrel.class, GameRegistry.tileEntities.get("grc.tileentitybrewbarrel"));
		assertEquals(3, reg.get("recipe").size());
		assertEquals(7, mod_DraraVoCoreCellar.entityBrewerID);
		assertEquals("/mods/core/textures/entities/brewer.png", VillagerRegistry.instance().villagerSkins.get(7));
		// The cellar tab is given an icon, so CreativeTabGrCCore.e returns that stack's id, the
		// brew barrel's.
		assertEquals(mod_DraraVoCoreCellar.coreBrewBarrel.cz, mod_DraraVoCoreCellar.tabGrCCellar.e());
		assertEquals("Fruit Press Bin", LanguageRegistry.instance().getStringLocalization("tile.core:blockPressBinSides.name"));
		assertEquals("Cauldron", LanguageRegistry.instance().getStringLocalization("tile.core:blockCauldron.name"));
	}

	@Test
	public void redstonePressStepsTheBinBelow() {
		aab world = new aab(false);
		int press = mod_DraraVoCoreCellar.corePress.cz, bin = mod_DraraVoCoreCellar.corePressBin.cz;
		world.setBlockWithUpdates(0, 64, 0, bin, 2, 3);
		world.setBlockWithUpdates(0, 65, 0, press, 0, 3);
		world.setPowerSource(1, 65, 0, true);
		// Powering the press drives it to 2 and steps the bin from 2 to 3, one step per stroke as
		// getPressRate 1 gives; unpowering returns it to 0.
		assertEquals(2, world.h(0, 65, 0));
		assertEquals(3, world.h(0, 64, 0));
		world.setPowerSource(1, 65, 0, false);
		assertEquals(0, world.h(0, 65, 0));
		// a full bin (8) is not pressed: the piston stops half way
		world.b(0, 64, 0, 8, 2);
		world.setPowerSource(1, 65, 0, true);
		assertEquals(1, world.h(0, 65, 0));
		assertEquals(8, world.h(0, 64, 0));
	}

	@Test
	public void binTakesBushelsAndGivesJuiceAndBottles() {
		aab world = new aab(false);
		world.setBlockWithUpdates(0, 64, 0, appleBin.cz, 0, 3);
		sq player = holding(world, new wm(bushel, 16));
		world.rightClickBlock(player, 0, 64, 0, 1);
		// One bushel raises the fill from 0 to 1 and leaves 15 in the hand.
		assertEquals(1, world.h(0, 64, 0));
		assertEquals(15, player.bK.h().a);
		assertEquals(wk.ax.cp, player.bK.a(1).c);

		// At level 8 an empty bucket takes juice into slot 2 and the bin turns back into the base
		// bin block.
		world.b(0, 64, 0, 8, 2);
		player.bK.a(0, new wm(wk.ax));
		world.rightClickBlock(player, 0, 64, 0, 1);
		assertNull(player.bK.h());
		assertEquals(juice.cp, player.bK.a(2).c);
		assertEquals(mod_DraraVoCoreCellar.corePressBin.cz, world.a(0, 64, 0));

		world.setBlockWithUpdates(0, 64, 0, appleBin.cz, 8, 3);
		player.bK.a(0, new wm(wk.bu, 3));
		// From level 8 each of the three bottles takes one cider: the first two clicks leave the
		// apple bin in place, the third turns it back into the base bin, and slot 3 ends with 3.
		for (int level = 9; level <= 11; level++) {
			world.rightClickBlock(player, 0, 64, 0, 1);
			assertEquals(level == 11 ? mod_DraraVoCoreCellar.corePressBin.cz : appleBin.cz, world.a(0, 64, 0));
		}
		assertEquals(3, player.bK.a(3).a);
		assertEquals(cider.cp, player.bK.a(3).c);
	}

	@Test
	public void brewBarrelFacesBrewsSavesSyncsAndOpensItsGui() {
		aab server = new aab(false);
		server.clientWorld = new aab(true);
		sq placer = new sq(server);
		placer.u = 10;
		// A yaw of 90 gives facing metadata 5, which placement also carries to the client world.
		placer.A = 90F;
		server.placeBlock(0, 64, 0, mod_DraraVoCoreCellar.coreBrewBarrel.cz, 0, placer, new wm(mod_DraraVoCoreCellar.coreBrewBarrel));
		assertEquals(5, server.h(0, 64, 0));
		assertEquals(5, server.clientWorld.h(0, 64, 0));

		sq player = holding(server, new wm(ciderBucket, 1, 0));
		server.rightClickBlock(player, 0, 64, 0, 1);
		TileEntityGrCBrewBarrel te = (TileEntityGrCBrewBarrel) server.r(0, 64, 0);
		TileEntityGrCBrewBarrel client = (TileEntityGrCBrewBarrel) server.clientWorld.r(0, 64, 0);
		assertEquals("Cider", client.getBoozeType());
		assertEquals(3, client.getAmount());
		assertEquals(40, client.getBrewTimeMax());

		// Two of wk.bs set the modifier to 1 and one of them is used.
		player.bK.a(0, new wm(wk.bs, 2));
		server.rightClickBlock(player, 0, 64, 0, 1);
		assertEquals(1, te.getModifier());
		assertEquals(1, player.bK.h().a);
		// 21 ticks leave brewTime at 20; 20 more reach the brew time of 40, and hasBrewed becomes
		// 1.
		for (int t = 0; t < 21; t++) server.tickTileEntities();
		assertEquals(20, te.getBrewTime());
		bs saved = new bs();
		te.b(saved);
		TileEntityGrCBrewBarrel loaded = new TileEntityGrCBrewBarrel();
		// Round-trips the NBT written by b through bytes; brew time and type come back.
		loaded.a(saved.viaBytes());
		assertEquals(20, loaded.getBrewTime());
		assertEquals("Cider", loaded.getBoozeType());
		for (int t = 0; t < 20; t++) server.tickTileEntities();
		assertEquals(1, te.getHasBrewed());
		// The client copy shows hasBrewed 1 only after server.j is called for the barrel.
		server.j(0, 64, 0);
		assertEquals(1, client.getHasBrewed());

		// With an empty hand the click opens the container on the server and a GuiGrCBrewBarrel
		// bound to the client's tile.
		player.bK.a(0, null);
		server.rightClickBlock(player, 0, 64, 0, 1);
		assertTrue(player.openContainer instanceof ContainerGrCBrewBarrel);
		assertSame(client, ((GuiGrCBrewBarrel) player.openScreen).te);

		// An empty bucket takes the whole brew: its damage is the brewed stage 1, and the barrel
		// resets to type None and amount 0.
		player.bK.a(0, new wm(wk.ax));
		server.rightClickBlock(player, 0, 64, 0, 1);
		assertEquals(ciderBucket.cp, player.bK.a(1).c);
		assertEquals(1, player.bK.a(1).k());
		assertEquals("None", client.getBoozeType());
		assertEquals(0, client.getAmount());
	}

	@Test
	public void barrelFindsABrewRegisteredByAnotherModule() {
		aab world = new aab(false);
		// Stage 3 fills with hasBrewed capped at 2, modifier 3 and the Mead brew time of 60;
		// emptying gives back a bucket with damage 3.
		TileEntityGrCBrewBarrel te = filledBarrel(world, meadBucket, 3);
		assertEquals(60, te.getBrewTimeMax());
		assertEquals(2, te.getHasBrewed());
		sq player = holding(world, new wm(wk.ax));
		world.rightClickBlock(player, 0, 64, 0, 1);
		assertEquals(meadBucket.cp, player.bK.a(1).c);
		assertEquals(3, player.bK.a(1).k());
	}

	@Test
	public void boozeBucketsStackToOne() {
		aab world = new aab(false);
		sq player = holding(world, null);
		// Booze buckets stack to 1, so the second one lands in slot 2 instead of joining slot 1.
		for (int i = 0; i < 2; i++) {
			filledBarrel(world, ciderBucket, 0);
			player.bK.a(0, new wm(wk.ax));
			world.rightClickBlock(player, 0, 64, 0, 1);
		}
		assertEquals(1, player.bK.a(1).a);
		assertEquals(ciderBucket.cp, player.bK.a(2).c);
	}

	@Test
	public void villageHandlerBuildsTheTavernWithItsBarrels() {
		VillagerRegistry.IVillageCreationHandler handler = VillagerRegistry.instance().villageCreationHandlers.get(0);
		Random random = new Random(1);
		ahg weight = handler.getVillagePieceWeight(random, 1);
		assertEquals(18, weight.b);
		aab world = new aab(false);
		// A 13 by 8 floor at y 63 beneath the build origin for the piece to be built on.
		for (int x = 0; x < 13; x++) for (int z = 0; z < 8; z++) world.f(x, 63, z, apa.A.cz, 0, 0);
		ComponentVillageGrCBar bar = (ComponentVillageGrCBar) handler.buildComponent(weight, new ahm(), new ArrayList(), random, 0, 64, 0, 0, 1);
		assertTrue(bar.a(world, random, new aek(-50, 0, -50, 50, 255, 50)));
		// The tavern puts four barrels at x 11, y 66, z 1 to 4, each with its barrel tile.
		for (int z = 1; z <= 4; z++) {
			assertEquals(mod_DraraVoCoreCellar.coreBrewBarrel.cz, world.a(11, 66, z));
			assertTrue(world.r(11, 66, z) instanceof TileEntityGrCBrewBarrel);
		}
		// The piece's villager list holds the brewer id 7 registered at load.
		assertEquals(Arrays.asList(7), bar.villagers);
	}

	@Test
	public void emptiedBarrelStaysStoppedAfterAReload() {
		aab world = new aab(false);
		TileEntityGrCBrewBarrel te = filledBarrel(world, ciderBucket, 0);
		world.rightClickBlock(holding(world, new wm(wk.bs)), 0, 64, 0, 1);
		for (int t = 0; t < 6; t++) world.tickTileEntities();
		world.rightClickBlock(holding(world, new wm(wk.ax)), 0, 64, 0, 1);
		// After fill, modifier, six ticks and emptying, the barrel reads brewTime 35, and an
		// update on the reloaded copy leaves it there.
		assertEquals(35, te.getBrewTime());
		bs saved = new bs();
		te.b(saved);
		TileEntityGrCBrewBarrel loaded = new TileEntityGrCBrewBarrel();
		loaded.a(saved.viaBytes());
		loaded.h();
		assertEquals(35, loaded.getBrewTime());
	}

	@Test
	public void glassBottleTakesOneBottleOfTheBrewedStage() {
		aab world = new aab(false);
		filledBarrel(world, ciderBucket, 0);
		sq player = holding(world, new wm(wk.bu, 2));
		world.rightClickBlock(player, 0, 64, 0, 1);
		// From a stage 0 barrel one of the two bottles fills into slot 1 with damage 0.
		assertEquals(1, player.bK.a(1).a);
		assertEquals(0, player.bK.a(1).k());

		TileEntityGrCBrewBarrel te = filledBarrel(world, ciderBucket, 3);
		player.bK.a(1, null);
		world.rightClickBlock(player, 0, 64, 0, 1);
		assertEquals(1, player.bK.a(1).a);
		// Refilled at stage 3, a bottle carries damage 3 and the amount falls from 3 to 2.
		assertEquals(3, player.bK.a(1).k());
		assertEquals(2, te.getAmount());
	}

	@Test
	public void tooltipNamesTheBrewedStage() {
		aab world = new aab(false);
		TileEntityGrCBrewBarrel te = filledBarrel(world, ciderBucket, 1);
		final List<Object> shown = new ArrayList<Object>();
		GuiGrCBrewBarrel gui = new GuiGrCBrewBarrel(new sq(world).bK, te) {
			protected void drawText(List list, int i, int j, awv font) {
				shown.addAll(list);
			}
		};
		// Screen size 176 by 166; the mouse point lies where the tooltip names the booze, which
		// shows Cider 1 for the stage 1 fill.
		gui.h = 176;
		gui.i = 166;
		gui.drawToolTipAtMousePos(105, 60);
		assertEquals(Arrays.asList("Cider 1"), shown);
	}
}
