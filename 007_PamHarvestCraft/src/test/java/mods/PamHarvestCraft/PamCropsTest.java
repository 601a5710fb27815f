/*
 * JUnit tests for the shared crop classes, run against the crop sub-mods after the loader has
 * started them from target/classes. start writes a beet config first and loads every mod once, and
 * PamBushesTreesTest reuses it. field lays a seeded row of farmland with one dirt block at its
 * end, and grid builds the item lists that crafting lookups match against.
 */
package mods.PamHarvestCraft;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.LanguageRegistry;
import mods.PamHarvestCraft.crops.normal.bean.PamHCBean;
import mods.PamHarvestCraft.crops.normal.radish.PamHCRadish;
import mods.PamHarvestCraft.crops.regrow.corn.PamHCCorn;
import mods.PamHarvestCraft.crops.regrow.tomato.PamHCTomato;
import mods.PamHarvestCraft.crops.regrow.zucchini.PamHCZucchini;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.entity.player.BonemealEvent;

/** The shared crop classes, through the crop sub-mods as the loader starts them. */
public class PamCropsTest {
	static final int FARMLAND = Block.field_72050_aA.field_71990_ca, DIRT = Block.field_71979_v.field_71990_ca;

	@BeforeClass
	public static void start() throws Exception {
		// The config must exist before Loader.load, since each sub-mod reads its file while it
		// starts; this one turns the beet grass seed off.
		new File("config").mkdirs();
		FileWriter cfg = new FileWriter("config/PamHCBeet.cfg");
		cfg.write("general {\n    B:seeddropfromgrass=false\n}\n");
		cfg.close();
		Loader.load(Collections.singletonList(new File("target/classes")));
	}

	/** The world at a fixed seed, farmland at y 64 under x 0..9, dirt under x 10. */
	static World field() {
		World world = new World(false);
		// Seed 3 fixes how fast the crops in these tests grow under random ticks.
		world.field_73012_v = new Random(3);
		for (int x = 0; x < 10; x++) world.func_94575_c(x, 64, 0, FARMLAND);
		world.func_94575_c(10, 64, 0, DIRT);
		return world;
	}

	static ItemStack[] grid(int n, Object thing) {
		ItemStack[] g = new ItemStack[n];
		// The n slots each hold a single item, built with the Block or the Item constructor to
		// match what is passed.
		for (int i = 0; i < n; i++) g[i] = thing instanceof Block ? new ItemStack((Block) thing) : new ItemStack((net.minecraft.item.Item) thing);
		return g;
	}

	@Test
	public void eachCropSubModReadsItsConfigAndRegisters() {
		String[] ids = { "Bean", "Beet", "Radish", "Bellpepper", "Cantaloupe", "Corn", "Cucumber", "Peas", "Tomato", "Zucchini" };
		for (String id : ids) {
			// Each sub-mod must be loaded and must have saved its config file.
			assertTrue(id, Loader.isModLoaded("PamHC" + id));
			assertTrue(id, new File("config/PamHC" + id + ".cfg").exists());
		}
		assertTrue(Loader.instance().getProblems().isEmpty());
		Map<String, List<String>> corn = Loader.instance().getRegistered().get("PamHCCorn");
		// Corn's registrations are checked by kind, so an extra or missing recipe, ore name or
		// handler shows up here.
		assertEquals(2, corn.get("block").size());
		assertEquals(8, corn.get("recipe").size());
		assertEquals(1, corn.get("smelting").size());
		assertEquals(1, corn.get("grass seed").size());
		assertEquals(1, corn.get("event handler").size());
		assertEquals(5, corn.get("ore name").size());
		assertEquals("Radish Seed Box", LanguageRegistry.instance().getName(PamHCRadish.radishseedboxItem));
		// the beet config turned its grass seed off
		assertNull(Loader.instance().getRegistered().get("PamHCBeet").get("grass seed"));
	}

	@Test
	public void seedsAndSeedFoodPlantOnFarmlandOnly() {
		World world = field();
		EntityPlayer player = new EntityPlayer(world);
		ItemStack seeds = new ItemStack(PamHCBean.beanseedItem, 3);
		// Side 0 is the bottom face and fails, and the top face of dirt at x 10 fails too and
		// leaves the space above it empty.
		assertFalse(seeds.func_77973_b().func_77648_a(seeds, player, world, 0, 64, 0, 0, 0, 0, 0));
		assertFalse(seeds.func_77973_b().func_77648_a(seeds, player, world, 10, 64, 0, 1, 0, 0, 0));
		assertEquals(0, world.func_72798_a(10, 65, 0));
		// The top face of farmland plants a bean crop at y 65, and a second try on the same spot
		// fails, so three seeds end as two.
		assertTrue(seeds.func_77973_b().func_77648_a(seeds, player, world, 0, 64, 0, 1, 0, 0, 0));
		assertEquals(PamHCBean.pambeanCrop.field_71990_ca, world.func_72798_a(0, 65, 0));
		assertFalse(seeds.func_77973_b().func_77648_a(seeds, player, world, 0, 64, 0, 1, 0, 0, 0));
		assertEquals(2, seeds.field_77994_a);

		ItemStack tomatoes = new ItemStack(PamHCTomato.tomatoItem, 2);
		// Tomato is a seed food: planting uses one of the two, and eating the other raises
		// field_75127_a from 10 to 11 and empties the stack.
		assertTrue(tomatoes.func_77973_b().func_77648_a(tomatoes, player, world, 1, 64, 0, 1, 0, 0, 0));
		assertEquals(PamHCTomato.pamtomatoCrop.field_71990_ca, world.func_72798_a(1, 65, 0));
		// the seed-food is also eaten
		player.func_71024_bL().field_75127_a = 10;
		tomatoes.func_77973_b().func_77659_a(tomatoes, world, player);
		assertEquals(11, player.func_71024_bL().field_75127_a);
		assertEquals(0, tomatoes.field_77994_a);
	}

