/*
 * Registers the candle content in two steps. preInit reads block and item IDs from the suggested
 * config file into the static ID fields. load then builds every block and item from those IDs,
 * registers two blocks with their own item classes, names each stack and adds a recipe pair per
 * crate kind. load depends on preInit having run first, because each constructor reads the ID
 * fields; the static block, item and stack fields stay null until load runs.
 */
package mods.PamHarvestCraft.misc.candle;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.LanguageRegistry;
import java.util.logging.Level;
import mods.PamHarvestCraft.BlockPamStorage;
import mods.PamHarvestCraft.ItemPam;
import net.minecraft.block.Block;
import net.minecraft.item.EnumArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.src.ModLoader;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * Candles: the hanging candlenut, the wild candleberry bush, the candle, the candlenut and
 * candleberry crates (one block, two kinds) and hardened leather armour.
 */
@Mod(modid = "PamHCCandle", name = "Pam's HarvestCraft Candle", version = "1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class PamHCCandle
{
	/**
	 * FML fills this with the client or common proxy class for the running side, before load calls
	 * registerRenderThings on it.
	 */
	@SidedProxy(clientSide = "mods.PamHarvestCraft.misc.candle.ClientProxyPamHCCandle", serverSide = "mods.PamHarvestCraft.misc.candle.CommonProxyPamHCCandle")
	public static CommonProxyPamHCCandle proxy;

	/**
	 * These defaults also serve as the config defaults below, and any key that is never read keeps
	 * its initial value.
	 */
	public static int candleblockID = 3960, candlestorageID = 3961, candledecoID = 3962, candleberrywildID = 3963;
	public static int candlenutID = 15800, candleberryID = 15801;
	public static int hardenedleatherhelmID = 15802, hardenedleatherchestID = 15803, hardenedleatherleggingsID = 15804, hardenedleatherbootsID = 15805;

	public static Block pamCandle;
	public static Block pamcandleStorage;
	public static Block pamcandleDeco;
	public static Block pamcandleberryWild;
	public static Item candlenutItem;
	public static Item candleberryItem;
	public static Item hardenedleatherhelmItem;
	public static Item hardenedleatherchestItem;
	public static Item hardenedleatherleggingsItem;
	public static Item hardenedleatherbootsItem;
	/**
	 * Both crates are one block: candlenutStorage is metadata 0 and candleberryStorage is metadata
	 * 1, which matches the index in the recipe loop.
	 */
	public static ItemStack candlenutStorage;
	public static ItemStack candleberryStorage;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
		// An exception while loading or reading stops the remaining reads, so those IDs keep their
		// defaults; the finally block still saves, so the config file is written either way.
		try
		{
			cfg.load();
			candleblockID = cfg.get("block", "candleblockID", 3960).getInt();
			candlestorageID = cfg.get("block", "candlestorageID", 3961).getInt();
			candledecoID = cfg.get("block", "candledecoID", 3962).getInt();
			candleberrywildID = cfg.get("block", "candleberrywildID", 3963).getInt();
			candlenutID = cfg.get("item", "candlenutID", 15800).getInt();
			candleberryID = cfg.get("item", "candleberryID", 15801).getInt();
			hardenedleatherhelmID = cfg.get("item", "hardenedleatherhelmID", 15802).getInt();
			hardenedleatherchestID = cfg.get("item", "hardenedleatherchestID", 15803).getInt();
			hardenedleatherleggingsID = cfg.get("item", "hardenedleatherleggingsID", 15804).getInt();
			hardenedleatherbootsID = cfg.get("item", "hardenedleatherbootsID", 15805).getInt();
		}
		catch (Exception e)
		{
			FMLLog.log(Level.SEVERE, e, "PamHCCandle has a problem loading it's configuration", new Object[0]);
		}
		finally
		{
			cfg.save();
		}
	}

	@Mod.Init
	public void load(FMLInitializationEvent event)
	{
		proxy.registerRenderThings();
		candlenutItem = new ItemPam(candlenutID).func_77655_b("PamHarvestCraft:candlenutItem");
		candleberryItem = new ItemPam(candleberryID).func_77655_b("PamHarvestCraft:candleberryItem");
		pamCandle = new BlockPamCandle(candleblockID, "candlenut");
		// BlockPamStorage ignores its second argument, and its dropped damage equals the metadata,
		// so a broken crate gives back a crate of the same kind.
		pamcandleStorage = new BlockPamStorage(candlestorageID, 0).func_71864_b("PamHarvestCraft:candleStorage");
		pamcandleDeco = new BlockPamCandleDeco(candledecoID).func_71864_b("PamHarvestCraft:candleDeco");
		pamcandleberryWild = new BlockPamCandleberryWild(candleberrywildID, "candleberry").func_71864_b("PamHarvestCraft:candleberryWild");
		// Armour type 0 helmet, 1 chestplate, 2 leggings, 3 boots
		hardenedleatherhelmItem = new ItemPamCandleArmor(hardenedleatherhelmID, EnumArmorMaterial.CHAIN, 0).func_77655_b("PamHarvestCraft:hardenedleatherhelmItem");
		hardenedleatherchestItem = new ItemPamCandleArmor(hardenedleatherchestID, EnumArmorMaterial.CHAIN, 1).func_77655_b("PamHarvestCraft:hardenedleatherchestItem");
		hardenedleatherleggingsItem = new ItemPamCandleArmor(hardenedleatherleggingsID, EnumArmorMaterial.CHAIN, 2).func_77655_b("PamHarvestCraft:hardenedleatherleggingsItem");
		hardenedleatherbootsItem = new ItemPamCandleArmor(hardenedleatherbootsID, EnumArmorMaterial.CHAIN, 3).func_77655_b("PamHarvestCraft:hardenedleatherbootsItem");
		// Forge hook: the wild candleberry bush at metadata 0, with weight 25, joins the plants
		// that bone meal can spawn on grass.
		MinecraftForge.addGrassPlant(pamcandleberryWild, 0, 25);
		// The candle and crate blocks get their own item classes, while the candle deco block uses
		// the default item block.
		ModLoader.registerBlock(pamCandle, ItemPamCandle.class);
		ModLoader.registerBlock(pamcandleStorage, ItemPamCandleStorage.class);
		ModLoader.registerBlock(pamcandleDeco);
		candlenutStorage = new ItemStack(pamcandleStorage, 1, 0);
		candleberryStorage = new ItemStack(pamcandleStorage, 1, 1);
		// The candle block's three metadata stages, 0 to 2, each get their own name.
		LanguageRegistry.addName(new ItemStack(pamCandle, 1, 0), "Very Unripe Candlenut");
		LanguageRegistry.addName(new ItemStack(pamCandle, 1, 1), "Unripe Candlenut");
		LanguageRegistry.addName(new ItemStack(pamCandle, 1, 2), "Ripe Candlenut");
		LanguageRegistry.addName(candlenutItem, "Candlenut");
		LanguageRegistry.addName(candleberryItem, "Candleberry");
		LanguageRegistry.addName(pamcandleDeco, "Candle");
		LanguageRegistry.addName(candlenutStorage, "Candlenut Crate");
		LanguageRegistry.addName(candleberryStorage, "Candleberry Crate");
		LanguageRegistry.addName(hardenedleatherhelmItem, "Hardened Leather Helmet");
		LanguageRegistry.addName(hardenedleatherchestItem, "Hardened Leather Chestplate");
		LanguageRegistry.addName(hardenedleatherleggingsItem, "Hardened Leather Leggings");
		LanguageRegistry.addName(hardenedleatherbootsItem, "Hardened Leather Boots");
		// Nine of a kind make its crate, and a crate gives nine back.
		Item[] kinds = { candlenutItem, candleberryItem };
		// Order matters here, because index i is also the crate metadata: candlenut must stay at 0
		// and candleberry at 1 to match the crate stacks named above. For example, on the pass
		// with i = 1, nine candleberries make a metadata 1 crate, and that crate gives back nine
		// candleberries.
		for (int i = 0; i < kinds.length; i++)
		{
			Item k = kinds[i];
			// The nine items are passed as separate shapeless ingredients, so they can fill any
			// slots of the grid.
			CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(pamcandleStorage, 1, i), k, k, k, k, k, k, k, k, k));
			CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(k, 9), new ItemStack(pamcandleStorage, 1, i)));
		}
	}
}
