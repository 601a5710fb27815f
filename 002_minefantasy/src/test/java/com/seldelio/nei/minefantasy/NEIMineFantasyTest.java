/*
 * Drives the NEIMineFantasy plugin end to end against the test host. start() fills MineFantasy's
 * recipe lists with items numbered 10 to 53, loads the plugin from target/classes, and reads back
 * the ore and component items the host made. The helpers s, row and number turn small numbers into
 * items whose id is 256 + n and back again. shown turns the tabs NEI opens into a map from recipe
 * name to result numbers, so each test compares one string. Every test shares the static recipe
 * lists and handler registry that start() fills once, so a test that changes them must restore
 * them.
 */
package com.seldelio.nei.minefantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import codechicken.nei.api.API;
import codechicken.nei.recipe.TemplateRecipeHandler;
import codechicken.nei.recipe.TemplateRecipeHandler.RecipeTransferRect;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import minefantasy.api.Components;
import minefantasy.api.anvil.ShapedAnvilRecipes;
import minefantasy.api.anvil.ShapelessAnvilRecipes;
import minefantasy.api.forge.BlastRecipes;
import minefantasy.api.forge.BloomRecipe;
import minefantasy.api.forge.SpecialBloomRecipe;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import static minefantasy.api.anvil.CraftingManagerAnvil.getInstance;

public class NEIMineFantasyTest {
	/** MineFantasy's own ingots and hammers, which the host makes as it loads (their numbers, id - 256) */
	static int COPPER, TIN, BRONZE, HAMMER, POWER_HAMMER;

	static int number(ItemStack stack) {
		// Inverse of s: a stack made by s(n) gives back n.
		return stack.field_77993_c - 256;
	}

	/** A stack of the test item with this number (its id is 256 + n). */
	static ItemStack s(int n) {
		// The item is made only on first use, so repeated calls with one n share a single Item.
		// The lookup on the next line relies on the constructor filling slot 256 + n.
		if (Item.field_77698_e[256 + n] == null) new Item(n);
		return new ItemStack(Item.field_77698_e[256 + n], 1, 0);
	}

	static ItemStack[] row(int... ns) {
		ItemStack[] items = new ItemStack[ns.length];
		// A 0 leaves a gap in a shaped grid, so row(40, 0, 40) gives item 40, null, item 40, which
		// are the three cells of a 3-by-1 recipe.
		for (int i = 0; i < ns.length; i++) items[i] = ns[i] == 0 ? null : s(ns[i]);
		return items;
	}

	@BeforeClass
	public static void start() throws Exception {
		// MineFantasy's recipes (5 another bronze ingot, 10-14 bloom, 20-23 special bloom, 30-34 blast,
		// 40-53 anvil), before the loader starts the plugin
		BloomRecipe.add(new BloomRecipe(s(10), null, s(11)));
		BloomRecipe.add(new BloomRecipe(s(12), s(13), s(14)));
		SpecialBloomRecipe.add(new SpecialBloomRecipe(s(20), null, s(21)));
		SpecialBloomRecipe.add(new SpecialBloomRecipe(s(20), s(22), s(23)));
		// Item 11 is also the first bloom's result, so usages(s(11)) reaches this blast recipe.
		BlastRecipes.add(new BlastRecipes(s(11), s(32)));
		BlastRecipes.add(new BlastRecipes(s(33), s(34)));
		List<Object> anvil = getInstance().getRecipeList();
		// The last two arguments pick the hammer and the tab. The tests expect 41 (0, 0) and 43
		// (1, 0) on Bronze Anvil with a hammer and a power hammer, 44/45 (tier 1) on Iron, and
		// 46/47 (tier 2) on Steel. The six-wide 48 and 49 land on Ornate whatever their tier.
		anvil.add(new ShapedAnvilRecipes(3, 1, row(40, 0, 40), s(41), 0, 0));
		// Shaped and shapeless recipes share one list, so each anvil tab must pick out only its
		// own kind.
		anvil.add(new ShapelessAnvilRecipes(s(51), Arrays.asList(s(40), s(50)), 0, 0));
		anvil.add(new ShapedAnvilRecipes(2, 2, row(40, 42, 0, 42), s(43), 1, 0));
		anvil.add(new ShapedAnvilRecipes(1, 1, row(40), s(44), 0, 1));
		anvil.add(new ShapedAnvilRecipes(1, 1, row(42), s(45), 0, 1));
		anvil.add(new ShapedAnvilRecipes(1, 1, row(40), s(46), 0, 2));
		anvil.add(new ShapedAnvilRecipes(1, 1, row(42), s(47), 0, 2));
		anvil.add(new ShapedAnvilRecipes(6, 1, row(40, 40, 0, 0, 40, 40), s(48), 0, 0));
		anvil.add(new ShapedAnvilRecipes(6, 1, row(42, 0, 0, 0, 0, 42), s(49), 0, 2));
		anvil.add(new ShapelessAnvilRecipes(s(52), Arrays.asList(s(50)), 0, 0));
		anvil.add(new ShapelessAnvilRecipes(s(53), Arrays.asList(s(40)), 0, 1));
		// Loading runs the plugin's postInit, which reads the recipe lists, so the recipes above
		// must already be in place.
		Loader.load(Collections.singletonList(new File("target/classes")));
		// This is registered after loading, so item 5 is a second ingotBronze, while BRONZE below
		// still reads entry 0, the host's own ingot.
		OreDictionary.registerOre("ingotBronze", s(5));
		COPPER = number(OreDictionary.getOres("ingotCopper").get(0));
		TIN = number(OreDictionary.getOres("ingotTin").get(0));
		BRONZE = number(OreDictionary.getOres("ingotBronze").get(0));
		HAMMER = number(Components.getItem("hammer", 0));
		POWER_HAMMER = number(Components.getItem("hammerPower", 0));
	}

