/*
 * Mod entry point that reads block and item ids and tuning values from a config file. It then
 * builds the crop, crate and wild bush blocks, the berry item and the seed, packet and box items.
 * Finally it wires them into grass drops, ore dictionary names, shapeless recipes and optional
 * world generation. preInit must fill the static config fields before load builds everything from
 * them. Every block and item load creates is kept in a public static field, which the seed item
 * and bone meal handler read.
 */
package mods.PamHarvestCraft.bushes.cranberry;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.logging.Level;

import mods.PamHarvestCraft.BlockPamStorage;
import mods.PamHarvestCraft.ItemPam;
import mods.PamHarvestCraft.ItemPamFood;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.src.ModLoader;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapelessOreRecipe;

@Mod(modid="PamHCCranberry", name="Pam's HarvestCraft Cranberry", version="1.0")
@NetworkMod(clientSideRequired=true, serverSideRequired=false)

public class PamHCCranberry {

	@SidedProxy(clientSide="mods.PamHarvestCraft.bushes.cranberry.ClientProxyPamHCCranberry", serverSide="mods.PamHarvestCraft.bushes.cranberry.CommonProxyPamHCCranberry")
	public static CommonProxyPamHCCranberry proxy;

	// Block IDs

	public static int cranberrycropID = 3931;
	/**
	 * These starting values match the defaults passed to cfg.get in preInit. If loading throws
	 * partway through, any key not yet read keeps its starting value.
	 */
	public static int cranberrystorageID = 3932;
	public static int cranberrywildID = 3933;

	// Item IDs

	public static int cranberryID = 15661;
	public static int cranberryseedID = 15662;
	public static int cranberryseedpacketID = 15663;
	public static int cranberryseedboxID = 15664;

	// Config booleans and integers

	public static boolean seeddropfromgrass = false;

	public static int cranberrycropfoodrestore = 1;
	/**
	 * seedrarity is the weight given to addGrassSeed, and it is used only when seeddropfromgrass
	 * is true.
	 */
	public static int seedrarity = 2;
	/**
	 * When false, load skips registering PamCranberryGenerator.
	 */
	public static boolean wildbushgeneration = true;
	public static int wildbushrarity = 2;

	// Blocks and Items

	public static Block pamcranberryCrop;
	public static Block pamcranberryStorage;
	public static Block pamcranberryWild;

	public static Item cranberryItem;
	public static Item cranberryseedItem;
	public static Item cranberryseedpacketItem;
	public static Item cranberryseedboxItem;