	@Test
	public void cropsGrowOnFarmlandAndDropAtHarvest() {
		World world = field();
		int bean = PamHCBean.pambeanCrop.field_71990_ca, corn = PamHCCorn.pamcornCrop.field_71990_ca;
		world.func_94575_c(0, 65, 0, bean);
		world.func_94575_c(10, 65, 0, bean);
		// Both beans get the same 200 ticks, so any difference between them comes from the soil
		// alone.
		for (int i = 0; i < 200; i++) {
			world.randomTick(0, 65, 0);
			world.randomTick(10, 65, 0);
		}
		assertEquals(BlockPamCrop.RIPE, world.func_72805_g(0, 65, 0));
		assertEquals("no growth off farmland", 0, world.func_72805_g(10, 65, 0));

		List<ItemStack> ripe = world.harvestBlock(0, 65, 0, 0);
		// A ripe normal crop drops its crop and then a seed and is removed, while an unripe one
		// drops only a seed.
		assertEquals(2, ripe.size());
		assertEquals(PamHCBean.beanItem.field_77779_bT, ripe.get(0).field_77993_c);
		assertEquals(PamHCBean.beanseedItem.field_77779_bT, ripe.get(1).field_77993_c);
		assertEquals(0, world.func_72798_a(0, 65, 0));
		List<ItemStack> unripe = world.harvestBlock(10, 65, 0, 0);
		assertEquals(1, unripe.size());
		assertEquals(PamHCBean.beanseedItem.field_77779_bT, unripe.get(0).field_77993_c);

		// a ripe regrow crop gives its crop and stays, back at its earlier stage
		world.func_72832_d(1, 65, 0, corn, BlockPamCrop.RIPE, 2);
		List<ItemStack> picked = world.harvestBlock(1, 65, 0, 0);
		assertEquals(1, picked.size());
		assertEquals(PamHCCorn.cornItem.field_77779_bT, picked.get(0).field_77993_c);
		assertEquals(corn, world.func_72798_a(1, 65, 0));
		assertEquals(BlockPamRegrowCrop.REGROW, world.func_72805_g(1, 65, 0));
	}

	@Test
	public void bonemealHandlersFertilizeTheirOwnCropOnly() {
		World world = field();
		EntityPlayer player = new EntityPlayer(world);
		int[] crops = { PamHCBean.pambeanCrop.field_71990_ca, PamHCZucchini.pamzucchiniCrop.field_71990_ca };
		for (int i = 0; i < crops.length; i++) {
			// Each crop is placed fresh at metadata 0, and one bone meal must bring it to at least
			// metadata 2 and mark the event ALLOW.
			world.func_94575_c(i, 65, 0, crops[i]);
			BonemealEvent event = new BonemealEvent(player, world, crops[i], i, 65, 0);
			MinecraftForge.EVENT_BUS.post(event);
			assertEquals(Event.Result.ALLOW, event.getResult());
			assertTrue(world.func_72805_g(i, 65, 0) >= 2);
		}
		// Farmland belongs to no handler, so the result stays DEFAULT and the block is unchanged.
		BonemealEvent other = new BonemealEvent(player, world, FARMLAND, 5, 64, 0);
		MinecraftForge.EVENT_BUS.post(other);
		assertEquals(Event.Result.DEFAULT, other.getResult());
		assertEquals(0, world.func_72805_g(5, 64, 0));
	}

	@Test
	public void cratesPacketsAndBoxesPackAndUnpack() {
		CraftingManager crafting = CraftingManager.func_77594_a();
		// Nine corn make one crate and one crate gives nine corn back, while eight corn match no
		// recipe at all.
		ItemStack crate = crafting.findMatchingRecipe(grid(9, PamHCCorn.cornItem));
		assertEquals(PamHCCorn.pamcornStorage.field_71990_ca, crate.field_77993_c);
		assertEquals(1, crate.field_77994_a);
		ItemStack corn = crafting.findMatchingRecipe(new ItemStack(PamHCCorn.pamcornStorage));
		assertEquals(PamHCCorn.cornItem.field_77779_bT, corn.field_77993_c);
		assertEquals(9, corn.field_77994_a);
		assertNull(crafting.findMatchingRecipe(grid(8, PamHCCorn.cornItem)));

		// Radish seeds pack eight to a packet and packets pack eight to a box; a box unpacks to
		// eight, a packet gives eight seeds, and one radish crafts into a seed.
		ItemStack packet = crafting.findMatchingRecipe(grid(8, PamHCRadish.radishseedItem));
		assertEquals(PamHCRadish.radishseedpacketItem.field_77779_bT, packet.field_77993_c);
		ItemStack box = crafting.findMatchingRecipe(grid(8, PamHCRadish.radishseedpacketItem));
		assertEquals(PamHCRadish.radishseedboxItem.field_77779_bT, box.field_77993_c);
		assertEquals(8, crafting.findMatchingRecipe(grid(1, PamHCRadish.radishseedboxItem)).field_77994_a);
		ItemStack seeds = crafting.findMatchingRecipe(grid(1, PamHCRadish.radishseedpacketItem));
		assertEquals(PamHCRadish.radishseedItem.field_77779_bT, seeds.field_77993_c);
		assertEquals(8, seeds.field_77994_a);
		assertEquals(PamHCRadish.radishseedItem.field_77779_bT, crafting.findMatchingRecipe(grid(1, PamHCRadish.radishItem)).field_77993_c);
	}
}