	/** Each tab (recipe name) with the numbers of the results it lists, in order. */
	static String shown(List<?> tabs) {
		// A LinkedHashMap keeps tab order, so the expected strings also check the order NEI lists
		// the handlers in.
		Map<String, List<Integer>> shown = new LinkedHashMap<String, List<Integer>>();
		for (Object tab : tabs) {
			List<Integer> results = new ArrayList<Integer>();
			for (TemplateRecipeHandler.CachedRecipe r : ((TemplateRecipeHandler) tab).arecipes) results.add(r.getResult().item.field_77993_c - 256);
			shown.put(((TemplateRecipeHandler) tab).getRecipeName(), results);
		}
		return shown.toString();
	}

	static String recipes(ItemStack stack) {
		return shown(API.openRecipes("item", stack));
	}

	static String usages(ItemStack stack) {
		return shown(API.openUsages("item", stack));
	}

	/** A left (recipes) or right (usages) click on the n-th transfer rectangle of the registered handler. */
	static String click(Class<?> handler, int n, boolean left) {
		// The getClass() comparison matches the exact class only, never a subclass.
		for (Object h : API.recipeHandlers) {
			if (h.getClass() != handler) continue;
			RecipeTransferRect rect = ((TemplateRecipeHandler) h).transferRects.get(n);
			// Replays a click: the rectangle's outputId and results become the query, so the tabs
			// that answer are those whose handlers accept that id.
			return shown(left ? API.openRecipes(rect.outputId, rect.results) : API.openUsages(rect.outputId, rect.results));
		}
		throw new AssertionError(handler + " not registered");
	}

	@Test
	public void startAddsTheBronzeBloomAndRegistersEveryHandler() {
		assertTrue(Loader.isModLoaded("NEIMineFantasy"));
		assertTrue(Loader.instance().getProblems().isEmpty());
		// Index 1, because the plugin appends its bronze bloom after the 12 + 13 recipe that
		// start() added.
		BloomRecipe bronze = BloomRecipe.duelRecipeList.get(1);
		assertEquals(Arrays.asList(COPPER, TIN, BRONZE), Arrays.asList(number(bronze.input1), number(bronze.input2), number(bronze.result)));
		List<String> expected = Arrays.asList("MFBloomRecipeHandler", "MFSpecialBloomRecipeHandler", "MFAnvilShapedRecipeHandler",
				"MFIronAnvilShapedRecipeHandler", "MFSteelAnvilShapedRecipeHandler", "MFOrnateAnvilShapedRecipeHandler",
				"MFBlastFurnaceRecipeHandler", "MFAnvilShapelessRecipeHandler");
		assertEquals(expected, Loader.instance().getRegistered().get("NEIMineFantasy").get("recipe handler"));
		assertEquals(expected, Loader.instance().getRegistered().get("NEIMineFantasy").get("usage handler"));
	}

	@Test
	public void startWithoutATinIngotFailsBeforeAddingOrRegistering() {
		List<ItemStack> tin = OreDictionary.getOres("ingotTin");
		// Removing the first tin entry makes postInit fail. The finally block puts it back for the
		// other tests.
		ItemStack saved = tin.remove(0);
		int handlers = API.recipeHandlers.size() + API.usageHandlers.size(), blooms = BloomRecipe.duelRecipeList.size();
		try {
			new NEIMineFantasy().postInit(new FMLPostInitializationEvent());
			fail();
		} catch (IndexOutOfBoundsException expected) {
			// Unchanged counts show the plugin reads the tin ingot before it adds the bloom or
			// registers any handler, so a failed start leaves nothing half done.
			assertEquals(handlers, API.recipeHandlers.size() + API.usageHandlers.size());
			assertEquals(blooms, BloomRecipe.duelRecipeList.size());
		} finally {
			tin.add(saved);
		}
	}

