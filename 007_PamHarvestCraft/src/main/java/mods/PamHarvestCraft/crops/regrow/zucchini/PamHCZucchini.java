/*
 * Sets up the zucchini crop in two steps. preInit reads block and item IDs, grass seed options and
 * the food value from the suggested config file into static fields, and registers the bonemeal
 * handler. load then builds items and blocks from those fields and adds ore names, the optional
 * grass seed drop, block registration, display names and shapeless recipes. load depends on
 * running after preInit, because every constructor reads the configured IDs. The static block and
 * item fields are shared with PamZucchiniBonemealEvent, which reads pamzucchiniCrop.
 */
package mods.PamHarvestCraft.crops.regrow.zucchini;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.logging.Level;

import mods.PamHarvestCraft.BlockPamRegrowCrop;
import mods.PamHarvestCraft.BlockPamStorage;
import mods.PamHarvestCraft.ItemPam;
import mods.PamHarvestCraft.ItemPamSeed;
import mods.PamHarvestCraft.ItemPamSeedFood;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.src.ModLoader;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapelessOreRecipe;

@Mod(modid = "PamHCZucchini", name = "Pam's HarvestCraft Zucchini", version = "1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class PamHCZucchini
{

	// Says where the client and server 'proxy' code is loaded.
	@SidedProxy(clientSide = "mods.PamHarvestCraft.crops.regrow.zucchini.ClientProxyPamHCZucchini", serverSide = "mods.PamHarvestCraft.crops.regrow.zucchini.CommonProxyPamHCZucchini")
	public static CommonProxyPamHCZucchini proxy;

	// Set up ID Vars
	public static int zucchinicropID = 3808;
	/**
	 * The initializers match the defaults given to cfg.get in preInit, so a read that throws
	 * partway leaves the remaining fields at these same values.
	 */
	public static int zucchinistorageID = 3809;
	public static int zucchiniID = 15738;
	public static int zucchiniseedID = 15739;
	public static int zucchiniseedpacketID = 15740;
	public static int zucchiniseedboxID = 15741;
	/**
	 * When false, load adds no grass seed entry and seedrarity goes unused.
	 */
	public static boolean seeddropfromgrass = true;
	public static int zucchinicropfoodrestore = 1;
	public static int seedrarity = 2;

	// Set up Blocks and Items Declarations
	public static Block pamzucchiniCrop;
	/**
	 * These stay null until load assigns them, so the bonemeal handler registered in preInit
	 * relies on load having run before it reads pamzucchiniCrop.
	 */
	public static Block pamzucchiniStorage;
	public static Item zucchiniItem;
	public static Item zucchiniseedItem;
	public static Item zucchiniseedpacketItem;
	public static Item zucchiniseedboxItem;
	public static ItemStack zucchiniStorage;

	// ---------- INITIALIZATION OF MOD ----------
	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		// Read configuration and register the bonemeal handler
		Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
		// This is registered before the config is read and outside the try, so the handler is on
		// the event bus even if loading fails.
		MinecraftForge.EVENT_BUS.register(new PamZucchiniBonemealEvent());

		try
		{
			cfg.load();

			// Each get takes category, key and default; with no zucchinicropID entry in the file,
			// the field gets 3808.
			zucchinicropID = cfg.get("block", "zucchinicropID", 3808).getInt();
			zucchinistorageID = cfg.get("block", "zucchinistorageID", 3809).getInt();

			zucchiniID = cfg.get("item", "zucchiniID", 15738).getInt();
			zucchiniseedID = cfg.get("item", "zucchiniseedID", 15739).getInt();
			zucchiniseedpacketID = cfg.get("item", "zucchiniseedpacketID", 15740).getInt();
			zucchiniseedboxID = cfg.get("item", "zucchiniseedboxID", 15741).getInt();

			seeddropfromgrass = cfg.get("general", "seeddropfromgrass", true).getBoolean(true);
			zucchinicropfoodrestore = cfg.get("general", "zucchinicropfoodrestore", 1).getInt();
			seedrarity = cfg.get("general", "seedrarity", 2).getInt();
		}
		catch (Exception e)
		{
			// The exception is logged, not rethrown, so startup continues with the values read so
			// far and the initializers for the rest.
			FMLLog.log(Level.SEVERE, e, "PamHCZucchini has a problem loading it's configuration");
		}
		finally
		{
			// This is in finally, so the file is written back whether or not the reads succeeded.
			cfg.save();
		}
	}

	@Mod.Init
	public void load(FMLInitializationEvent event)
	{
		// Sound and Texture/Render Load
		proxy.registerRenderThings();

		// Declare Items
		zucchiniItem = new ItemPamSeedFood(zucchiniID, zucchinicropfoodrestore, 1.2F, zucchinicropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:zucchiniItem");
		// The crop block built next takes this item's and zucchiniItem's field_77779_bT, so both
		// items must exist before it.
		zucchiniseedItem = new ItemPamSeed(zucchiniseedID, zucchinicropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:zucchiniseedItem");
		zucchiniseedpacketItem = new ItemPam(zucchiniseedpacketID).func_77655_b("PamHarvestCraft:zucchiniseedpacketItem");
		zucchiniseedboxItem = new ItemPam(zucchiniseedboxID).func_77655_b("PamHarvestCraft:zucchiniseedboxItem");
		// Declare Blocks
		pamzucchiniCrop = new BlockPamRegrowCrop(zucchinicropID, "zucchini").setSeedItem(zucchiniseedItem.field_77779_bT).setCropItem(zucchiniItem.field_77779_bT);
		pamzucchiniStorage = new BlockPamStorage(zucchinistorageID, 0).func_71864_b("PamHarvestCraft:zucchiniStorage");

		// cropZucchini is the ore name the two-for-two recipe below matches, so any item
		// registered under it counts there.
		OreDictionary.registerOre("cropZucchini", zucchiniItem);
		OreDictionary.registerOre("listAllveggie", zucchiniItem);
		OreDictionary.registerOre("listAllgreenveggie", zucchiniItem);
		OreDictionary.registerOre("seedZucchini", zucchiniseedItem);
		OreDictionary.registerOre("listAllseed", zucchiniseedItem);

		if (seeddropfromgrass)
		{
			// Each drop is one seed with metadata 0, weighted by seedrarity (2 by default).
			MinecraftForge.addGrassSeed(new ItemStack(zucchiniseedItem, 1, 0), seedrarity);
		}

		// Register Blocks
		ModLoader.registerBlock(pamzucchiniCrop);
		ModLoader.registerBlock(pamzucchiniStorage);

		// Shortcut ItemStacks
		zucchiniStorage = new ItemStack(pamzucchiniStorage, 1, 0);

		// Name items and blocks
		LanguageRegistry.addName(zucchiniItem, "Zucchini");
		LanguageRegistry.addName(zucchiniseedItem, "Zucchini Seed");
		LanguageRegistry.addName(zucchiniseedpacketItem, "Zucchini Seed Packet");
		LanguageRegistry.addName(zucchiniseedboxItem, "Zucchini Seed Box");
		LanguageRegistry.addName(zucchiniStorage, "Zucchini Crate");

		// ----------------- ALL RECIPES BELOW ----------------------

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(zucchiniseedItem, new Object[] {
		zucchiniItem }));

		// Two of any items registered as cropZucchini yield two of this mod's zucchini, converting
		// any item under that name one for one.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(zucchiniItem, 2), new Object[] {
		"cropZucchini", "cropZucchini" }));
		// Nine zucchini make one crate and the next recipe returns nine, so the round trip loses
		// nothing.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pamzucchiniStorage, new Object[] {
		zucchiniItem, zucchiniItem, zucchiniItem, zucchiniItem, zucchiniItem, zucchiniItem, zucchiniItem, zucchiniItem, zucchiniItem }));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(zucchiniItem, 9), new Object[] {
		pamzucchiniStorage }));

		// Eight seeds pack into one packet, and one packet unpacks to eight.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(zucchiniseedpacketItem, new Object[] {
		zucchiniseedItem, zucchiniseedItem, zucchiniseedItem, zucchiniseedItem, zucchiniseedItem, zucchiniseedItem, zucchiniseedItem, zucchiniseedItem }));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(zucchiniseedItem, 8), new Object[] {
		zucchiniseedpacketItem }));
		// Eight packets make a box and a box gives back eight packets, so one box holds 8 × 8 = 64
		// seeds.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(zucchiniseedboxItem, new Object[] {
		zucchiniseedpacketItem, zucchiniseedpacketItem, zucchiniseedpacketItem, zucchiniseedpacketItem, zucchiniseedpacketItem, zucchiniseedpacketItem, zucchiniseedpacketItem, zucchiniseedpacketItem }));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(zucchiniseedpacketItem, 8), new Object[] {
		zucchiniseedboxItem }));
	}
}