	public static ItemStack cranberryWild;
	public static ItemStack cranberryStorage;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event) 
	{
		// The handler is registered before the crop it compares against exists, which works
		// because it reads pamcranberryCrop only when an event fires.
		MinecraftForge.EVENT_BUS.register(new PamCranberryBonemealEvent());

		Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());

		try
		{
			cfg.load();

			// Each get returns the stored value, or the given default when the key is absent; for
			// example, a missing cranberrycropID yields 3931.
			cranberrycropID = cfg.get("block", "cranberrycropID", 3931).getInt();
			cranberrystorageID = cfg.get("block", "cranberrystorageID", 3932).getInt();
			cranberrywildID = cfg.get("block", "cranberrywildID", 3933).getInt();

			cranberryID = cfg.get("item", "cranberryID", 15661).getInt();
			cranberryseedID = cfg.get("item", "cranberryseedID", 15662).getInt();
			cranberryseedpacketID = cfg.get("item", "cranberryseedpacketID", 15663).getInt();
			cranberryseedboxID = cfg.get("item", "cranberryseedboxID", 15664).getInt();

			seeddropfromgrass = cfg.get("general", "seeddropfromgrass", false).getBoolean(false);

			cranberrycropfoodrestore = cfg.get("general", "cranberrycropfoodrestore", 1).getInt();
			seedrarity = cfg.get("general", "seedrarity", 2).getInt();
			wildbushgeneration = cfg.get("general", "wildbushgeneration", true).getBoolean(true);
			wildbushrarity = cfg.get("general", "wildbushrarity", 2).getInt();
		}

		catch(Exception e)
		{
			// A failure is logged and the remaining fields keep their current values, so startup
			// carries on.
			FMLLog.log(Level.SEVERE, e, "PamHCCranberry has a problem loading it's configuration", new Object[0]);
		}

		finally
		{
			// Saving in finally writes the file even after an error, including any defaults that
			// get added.
			cfg.save();
		}
	}

	@Mod.Init
	public void load(FMLInitializationEvent event) 
	{
		proxy.registerRenderThings();

		// The crop must be built before the seed item, because the seed item takes the crop's
		// field_71990_ca as a constructor argument.
		pamcranberryCrop = new BlockPamCranberryCrop(cranberrycropID, "cranberry", 0);
		pamcranberryStorage = new BlockPamStorage(cranberrystorageID, 0).func_71864_b("PamHarvestCraft:cranberryStorage");
		pamcranberryWild = new BlockPamCranberryWild(cranberrywildID, "cranberry").func_71864_b("PamHarvestCraft:cranberrycrop_7");

		// The configured cranberrycropfoodrestore and a fixed 1.2 are passed to ItemPamFood.
		cranberryItem = new ItemPamFood(cranberryID, cranberrycropfoodrestore, (float)1.2, false).func_77655_b("PamHarvestCraft:cranberryItem");
		cranberryseedItem = new ItemPamCranberrySeed(cranberryseedID, pamcranberryCrop.field_71990_ca, Block.field_71943_B.field_71990_ca).func_77655_b("PamHarvestCraft:cranberryseedItem");
		cranberryseedpacketItem = new ItemPam(cranberryseedpacketID).func_77655_b("PamHarvestCraft:cranberryseedpacketItem");
		cranberryseedboxItem = new ItemPam(cranberryseedboxID).func_77655_b("PamHarvestCraft:cranberryseedboxItem");	

		// Grass yields seeds only when this is enabled, while the wild bush is added as a grass
		// plant with weight 25 whatever the config says.
		if (seeddropfromgrass == true) MinecraftForge.addGrassSeed(new ItemStack(cranberryseedItem.field_77779_bT, 1, 0), seedrarity);
		MinecraftForge.addGrassPlant(pamcranberryWild, 0, 25);

		ModLoader.registerBlock(pamcranberryCrop);
		ModLoader.registerBlock(pamcranberryStorage);

		// The crate's display name is attached through this stack of one, metadata 0.
		cranberryStorage = new ItemStack(pamcranberryStorage, 1, 0);

		LanguageRegistry.addName(cranberryStorage, "Cranberry Crate");
		LanguageRegistry.addName(cranberryItem, "Cranberry");
		LanguageRegistry.addName(cranberryseedItem, "Cranberry Seed");
		LanguageRegistry.addName(cranberryseedpacketItem, "Cranberry Seed Packet");
		LanguageRegistry.addName(cranberryseedboxItem, "Cranberry Seed Box");

		// The two-for-two recipe below matches by the cropCranberry name, so any item registered
		// under that name converts into cranberries.
		OreDictionary.registerOre("listAllberry", cranberryItem);
		OreDictionary.registerOre("listAllfruit", cranberryItem);
		OreDictionary.registerOre("cropCranberry", cranberryItem);
		OreDictionary.registerOre("seedCranberry", cranberryseedItem);
		OreDictionary.registerOre("listAllseed", cranberryseedItem);

		// One berry crafts into one seed.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(cranberryseedItem, new Object[] {cranberryItem}));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(cranberryItem, 2), new Object[] {"cropCranberry", "cropCranberry"}));

		// Nine berries make a crate and a crate gives nine back, so nothing is lost either way.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pamcranberryStorage, new Object[] {cranberryItem, cranberryItem, cranberryItem, cranberryItem, cranberryItem, cranberryItem, cranberryItem, cranberryItem, cranberryItem}));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(cranberryItem, 9), new Object[] {pamcranberryStorage}));

		// Seeds pack eight to a packet and packets eight to a box, and each step reverses, so one
		// box holds 8 × 8 = 64 seeds.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(cranberryseedpacketItem, new Object[] {cranberryseedItem, cranberryseedItem, cranberryseedItem, cranberryseedItem, cranberryseedItem, cranberryseedItem, cranberryseedItem, cranberryseedItem}));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(cranberryseedItem, 8), new Object[] {cranberryseedpacketItem}));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(cranberryseedboxItem, new Object[] {cranberryseedpacketItem, cranberryseedpacketItem, cranberryseedpacketItem, cranberryseedpacketItem, cranberryseedpacketItem, cranberryseedpacketItem, cranberryseedpacketItem, cranberryseedpacketItem}));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(cranberryseedpacketItem, 8), new Object[] {cranberryseedboxItem}));

		// When false, only the generator is skipped; the addGrassPlant call above still applies.
		if (wildbushgeneration == true) GameRegistry.registerWorldGenerator(new PamCranberryGenerator());
	}
}
