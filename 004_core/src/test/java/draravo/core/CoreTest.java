/*
 * Loads the core module from its built classes and checks the tab names it registers, then drives
 * ItemGrCSeeds through clicks on blocks in a bare world. start must run first: it loads the module
 * and creates the soil and crop blocks whose ids, SOIL and CROP, the seeds are built with. Each
 * test makes its own world, player and stack, so counts start fresh.
 */
package draravo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.LanguageRegistry;
import draravo.core.items.ItemGrCSeeds;
import unnamed.aab;
import unnamed.aif;
import unnamed.apa;
import unnamed.sq;
import unnamed.wm;

public class CoreTest {
	static final int SOIL = 3000, CROP = 3001;

	@BeforeClass
	public static void start() throws Exception {
		Loader.load(Collections.singletonList(new File("target/classes")));
		new apa(SOIL, aif.d);
		new apa(CROP, aif.d);
	}

	@Test
	public void startLoadsCoreAndRegistersTabNames() {
		assertTrue(Loader.isModLoaded("draravo_core"));
		assertTrue(Loader.instance().getProblems().isEmpty());
		assertEquals("DraraVo Seeds", LanguageRegistry.instance().getStringLocalization("itemGroup.tabGrCSeeds", "en_US"));
		assertEquals("DraraVo Crafts", LanguageRegistry.instance().getStringLocalization("itemGroup.tabGrCCrafts", "en_US"));
		// Four entries under name, as many as the shared tabs CreativeTabGrCCore makes.
		assertEquals(4, Loader.instance().getRegistered().get("draravo_core").get("name").size());
	}

	@Test
	public void seedsPlantOnTheSoilFaceAndRefuseElsewhere() {
		// Three seeds, so each refusal can be shown to leave the count at 3 and the one planting
		// to drop it to 2.
		ItemGrCSeeds seeds = new ItemGrCSeeds(900, CROP, SOIL, 0, 1);
		aab world = new aab(false);
		sq player = new sq(world);
		wm stack = new wm(seeds, 3);
		world.f(4, 60, 4, SOIL, 0, 2);

		// the bottom face of top-planted seeds: refused, nothing placed, nothing used
		assertFalse(stack.a(player, world, 4, 60, 4, 0, 0.5F, 0F, 0.5F));
		// Side 0 is the bottom face; the block below the soil, at y 59, is still 0.
		assertEquals(0, world.a(4, 59, 4));
		// not the soil block: refused
		world.f(8, 60, 8, CROP, 0, 2);
		assertFalse(stack.a(player, world, 8, 60, 8, 1, 0.5F, 1F, 0.5F));
		assertEquals(3, stack.a);

		// the top face: the crop is placed above and one seed used
		assertTrue(stack.a(player, world, 4, 60, 4, 1, 0.5F, 1F, 0.5F));
		// Planting on side 1 puts the crop one block above the soil, at y 61.
		assertEquals(CROP, world.a(4, 61, 4));
		assertEquals(2, stack.a);

		// the required block (air) is gone now: handled, but nothing placed or used
		assertTrue(stack.a(player, world, 4, 60, 4, 1, 0.5F, 1F, 0.5F));
		assertEquals(2, stack.a);
	}

	@Test
	public void sidePlantingNeedsTheMetadataAndCreativeUsesNothing() {
		ItemGrCSeeds seeds = new ItemGrCSeeds(901, CROP, SOIL, 0, 2, 3);
		aab world = new aab(false);
		sq player = new sq(world);
		player.ce.d = true;
		wm stack = new wm(seeds, 1);
		world.f(0, 60, 0, SOIL, 2, 2);
		// Side 4 is refused while the soil metadata is 2; once it is 3 the same click plants at x
		// minus 1, and the creative flag keeps the stack at 1.
		assertFalse(stack.a(player, world, 0, 60, 0, 4, 0F, 0.5F, 0.5F));
		world.f(0, 60, 0, SOIL, 3, 2);
		assertTrue(stack.a(player, world, 0, 60, 0, 4, 0F, 0.5F, 0.5F));
		assertEquals(CROP, world.a(-1, 60, 0));
		assertEquals(1, stack.a);
	}
}
