/*
 * JUnit tests that load the sub-mods once through PamCropsTest.start and then drive their blocks,
 * items, generators, bone meal handlers and recipes. Each test builds its own World, so block
 * state never carries over, while the mods' static blocks, items and recipes are shared by every
 * test. meadow gives a seeded grass floor for generators and saplings, and count tallies blocks in
 * a box around the chunk, optionally only those hanging under leaves.
 */
package mods.PamHarvestCraft;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.IWorldGenerator;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.LanguageRegistry;
import mods.PamHarvestCraft.bushes.cranberry.PamCranberryGenerator;
import mods.PamHarvestCraft.bushes.cranberry.PamHCCranberry;
import mods.PamHarvestCraft.bushes.grape.PamGrapeGenerator;
import mods.PamHarvestCraft.bushes.grape.PamHCGrape;
import mods.PamHarvestCraft.bushes.kiwi.PamHCKiwi;
import mods.PamHarvestCraft.bushes.kiwi.PamKiwiGenerator;
import mods.PamHarvestCraft.bushes.raspberry.PamHCRaspberry;
import mods.PamHarvestCraft.bushes.raspberry.PamRaspberryGenerator;
import mods.PamHarvestCraft.bushes.spiceleaf.PamHCSpiceleaf;
import mods.PamHarvestCraft.bushes.spiceleaf.PamSpiceleafGenerator;
import mods.PamHarvestCraft.crops.normal.rice.PamHCRice;
import mods.PamHarvestCraft.crops.regrow.corn.PamHCCorn;
import mods.PamHarvestCraft.misc.candle.PamHCCandle;
import mods.PamHarvestCraft.misc.vanillastorage.PamHCVanillastorage;
import mods.PamHarvestCraft.trees.dragonfruit.PamDragonfruitGenerator;
import mods.PamHarvestCraft.trees.dragonfruit.PamHCDragonfruit;
import mods.PamHarvestCraft.trees.lime.PamHCLime;
import mods.PamHarvestCraft.trees.lime.PamLimeGenerator;
import mods.PamHarvestCraft.trees.mango.PamHCMango;
import mods.PamHarvestCraft.trees.vanillabean.PamHCVanillabean;
import mods.PamHarvestCraft.trees.vanillabean.PamVanillabeanGenerator;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.world.World;
import net.minecraftforge.common.IArmorTextureProvider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.entity.player.BonemealEvent;

/** The sub-mods' own classes: water crops, wild bushes, trees, candle, mango, vanilla crates. */
public class PamBushesTreesTest {
	/**
	 * Block ids are read once from the vanilla blocks; GRASS is what meadow lays and what the wild
	 * bushes stand on.
	 */
	static final int GRASS = Block.field_71980_u.field_71990_ca, LEAVES = Block.field_71952_K.field_71990_ca, LOG = Block.field_71951_J.field_71990_ca;

	@BeforeClass
	public static void start() throws Exception {
		// This loads every sub-mod and writes the beet config, and nothing here works before it
		// runs.
		PamCropsTest.start();
	}