	@Test
	public void bloomTabsAnswerEachRecipeOnce() {
		// the bronze bloom, also through another ingotBronze item; the copper tab repeats the stone bloom's
		assertEquals("{Stone Bloom=[" + BRONZE + "], Copper Bloom=[" + BRONZE + "]}", recipes(s(5)));
		// 21 comes from a special bloom, which only the copper tab lists.
		assertEquals("{Copper Bloom=[21]}", recipes(s(21)));
		assertEquals("{Stone Bloom=[" + BRONZE + "], Copper Bloom=[" + BRONZE + "]}", usages(s(COPPER)));
		// 13 is a normal bloom's second input; as with item 5, the copper tab repeats the stone
		// tab's answer.
		assertEquals("{Stone Bloom=[14], Copper Bloom=[14]}", usages(s(13)));
		assertEquals("{Copper Bloom=[21, 23]}", usages(s(20)));
		// the fuel slot shows the furnace's first fuel, planks
		TemplateRecipeHandler stone = (TemplateRecipeHandler) API.openRecipes("item", s(14)).get(0);
		assertEquals(5, stone.arecipes.get(0).getOtherStack().item.field_77993_c);
		// the arrow lists every bloom recipe of the tab; a right click on the flame too
		String all = "{Stone Bloom=[11, 14, " + BRONZE + "], Copper Bloom=[21, 23]}";
		// Rect 1 of the stone handler and rect 0 of the special handler both query every bloom.
		// Stone lists 11, 14, then the plugin's bronze, in list order.
		assertEquals(all, click(MFBloomRecipeHandler.class, 1, true));
		assertEquals(all, click(MFSpecialBloomRecipeHandler.class, 0, false));
	}

	@Test
	public void anvilTabsAnswerTheirTierAndKindInTheMixedList() {
		assertEquals("{Bronze Anvil=[43]}", recipes(s(43)));
		assertEquals("{Iron Anvil=[45]}", recipes(s(45)));
		assertEquals("{Steel Anvil=[47]}", recipes(s(47)));
		assertEquals("{Ornate Anvil=[49]}", recipes(s(49)));
		assertEquals("{Shapeless Anvil Crafting=[52]}", recipes(s(52)));
		assertEquals("{Bronze Anvil=[41, 43], Iron Anvil=[44], Steel Anvil=[46], Ornate Anvil=[48], Shapeless Anvil Crafting=[51]}", usages(s(40)));
		assertEquals("{Bronze Anvil=[43], Iron Anvil=[45], Steel Anvil=[47], Ornate Anvil=[49]}", usages(s(42)));
		assertEquals("{Shapeless Anvil Crafting=[51, 52]}", usages(s(50)));
		// The iron tab's arrow opens the bronze, iron and steel tabs but not the ornate or
		// shapeless ones.
		assertEquals("{Bronze Anvil=[41, 43], Iron Anvil=[44, 45], Steel Anvil=[46, 47]}", click(MFIronAnvilShapedRecipeHandler.class, 0, true));
		assertEquals("{Ornate Anvil=[48, 49]}", click(MFOrnateAnvilShapedRecipeHandler.class, 1, true));
		assertEquals("{Shapeless Anvil Crafting=[51, 52]}", click(MFAnvilShapelessRecipeHandler.class, 0, true));
	}

	@Test
	public void blastFurnaceTabAnswersByResultInputAndArrow() {
		assertEquals("{Blast Furnace=[32]}", recipes(s(32)));
		assertEquals("{Blast Furnace=[32]}", usages(s(11)));
		assertEquals("{Blast Furnace=[32, 34]}", click(MFBlastFurnaceRecipeHandler.class, 0, true));
	}

	@Test
	public void getMFItemFindsHammersThroughComponents() {
		ItemStack power = NEIMineFantasy.getMFItem("hammerPower", 3);
		// The stack keeps the damage value asked for, here 3.
		assertEquals(Arrays.asList(256 + POWER_HAMMER, 3), Arrays.asList(power.field_77993_c, power.func_77960_j()));
		assertNull(NEIMineFantasy.getMFItem("tongs", 0));
		// the shaped anvil page shows the hammer its recipe needs
		TemplateRecipeHandler bronze = (TemplateRecipeHandler) API.openUsages("item", s(40)).get(0);
		// arecipes 0 is recipe 41 (hammer value 0) and arecipes 1 is recipe 43 (value 1), so they
		// show the hammer and the power hammer.
		assertEquals(256 + HAMMER, bronze.arecipes.get(0).getOtherStack().item.field_77993_c);
		assertEquals(256 + POWER_HAMMER, bronze.arecipes.get(1).getOtherStack().item.field_77993_c);
	}
}
