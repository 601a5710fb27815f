/*
 * Sets up the raspberry content in two FML stages. preInit registers the bonemeal listener and
 * reads IDs and options from the suggested configuration file into the static fields. load then
 * builds the items and blocks from those values and registers grass drops, blocks, names, ore
 * dictionary entries, recipes and, if enabled, the world generator. The static content fields are
 * shared state: BlockPamRaspberryWild reads raspberryItem and the bonemeal listener reads
 * pamraspberryCrop, so both depend on load having run.
 */
package mods.PamHarvestCraft.bushes.raspberry;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.GameRegistry;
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

@Mod(modid = "PamHCRaspberry", name = "Pam's HarvestCraft Raspberry", version = "1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class PamHCRaspberry {

	/**
	 * FML injects a ClientProxyPamHCRaspberry on the client and a CommonProxyPamHCRaspberry on a
	 * dedicated server, so only methods declared on the common type can be called through this
	 * field.
	 */
	@SidedProxy(clientSide = "mods.PamHarvestCraft.bushes.raspberry.ClientProxyPamHCRaspberry", 
			serverSide = "mods.PamHarvestCraft.bushes.raspberry.CommonProxyPamHCRaspberry")
	public static CommonProxyPamHCRaspberry proxy;

	// Configurables
	public static int raspberrycropID = 3928;
	/**
	 * These defaults hold only until preInit overwrites them from the config, and preInit passes
	 * the same numbers to cfg.get, so a changed default must be changed in both places.
	 */
	public static int raspberrystorageID = 3929;
	public static int raspberrywildID = 3930;
	public static int raspberryID = 15651;
	public static int raspberryseedID = 15652;
	public static int raspberryseedpacketID = 15653;
	public static int raspberryseedboxID = 15654;
	/**
	 * seeddropfromgrass gates the addGrassSeed call in load, and seedrarity is the weight passed
	 * with it.
	 */
	public static boolean seeddropfromgrass = false;
	public static int raspberrycropfoodrestore = 1;
	public static int seedrarity = 2;
	/**
	 * When false, load skips registering PamRaspberryGenerator.
	 */
	public static boolean wildbushgeneration = true;
	public static int wildbushrarity = 2;
	// Content
	public static Block pamraspberryCrop;
	public static Block pamraspberryStorage;
	public static Block pamraspberryWild;
	public static Item raspberryItem;
	public static Item raspberryseedItem;
	public static Item raspberryseedpacketItem;
	public static Item raspberryseedboxItem;
	public static ItemStack raspberryWild;
	public static ItemStack raspberryStorage;

	/**
	 * Runs before load, so every value load needs from the config is read here.
	 */
	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event) {

		// Event Listeners
		MinecraftForge.EVENT_BUS.register(new PamRaspberryBonemealEvent());

		// Configuration Loading
		Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
		// cfg.get returns the stored value or, if the key is absent, adds it with the given
		// default, so a missing raspberrycropID entry yields 3928 and is written out by the save
		// below.
		try {
		     cfg.load();
		     // Configurable Block/Item IDs
		     raspberrycropID = cfg.get("block", "raspberrycropID", 3928).getInt();
		     raspberrystorageID = cfg.get("block", "raspberrystorageID", 3929).getInt();
		     raspberrywildID = cfg.get("block", "raspberrywildID", 3930).getInt();
		     raspberryID = cfg.get("item",  "raspberryID", 15651).getInt();
		     raspberryseedID = cfg.get("item",  "raspberryseedID", 15652).getInt();
		     raspberryseedpacketID = cfg.get("item",  "raspberryseedpacketID", 15653).getInt();
		     raspberryseedboxID = cfg.get("item",  "raspberryseedboxID", 15654).getInt();
		     // General options
		     seeddropfromgrass = cfg.get("general", "seeddropfromgrass", false).getBoolean(false);
		     raspberrycropfoodrestore = cfg.get("general", "raspberrycropfoodrestore", 1).getInt();
		     seedrarity = cfg.get("general", "seedrarity", 2).getInt();
		     wildbushgeneration = cfg.get("general", "wildbushgeneration", true).getBoolean(true);
		     wildbushrarity = cfg.get("general", "wildbushrarity", 2).getInt();
		}
		catch (Exception e) {
			// A failure while reading is logged and not rethrown; any field not read yet keeps its
			// static default and loading carries on.
			FMLLog.log(Level.SEVERE, e, "PamHCRaspberry has a problem loading it's configuration", new Object[0]);
	    }
		finally {
		    // Saving in finally writes the file, including defaults added by cfg.get, even after a
		    // read failure.
		    cfg.save();
	    }
	}

	/**
	 * Runs after preInit, so the IDs used here are the configured ones rather than the static
	 * defaults.
	 */
	@Mod.Init
	public void load(FMLInitializationEvent event) {
	
		proxy.registerRenderThings();
	
		// Defer item/block definition to here in order to load diff item id config/crops/items
		// Items
		raspberryItem = new ItemPamSeedFood(raspberryID, raspberrycropfoodrestore, 1.2F, raspberrycropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:raspberryItem");
		// Both the food item and the seed receive raspberrycropID plus the field_71990_ca of
		// Block.field_72050_aA, and the crop block below is then given their field_77779_bT
		// values, so the items must be built before the crop.
		raspberryseedItem = new ItemPamSeed(raspberryseedID, raspberrycropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:raspberryseedItem");
		raspberryseedpacketItem = new ItemPam(raspberryseedpacketID).func_77655_b("PamHarvestCraft:raspberryseedpacketItem");
		raspberryseedboxItem = new ItemPam(raspberryseedboxID).func_77655_b("PamHarvestCraft:raspberryseedboxItem");
		// Crops
		pamraspberryCrop = new BlockPamRegrowCrop(raspberrycropID, "raspberry").setSeedItem(raspberryseedItem.field_77779_bT).setCropItem(raspberryItem.field_77779_bT);
		// Storage
		pamraspberryStorage = new BlockPamStorage(raspberrystorageID, 0).func_71864_b("PamHarvestCraft:raspberryStorage");
		// World Generators
		pamraspberryWild = new BlockPamRaspberryWild(raspberrywildID, "raspberry").func_71864_b("PamHarvestCraft:raspberrycrop_7");
	
		// Code building on defered block/items
		if (seeddropfromgrass) {
			// Reached only when seeddropfromgrass is true; seedrarity, 2 by default, is the weight
			// handed to Forge for this grass drop.
			MinecraftForge.addGrassSeed(new ItemStack(raspberryseedItem.field_77779_bT, 1, 0), seedrarity);
		}
		// The wild bush is added as a grass plant with metadata 0 and a fixed weight of 25
		// whatever wildbushgeneration says; metadata 0 is the only value for which
		// BlockPamRaspberryWild drops a raspberry.
		MinecraftForge.addGrassPlant(pamraspberryWild, 0, 25);
		ModLoader.registerBlock(pamraspberryCrop);
		ModLoader.registerBlock(pamraspberryStorage);

		// Item Stacks
		raspberryStorage = new ItemStack(pamraspberryStorage, 1, 0);

		// Names
		LanguageRegistry.addName(raspberryStorage, "Raspberry Crate");
		LanguageRegistry.addName(raspberryItem, "Raspberry");
		LanguageRegistry.addName(raspberryseedItem, "Raspberry Seed");
		LanguageRegistry.addName(raspberryseedpacketItem, "Raspberry Seed Packet");
		LanguageRegistry.addName(raspberryseedboxItem, "Raspberry Seed Box");

		// Ore Dictionary
		OreDictionary.registerOre("listAllberry", raspberryItem);
		// cropRaspberry is also what the two-for-two recipe below matches, so any two items
		// registered under that name craft into two of this mod's raspberries.
		OreDictionary.registerOre("listAllfruit", raspberryItem);
		OreDictionary.registerOre("cropRaspberry", raspberryItem);
		OreDictionary.registerOre("seedRaspberry", raspberryseedItem);
		OreDictionary.registerOre("listAllseed", raspberryseedItem);

		// Crafting Recipies

		// Seeds
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe (raspberryseedItem, new Object[] {raspberryItem}));

		// Raspberry from OreDictionary Berry
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe (new ItemStack(raspberryItem, 2), new Object[] {"cropRaspberry", "cropRaspberry"}));

		// Berry Crate
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe (pamraspberryStorage, new Object[] {raspberryItem, raspberryItem, raspberryItem, raspberryItem, raspberryItem, raspberryItem, raspberryItem, raspberryItem, raspberryItem}));
		// Reverses the crate recipe above: one crate gives back the nine raspberries that made it,
		// so nothing is lost either way.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe (new ItemStack(raspberryItem, 9), new Object[] {pamraspberryStorage}));

		// Seed Packet
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe (raspberryseedpacketItem, new Object[] {raspberryseedItem, raspberryseedItem, raspberryseedItem, raspberryseedItem, raspberryseedItem, raspberryseedItem, raspberryseedItem, raspberryseedItem}));
		// Eight seeds pack into one packet and one packet unpacks to eight seeds.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe (new ItemStack(raspberryseedItem, 8), new Object[] {raspberryseedpacketItem}));

		// Seed Box
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe (raspberryseedboxItem, new Object[] {raspberryseedpacketItem, raspberryseedpacketItem, raspberryseedpacketItem, raspberryseedpacketItem, raspberryseedpacketItem, raspberryseedpacketItem, raspberryseedpacketItem, raspberryseedpacketItem}));
		// A box holds eight packets, so one box stands for 8 x 8 = 64 seeds and unpacks back to
		// them in two steps.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe (new ItemStack(raspberryseedpacketItem, 8), new Object[] {raspberryseedboxItem}));

		// World Generator
		if (wildbushgeneration) {
			// Registered only when wildbushgeneration is true; the grass-plant entry above is
			// added either way.
			GameRegistry.registerWorldGenerator(new PamRaspberryGenerator());
		}

	}

}