	/** Chunk 0, 0 of grass at y 64. */
	static World meadow() {
		World world = new World(false);
		// The generators and saplings in these tests draw on this random, so seed 7 fixes where
		// bushes and trees land.
		world.field_73012_v = new Random(7);
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++) world.func_94575_c(x, 64, z, GRASS);
		return world;
	}

	static int count(World world, int id, boolean underLeaves) {
		int n = 0;
		// The box runs five blocks past each edge of chunk 0, 0, so tree blocks that overhang the
		// chunk edge are still counted.
		for (int x = -5; x < 21; x++)
			for (int y = 60; y < 80; y++)
				for (int z = -5; z < 21; z++)
					if (world.func_72798_a(x, y, z) == id && (!underLeaves || world.func_72798_a(x, y + 1, z) == LEAVES)) n++;
		return n;
	}

	@Test
	public void riceAndCranberrySeedsPlantOnStillWaterAndGrowThere() {
		World world = new World(false);
		world.field_73012_v = new Random(2);
		EntityPlayer player = new EntityPlayer(world);
		player.field_70125_A = 90; // looking straight down
		world.func_94575_c(0, 60, 0, Block.field_71943_B.field_71990_ca);
		world.func_94575_c(4, 60, 0, Block.field_71943_B.field_71990_ca);
		world.func_94575_c(8, 60, 0, Block.field_71979_v.field_71990_ca);
		// Each row holds the item used, the x of its column and the block expected at y 61, where
		// null means nothing is planted.
		Object[][] plant = { { PamHCRice.riceseedItem, 0, PamHCRice.pamriceCrop }, { PamHCCranberry.cranberryseedItem, 4, PamHCCranberry.pamcranberryCrop },
				{ PamHCRice.riceItem, 8, null } };
		for (Object[] p : plant) {
			ItemStack seeds = new ItemStack((Item) p[0], 2);
			// The player stands over the middle of each column at y 61, aimed down, so the use
			// lands on the block at y 60 and a crop appears at y 61.
			player.field_70165_t = (Integer) p[1] + 0.5;
			player.field_70163_u = 61;
			player.field_70161_v = 0.5;
			seeds.func_77973_b().func_77659_a(seeds, world, player);
			assertEquals(p[2] == null ? 0 : ((Block) p[2]).field_71990_ca, world.func_72798_a((Integer) p[1], 61, 0));
			// one seed planted, or rice eaten where it cannot be planted
			assertEquals(1, seeds.field_77994_a);
		}
		// At seed 2, two hundred random ticks are enough for the rice on water to reach
		// BlockPamCrop.RIPE.
		for (int i = 0; i < 200; i++) world.randomTick(0, 61, 0);
		assertEquals(BlockPamCrop.RIPE, world.func_72805_g(0, 61, 0));
		List<ItemStack> rice = world.harvestBlock(0, 61, 0, 0);
		assertEquals(PamHCRice.riceItem.field_77779_bT, rice.get(0).field_77993_c);
		assertEquals(PamHCRice.riceseedItem.field_77779_bT, rice.get(1).field_77993_c);
	}

	@Test
	public void generatorsPlaceWildBushesOnGrassAndTreesWithHangingFruit() {
		Object[][] bushes = { { new PamCranberryGenerator(), PamHCCranberry.pamcranberryWild, PamHCCranberry.cranberryItem },
				{ new PamGrapeGenerator(), PamHCGrape.pamgrapeWild, PamHCGrape.grapeItem }, { new PamKiwiGenerator(), PamHCKiwi.pamkiwiWild, PamHCKiwi.kiwiItem },
				{ new PamRaspberryGenerator(), PamHCRaspberry.pamraspberryWild, PamHCRaspberry.raspberryItem },
				{ new PamSpiceleafGenerator(), PamHCSpiceleaf.pamspiceleafWild, PamHCSpiceleaf.spiceleafItem } };
		for (Object[] b : bushes) {
			// Each bush generator runs on its own fresh meadow, so only its own wild bush can be
			// found there.
			World world = meadow();
			int wild = ((Block) b[1]).field_71990_ca;
			((IWorldGenerator) b[0]).generate(world.field_73012_v, 0, 0, world, null, null);
			assertTrue(count(world, wild, false) >= 1);
			for (int x = 0; x < 16; x++)
				for (int z = 0; z < 16; z++) {
					// Wild bushes land on the grass at y 64, so only y 65 is checked, and each
					// bush must drop exactly one of its crop item at fortune 0.
					if (world.func_72798_a(x, 65, z) != wild) continue;
					List<ItemStack> drops = world.harvestBlock(x, 65, z, 0);
					assertEquals(1, drops.size());
					assertEquals(((Item) b[2]).field_77779_bT, drops.get(0).field_77993_c);
				}
			// a bush of another metadata, broken with fortune, drops nothing (not the fortune level as an item)
			world.func_72832_d(3, 70, 3, wild, 1, 2);
			assertTrue(world.harvestBlock(3, 70, 3, 3).isEmpty());
		}
		Object[][] trees = { { new PamDragonfruitGenerator(), PamHCDragonfruit.pamDragonfruit }, { new PamLimeGenerator(), PamHCLime.pamLime },
				{ new PamVanillabeanGenerator(), PamHCVanillabean.pamVanillabean } };
		for (Object[] t : trees) {
			World world = meadow();
			((IWorldGenerator) t[0]).generate(world.field_73012_v, 0, 0, world, null, null);
			// A tree passes with at least three logs and at least four fruit blocks hanging under
			// leaves.
			assertTrue(count(world, LOG, false) >= 3);
			assertTrue(count(world, ((Block) t[1]).field_71990_ca, true) >= 4);
		}
	}

	@Test
	public void saplingsGrowIntoTreesAndHangingFruitRipensAndComesBack() {
		World world = meadow();
		world.func_94575_c(3, 65, 3, PamHCLime.pamlimeSapling.field_71990_ca);
		world.func_94575_c(12, 65, 12, PamHCDragonfruit.pamdragonfruitSapling.field_71990_ca);
		// At seed 7, one hundred random ticks grow both saplings, and a log then stands where each
		// sapling was.
		for (int i = 0; i < 100; i++) {
			world.randomTick(3, 65, 3);
			world.randomTick(12, 65, 12);
		}
		assertEquals(LOG, world.func_72798_a(3, 65, 3));
		assertEquals(LOG, world.func_72798_a(12, 65, 12));
		World other = meadow();
		other.func_94575_c(8, 65, 8, PamHCVanillabean.pamvanillabeanSapling.field_71990_ca);
		// The event carries id 0, but the vanillabean handler reads the block from the world, so
		// the sapling still grows at once.
		BonemealEvent meal = new BonemealEvent(new EntityPlayer(other), other, 0, 8, 65, 8);
		MinecraftForge.EVENT_BUS.post(meal);
		assertEquals(Event.Result.ALLOW, meal.getResult());
		assertEquals(LOG, other.func_72798_a(8, 65, 8));
		// The other world holds only this tree, so exactly four vanillabean fruit hang under its
		// leaves.
		assertEquals(4, count(other, PamHCVanillabean.pamVanillabean.field_71990_ca, true));

		int lime = PamHCLime.pamLime.field_71990_ca;
		World w = new World(false);
		for (int x = 0; x < 3; x++) {
			w.func_94575_c(x, 71, 0, LEAVES);
			w.func_94575_c(x, 70, 0, lime);
		}
		// The loop ticks until metadata 2, the ripe stage, and gives up after 2000 ticks so it
		// always ends.
		for (int i = 0; i < 2000 && w.func_72805_g(0, 70, 0) < 2; i++) w.randomTick(0, 70, 0);
		assertEquals(2, w.func_72805_g(0, 70, 0));
		// Harvesting ripe fruit gives one lime and leaves the fruit block in place at metadata 0,
		// ready to ripen again.
		List<ItemStack> ripe = w.harvestBlock(0, 70, 0, 0);
		assertEquals(1, ripe.size());
		assertEquals(PamHCLime.limeItem.field_77779_bT, ripe.get(0).field_77993_c);
		assertEquals(lime, w.func_72798_a(0, 70, 0));
		assertEquals(0, w.func_72805_g(0, 70, 0));
		// unripe fruit broken with fortune drops nothing and is gone
		w.func_72921_c(1, 70, 0, 1, 2);
		assertTrue(w.harvestBlock(1, 70, 0, 1).isEmpty());
		assertEquals(0, w.func_72798_a(1, 70, 0));
		// One bone meal event on the untouched fruit at x 2 takes it from metadata 0 straight to
		// 2.
		BonemealEvent onFruit = new BonemealEvent(new EntityPlayer(w), w, lime, 2, 70, 0);
		MinecraftForge.EVENT_BUS.post(onFruit);
		assertEquals(2, w.func_72805_g(2, 70, 0));
	}

	@Test
	public void candleModLoadsWithItsBlocksAndArmour() {
		assertTrue(Loader.isModLoaded("PamHCCandle"));
		World world = new World(false);
		EntityPlayer player = new EntityPlayer(world);
		world.func_94575_c(0, 71, 0, LEAVES);
		// A candle fruit at metadata 2 under leaves drops a candlenut and goes back to metadata 0.
		world.func_72832_d(0, 70, 0, PamHCCandle.pamCandle.field_71990_ca, 2, 2);
		assertEquals(PamHCCandle.candlenutItem.field_77779_bT, world.harvestBlock(0, 70, 0, 0).get(0).field_77993_c);
		assertEquals(0, world.func_72805_g(0, 70, 0));

		world.func_94575_c(5, 64, 0, GRASS);
		world.func_94575_c(5, 65, 0, PamHCCandle.pamcandleberryWild.field_71990_ca);
		assertEquals(PamHCCandle.candleberryItem.field_77779_bT, world.harvestBlock(5, 65, 0, 0).get(0).field_77993_c);

		ItemStack candle = new ItemStack(PamHCCandle.pamcandleDeco, 2);
		// Side 1 is the top face, so the candle lands at y 65 above the block at y 64; used on the
		// empty space at y 80, it fails.
		assertTrue(candle.func_77973_b().func_77648_a(candle, player, world, 5, 64, 0, 1, 0, 0, 0));
		assertEquals(PamHCCandle.pamcandleDeco.field_71990_ca, world.func_72798_a(5, 65, 0));
		assertFalse("a candle needs something to stand on", candle.func_77973_b().func_77648_a(candle, player, world, 5, 80, 0, 1, 0, 0, 0));

		// Nine candleberries craft a crate with damage value 1, and placed on top of the candle it
		// goes to y 66 and breaks back with the same damage value.
		ItemStack crates = CraftingManager.func_77594_a().findMatchingRecipe(PamCropsTest.grid(9, PamHCCandle.candleberryItem));
		assertEquals(1, crates.func_77960_j());
		assertTrue(crates.func_77973_b().func_77648_a(crates, player, world, 5, 65, 0, 1, 0, 0, 0));
		assertEquals(1, world.harvestBlock(5, 66, 0, 0).get(0).func_77960_j());

		Item[] armour = { PamHCCandle.hardenedleatherhelmItem, PamHCCandle.hardenedleatherchestItem, PamHCCandle.hardenedleatherleggingsItem,
				PamHCCandle.hardenedleatherbootsItem };
		for (Item piece : armour) {
			// Each armour piece must report 1 from func_77639_j, and only the leggings use the
			// second texture file.
			assertEquals(1, piece.func_77639_j());
			String texture = ((IArmorTextureProvider) piece).getArmorTextureFile(new ItemStack(piece));
			assertEquals(piece == PamHCCandle.hardenedleatherleggingsItem ? "/armor/hardenedleather_2.png" : "/armor/hardenedleather_1.png", texture);
		}
	}

	@Test
	public void mangoModLoadsAndItsFruitRipensAndDropsMango() {
		assertTrue(Loader.isModLoaded("PamHCMango"));
		World world = new World(false);
		world.func_94575_c(0, 71, 0, LEAVES);
		world.func_94575_c(0, 70, 0, PamHCMango.pamMango.field_71990_ca);
		// The fruit is ticked until metadata 2, capped at 2000 ticks, and the ripe fruit must then
		// drop a mango item.
		for (int i = 0; i < 2000 && world.func_72805_g(0, 70, 0) < 2; i++) world.randomTick(0, 70, 0);
		assertEquals(PamHCMango.mangoItem.field_77779_bT, world.harvestBlock(0, 70, 0, 0).get(0).field_77993_c);
		assertEquals(9, CraftingManager.func_77594_a().findMatchingRecipe(new ItemStack(PamHCMango.pammangoStorage)).field_77994_a);
	}

	@Test
	public void vanillaCratesPackAndUnpack() {
		// The goods are listed in crate metadata order, so entry k packs into the storage crate
		// with damage value k.
		Object[] goods = { Item.field_77685_T, Block.field_72061_ba, Item.field_77738_bf, Block.field_72103_ag, Block.field_72109_af, Item.field_82797_bK,
				Item.field_82794_bL, Item.field_77764_aP, Item.field_77758_aJ, Item.field_77770_aF, Item.field_77754_aU, Item.field_77784_aq, Item.field_77741_bi,
				Item.field_77735_bk, Item.field_77737_bm, Item.field_77728_bu };
		CraftingManager crafting = CraftingManager.func_77594_a();
		int storage = PamHCVanillastorage.pamvanillablockStorage.field_71990_ca;
		for (int kind = 0; kind < 16; kind++) {
			// Kind 2 packs from eight items instead of nine and unpacks back to eight.
			int n = kind == 2 ? 8 : 9;
			ItemStack crate = crafting.findMatchingRecipe(PamCropsTest.grid(n, goods[kind]));
			assertEquals(storage, crate.field_77993_c);
			assertEquals(kind, crate.func_77960_j());
			ItemStack back = crafting.findMatchingRecipe(crate);
			assertEquals(n, back.field_77994_a);
			assertEquals(new ItemStack(goods[kind] instanceof Block ? ((Block) goods[kind]).field_71990_ca : ((Item) goods[kind]).field_77779_bT, 1, 0).field_77993_c,
					back.field_77993_c);
			// Each kind has its own name, vanillastorage_ followed by its metadata.
			assertEquals("vanillastorage_" + kind, crate.func_77973_b().func_77667_c(crate));
		}
	}

	@Test
	public void itemsCarryTheirOwnNames() {
		LanguageRegistry names = LanguageRegistry.instance();
		assertEquals("Vanilla", names.getName(PamHCVanillabean.vanillaItem));
		assertEquals("Vanilla Bean", names.getName(PamHCVanillabean.vanillabeanItem));
		assertEquals("Corn", names.getName(PamHCCorn.cornItem));
	}
}
