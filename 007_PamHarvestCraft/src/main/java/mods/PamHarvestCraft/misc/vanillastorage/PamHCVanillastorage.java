/*
 * Adds one block that stores sixteen bundled materials, one per metadata value, and registers
 * two-way shapeless recipes between each block and its raw ingredient. Forge calls preInit first,
 * which reads the block ID from the suggested configuration file into a static field. load then
 * builds the block with that ID and registers it with an item class. It also fills the sixteen
 * static ItemStack fields, gives each a display name and adds the recipes. The static fields are
 * shared with any code that reads them, and stay null until load has run.
 */
package mods.PamHarvestCraft.misc.vanillastorage;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.logging.Level;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.src.ModLoader;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * The NetworkMod flags require the mod on a client that connects to a server running it, but not
 * on the server a client with it connects to.
 */
@Mod(modid = "PamHCVanillastorage", name = "Pam's HarvestCraft - Vanilla Storage Blocks", version = "1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class PamHCVanillastorage {

	/**
	 * FML fills this field before the lifecycle methods run: an instance of the client proxy class
	 * on the client, the common proxy class on a dedicated server. load calls it before anything
	 * else, so it is already set by then.
	 */
	@SidedProxy(clientSide = "mods.PamHarvestCraft.misc.vanillastorage.ClientProxyPamHCVanillastorage", serverSide = "mods.PamHarvestCraft.misc.vanillastorage.CommonProxyPamHCVanillastorage")
	public static CommonProxyPamHCVanillastorage proxy;

	/**
	 * Block ID handed to the BlockPamVanillaStorage constructor. 3999 is both this initial value
	 * and the config default, so if reading the configuration fails before the assignment, the
	 * block still gets 3999.
	 */
	public static int vanillablockstorageID = 3999;

	/**
	 * Each storage_N holds a one-item stack of the storage block with metadata N, so storage_0 is
	 * the Hay Bale and storage_15 the Spider Eye Crate, per the names set in load; all are null
	 * before load.
	 */
	public static ItemStack storage_0;
	public static ItemStack storage_1;
	public static ItemStack storage_2;
	public static ItemStack storage_3;
	public static ItemStack storage_4;
	public static ItemStack storage_5;
	public static ItemStack storage_6;
	public static ItemStack storage_7;
	public static ItemStack storage_8;
	public static ItemStack storage_9;
	public static ItemStack storage_10;
	public static ItemStack storage_11;
	public static ItemStack storage_12;
	public static ItemStack storage_13;
	public static ItemStack storage_14;
	public static ItemStack storage_15;

	/**
	 * The single block instance behind all sixteen variants; set in load and used as the item
	 * source for every stack and recipe below.
	 */
	public static Block pamvanillablockStorage;

	/**
	 * Runs before load, which is why the ID read here is ready when the block is built.
	 */
	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event) {
		// Backed by the file FML suggests for this mod, so the ID can be changed by editing that
		// file before startup.
		Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());

		try {
			cfg.load();

			// Reads "vanillablockstorageID" from the "block" category; if the key is missing, get
			// adds it with 3999, so the save below writes a file that shows the default. Example:
			// a config holding 3500 gives a block with ID 3500.
			vanillablockstorageID = cfg.get("block", "vanillablockstorageID", 3999).getInt();
		} catch (Exception e) {
			// A failed load is logged and not rethrown, so startup goes on with whatever ID the
			// field held, which is 3999 unless the get had already succeeded.
			FMLLog.log(Level.SEVERE, e, "PamHCVanillastorage has a problem loading it's configuration");
		} finally {
			// Saves even after an error, writing the configuration back together with any default
			// that get added.
			cfg.save();
		}
	}

	/**
	 * Runs after preInit, so vanillablockstorageID already holds the configured value when the
	 * block is built.
	 */
	@Mod.Init
	public void load(FMLInitializationEvent event) {
		// Dispatched to whichever proxy FML injected, so side-specific set-up stays out of this
		// class.
		proxy.registerRenderThings();

		pamvanillablockStorage = new BlockPamVanillaStorage(vanillablockstorageID);
		// Registers the block together with ItemPamVanillaStorage, so the block's item form is
		// that class rather than the default one.
		ModLoader.registerBlock(pamvanillablockStorage, ItemPamVanillaStorage.class);

		// Metadata runs 0 to 15, the full range a block can store in this game, so all sixteen
		// variants share one block ID.
		storage_0 = new ItemStack(pamvanillablockStorage, 1, 0);
		storage_1 = new ItemStack(pamvanillablockStorage, 1, 1);
		storage_2 = new ItemStack(pamvanillablockStorage, 1, 2);
		storage_3 = new ItemStack(pamvanillablockStorage, 1, 3);
		storage_4 = new ItemStack(pamvanillablockStorage, 1, 4);
		storage_5 = new ItemStack(pamvanillablockStorage, 1, 5);
		storage_6 = new ItemStack(pamvanillablockStorage, 1, 6);
		storage_7 = new ItemStack(pamvanillablockStorage, 1, 7);
		storage_8 = new ItemStack(pamvanillablockStorage, 1, 8);
		storage_9 = new ItemStack(pamvanillablockStorage, 1, 9);
		storage_10 = new ItemStack(pamvanillablockStorage, 1, 10);
		storage_11 = new ItemStack(pamvanillablockStorage, 1, 11);
		storage_12 = new ItemStack(pamvanillablockStorage, 1, 12);
		storage_13 = new ItemStack(pamvanillablockStorage, 1, 13);
		storage_14 = new ItemStack(pamvanillablockStorage, 1, 14);
		storage_15 = new ItemStack(pamvanillablockStorage, 1, 15);

		// Each name is attached to the stack of one metadata value, so a name follows its
		// storage_N field if that field's metadata changes.
		LanguageRegistry.addName(storage_0, "Hay Bale");
		LanguageRegistry.addName(storage_1, "Pumpkin Crate");
		LanguageRegistry.addName(storage_2, "Melon Crate");
		LanguageRegistry.addName(storage_3, "Red Mushroom Crate");
		LanguageRegistry.addName(storage_4, "Brown Mushroom Crate");
		LanguageRegistry.addName(storage_5, "Carrot Crate");
		LanguageRegistry.addName(storage_6, "Potato Crate");
		LanguageRegistry.addName(storage_7, "Egg Crate");
		LanguageRegistry.addName(storage_8, "Reed Bundle");
		LanguageRegistry.addName(storage_9, "Leather Crate");
		LanguageRegistry.addName(storage_10, "Raw Fish Crate");
		LanguageRegistry.addName(storage_11, "Raw Pork Crate");
		LanguageRegistry.addName(storage_12, "Raw Beef Crate");
		LanguageRegistry.addName(storage_13, "Raw Chicken Crate");
		LanguageRegistry.addName(storage_14, "Rotten Flesh Crate");
		LanguageRegistry.addName(storage_15, "Spider Eye Crate");

		//BlOCK RECIPES AND RECIPES TO REVERSE THE BLOCKS

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamvanillablockStorage, 1, 0), Item.field_77685_T, Item.field_77685_T, Item.field_77685_T, Item.field_77685_T, Item.field_77685_T, Item.field_77685_T, Item.field_77685_T, Item.field_77685_T, Item.field_77685_T));
		// With the line above, forms a pair. Nine of one ingredient, placed anywhere in the grid
		// since the recipe is shapeless, make one Hay Bale (metadata 0), and one Hay Bale gives
		// back nine, so a round trip neither gains nor loses items. Each later pair follows this
		// pattern for the next metadata value.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(Item.field_77685_T, 9), new ItemStack(pamvanillablockStorage, 1, 0)));

		// Metadata 1, named Pumpkin Crate, takes a block field rather than an item field as its
		// ingredient; the nine-to-one and one-to-nine counts match the first pair.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamvanillablockStorage, 1, 1), Block.field_72061_ba, Block.field_72061_ba, Block.field_72061_ba, Block.field_72061_ba, Block.field_72061_ba, Block.field_72061_ba, Block.field_72061_ba, Block.field_72061_ba, Block.field_72061_ba));
		// The input stack carries metadata 1, and the recipe matches on it, so only a Pumpkin
		// Crate, not another variant, breaks into this ingredient.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(Block.field_72061_ba, 9), new ItemStack(pamvanillablockStorage, 1, 1)));

		// Metadata 2 differs from the rest: eight ingredients make one Melon Crate and it breaks
		// back into eight, so the two counts still agree and no items are made or lost. Example:
		// sixteen ingredients make two crates, which return sixteen.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamvanillablockStorage, 1, 2), Item.field_77738_bf, Item.field_77738_bf, Item.field_77738_bf, Item.field_77738_bf, Item.field_77738_bf, Item.field_77738_bf, Item.field_77738_bf, Item.field_77738_bf));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(Item.field_77738_bf, 8), new ItemStack(pamvanillablockStorage, 1, 2)));

		// Metadata 3 and 4, the two mushroom crates, also take block fields as ingredients; the
		// reverse output stack is built from the same field, so the round trip returns the exact
		// ingredient used.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamvanillablockStorage, 1, 3), Block.field_72103_ag, Block.field_72103_ag, Block.field_72103_ag, Block.field_72103_ag, Block.field_72103_ag, Block.field_72103_ag, Block.field_72103_ag, Block.field_72103_ag, Block.field_72103_ag));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(Block.field_72103_ag, 9), new ItemStack(pamvanillablockStorage, 1, 3)));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamvanillablockStorage, 1, 4), Block.field_72109_af, Block.field_72109_af, Block.field_72109_af, Block.field_72109_af, Block.field_72109_af, Block.field_72109_af, Block.field_72109_af, Block.field_72109_af, Block.field_72109_af));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(Block.field_72109_af, 9), new ItemStack(pamvanillablockStorage, 1, 4)));

		// Metadata 5 through 15 all use item fields and the nine-to-one rule. In every pair the
		// same field appears as ingredient and as the reverse output, so a change to one must be
		// mirrored in the other to keep the round trip exact.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamvanillablockStorage, 1, 5), Item.field_82797_bK, Item.field_82797_bK, Item.field_82797_bK, Item.field_82797_bK, Item.field_82797_bK, Item.field_82797_bK, Item.field_82797_bK, Item.field_82797_bK, Item.field_82797_bK));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(Item.field_82797_bK, 9), new ItemStack(pamvanillablockStorage, 1, 5)));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamvanillablockStorage, 1, 6), Item.field_82794_bL, Item.field_82794_bL, Item.field_82794_bL, Item.field_82794_bL, Item.field_82794_bL, Item.field_82794_bL, Item.field_82794_bL, Item.field_82794_bL, Item.field_82794_bL));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(Item.field_82794_bL, 9), new ItemStack(pamvanillablockStorage, 1, 6)));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamvanillablockStorage, 1, 7), Item.field_77764_aP, Item.field_77764_aP, Item.field_77764_aP, Item.field_77764_aP, Item.field_77764_aP, Item.field_77764_aP, Item.field_77764_aP, Item.field_77764_aP, Item.field_77764_aP));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(Item.field_77764_aP, 9), new ItemStack(pamvanillablockStorage, 1, 7)));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamvanillablockStorage, 1, 8), Item.field_77758_aJ, Item.field_77758_aJ, Item.field_77758_aJ, Item.field_77758_aJ, Item.field_77758_aJ, Item.field_77758_aJ, Item.field_77758_aJ, Item.field_77758_aJ, Item.field_77758_aJ));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(Item.field_77758_aJ, 9), new ItemStack(pamvanillablockStorage, 1, 8)));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamvanillablockStorage, 1, 9), Item.field_77770_aF, Item.field_77770_aF, Item.field_77770_aF, Item.field_77770_aF, Item.field_77770_aF, Item.field_77770_aF, Item.field_77770_aF, Item.field_77770_aF, Item.field_77770_aF));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(Item.field_77770_aF, 9), new ItemStack(pamvanillablockStorage, 1, 9)));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamvanillablockStorage, 1, 10), Item.field_77754_aU, Item.field_77754_aU, Item.field_77754_aU, Item.field_77754_aU, Item.field_77754_aU, Item.field_77754_aU, Item.field_77754_aU, Item.field_77754_aU, Item.field_77754_aU));
		// As in every pair, the reverse recipe names its own metadata (10 here), so breaking a
		// crate yields only the ingredient of that variant.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(Item.field_77754_aU, 9), new ItemStack(pamvanillablockStorage, 1, 10)));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamvanillablockStorage, 1, 11), Item.field_77784_aq, Item.field_77784_aq, Item.field_77784_aq, Item.field_77784_aq, Item.field_77784_aq, Item.field_77784_aq, Item.field_77784_aq, Item.field_77784_aq, Item.field_77784_aq));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(Item.field_77784_aq, 9), new ItemStack(pamvanillablockStorage, 1, 11)));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamvanillablockStorage, 1, 12), Item.field_77741_bi, Item.field_77741_bi, Item.field_77741_bi, Item.field_77741_bi, Item.field_77741_bi, Item.field_77741_bi, Item.field_77741_bi, Item.field_77741_bi, Item.field_77741_bi));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(Item.field_77741_bi, 9), new ItemStack(pamvanillablockStorage, 1, 12)));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamvanillablockStorage, 1, 13), Item.field_77735_bk, Item.field_77735_bk, Item.field_77735_bk, Item.field_77735_bk, Item.field_77735_bk, Item.field_77735_bk, Item.field_77735_bk, Item.field_77735_bk, Item.field_77735_bk));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(Item.field_77735_bk, 9), new ItemStack(pamvanillablockStorage, 1, 13)));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamvanillablockStorage, 1, 14), Item.field_77737_bm, Item.field_77737_bm, Item.field_77737_bm, Item.field_77737_bm, Item.field_77737_bm, Item.field_77737_bm, Item.field_77737_bm, Item.field_77737_bm, Item.field_77737_bm));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(Item.field_77737_bm, 9), new ItemStack(pamvanillablockStorage, 1, 14)));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamvanillablockStorage, 1, 15), Item.field_77728_bu, Item.field_77728_bu, Item.field_77728_bu, Item.field_77728_bu, Item.field_77728_bu, Item.field_77728_bu, Item.field_77728_bu, Item.field_77728_bu, Item.field_77728_bu));
		// The last pair covers metadata 15; a seventeenth variant would need a second block ID,
		// since block metadata stops at 15.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(Item.field_77728_bu, 9), new ItemStack(pamvanillablockStorage, 1, 15)));

	}
}
