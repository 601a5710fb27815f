/*
 * Sets up the spice leaf content in two FML stages. preInit registers the bonemeal listener and
 * copies IDs and options from the suggested configuration file into the static fields. load builds
 * the items, the crop, the crate and the wild bush from those values, then registers grass drops,
 * blocks, names, ore dictionary entries, recipes and, when enabled, the world generator. The
 * static content fields are read by BlockPamSpiceleafWild (spiceleafItem) and by the bonemeal
 * listener (pamspiceleafCrop), so both rely on load having run.
 */
package mods.PamHarvestCraft.bushes.spiceleaf;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.logging.Level;

import mods.PamHarvestCraft.BlockPamCrop;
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

@Mod(modid = "PamHCSpiceleaf", name = "Pam's HarvestCraft Spiceleaf", version = "1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class PamHCSpiceleaf {

	/**
	 * FML injects a ClientProxyPamHCSpiceleaf on the client and a CommonProxyPamHCSpiceleaf on a
	 * dedicated server, so only methods of the common type are callable here.
	 */
	@SidedProxy(clientSide = "mods.PamHarvestCraft.bushes.spiceleaf.ClientProxyPamHCSpiceleaf", 
			serverSide = "mods.PamHarvestCraft.bushes.spiceleaf.CommonProxyPamHCSpiceleaf")
	public static CommonProxyPamHCSpiceleaf proxy;

	// Configurables
	public static int spiceleafcropID = 3940;
	/**
	 * These defaults last only until preInit replaces them from the config; preInit repeats the
	 * same numbers as cfg.get defaults, so change both together.
	 */
	public static int spiceleafstorageID = 3941;
	public static int spiceleafwildID = 3942;
	public static int spiceleafID = 15691;
	public static int spiceleafseedID = 15692;
	public static int spiceleafseedpacketID = 15693;
	public static int spiceleafseedboxID = 15694;
	/**
	 * seeddropfromgrass decides whether load adds the seed as a grass drop, and seedrarity is the
	 * weight used for it.
	 */
	public static boolean seeddropfromgrass = false;
	public static int spiceleafcropfoodrestore = 1;
	public static int seedrarity = 2;
	/**
	 * When false, load does not register PamSpiceleafGenerator.
	 */
	public static boolean wildbushgeneration = true;
	public static int wildbushrarity = 2;
	// Content
	public static Block pamspiceleafCrop;
	public static Block pamspiceleafStorage;
	public static Block pamspiceleafWild;
	public static Item spiceleafItem;
	public static Item spiceleafseedItem;
	public static Item spiceleafseedpacketItem;
	public static Item spiceleafseedboxItem;
	public static ItemStack spiceleafWild;
	public static ItemStack spiceleafStorage;

	/**
	 * Runs before load, so all configured values load depends on are read here.
	 */
	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event) {

		// Event Listeners
		MinecraftForge.EVENT_BUS.register(new PamSpiceleafBonemealEvent());

		// Configuration Loading
		Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
		try {
		     // cfg.get yields the stored value or adds the key with its default, so an absent
		     // spiceleafcropID becomes 3940 and is written out by the save below.
		     cfg.load();
		     // Configurable Block/Item IDs
		     spiceleafcropID = cfg.get("block", "spiceleafcropID", 3940).getInt();
		     spiceleafstorageID = cfg.get("block", "spiceleafstorageID", 3941).getInt();
		     spiceleafwildID = cfg.get("block", "spiceleafwildID", 3942).getInt();
		     spiceleafID = cfg.get("item",  "spiceleafID", 15691).getInt();
		     spiceleafseedID = cfg.get("item",  "spiceleafseedID", 15692).getInt();
		     spiceleafseedpacketID = cfg.get("item",  "spiceleafseedpacketID", 15693).getInt();
		     spiceleafseedboxID = cfg.get("item",  "spiceleafseedboxID", 15694).getInt();
		     // General options
		     seeddropfromgrass = cfg.get("general", "seeddropfromgrass", false).getBoolean(false);
		     spiceleafcropfoodrestore = cfg.get("general", "spiceleafcropfoodrestore", 1).getInt();
		     seedrarity = cfg.get("general", "seedrarity", 2).getInt();
		     wildbushgeneration = cfg.get("general", "wildbushgeneration", true).getBoolean(true);
		     wildbushrarity = cfg.get("general", "wildbushrarity", 2).getInt();
		}
		catch (Exception e) {
			// Errors are logged and swallowed; fields not yet read keep their static defaults and
			// loading continues.
			FMLLog.log(Level.SEVERE, e, "PamHCSpiceleaf has a problem loading it's configuration", new Object[0]);
	    }
		finally {
		    // Saving in finally writes the file with any defaults cfg.get added, even after a
		    // failure.
		    cfg.save();
	    }
	}

	/**
	 * Runs after preInit, so the IDs below are the configured ones.
	 */
	@Mod.Init
	public void load(FMLInitializationEvent event) {
	
		proxy.registerRenderThings();
	
		// Defer item/block definition to here in order to load diff item id config/crops/items
		// Items
		spiceleafItem = new ItemPamSeedFood(spiceleafID, spiceleafcropfoodrestore, 1.2F, spiceleafcropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:spiceleafItem");
		// Food item and seed both get spiceleafcropID plus the field_71990_ca of
		// Block.field_72050_aA, and the crop block below takes their field_77779_bT values, so the
		// items have to exist first.
		spiceleafseedItem = new ItemPamSeed(spiceleafseedID, spiceleafcropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:spiceleafseedItem");
		spiceleafseedpacketItem = new ItemPam(spiceleafseedpacketID).func_77655_b("PamHarvestCraft:spiceleafseedpacketItem");
		spiceleafseedboxItem = new ItemPam(spiceleafseedboxID).func_77655_b("PamHarvestCraft:spiceleafseedboxItem");
		// Crops
		pamspiceleafCrop = new BlockPamCrop(spiceleafcropID, "spiceleaf").setSeedItem(spiceleafseedItem.field_77779_bT).setCropItem(spiceleafItem.field_77779_bT);
		// Storage
		pamspiceleafStorage = new BlockPamStorage(spiceleafstorageID, 0).func_71864_b("PamHarvestCraft:spiceleafStorage");
		// World Generators
		pamspiceleafWild = new BlockPamSpiceleafWild(spiceleafwildID, "spiceleaf").func_71864_b("PamHarvestCraft:spiceleafcrop_7");
	
		// Code building on defered block/items
		if (seeddropfromgrass) {
			// Only runs when seeddropfromgrass is true, with seedrarity, default 2, as the Forge
			// weight.
			MinecraftForge.addGrassSeed(new ItemStack(spiceleafseedItem.field_77779_bT, 1, 0), seedrarity);
		}
		// Adds the wild bush as a grass plant with metadata 0 and a fixed weight of 25 regardless
		// of wildbushgeneration; BlockPamSpiceleafWild drops a spice leaf only for metadata 0.
		MinecraftForge.addGrassPlant(pamspiceleafWild, 0, 25);
		ModLoader.registerBlock(pamspiceleafCrop);
		ModLoader.registerBlock(pamspiceleafStorage);

		// Item Stacks
		spiceleafStorage = new ItemStack(pamspiceleafStorage, 1, 0);

		// Names
		LanguageRegistry.addName(spiceleafStorage, "Spice Leaf Crate");
		LanguageRegistry.addName(spiceleafItem, "Spice Leaf");
		LanguageRegistry.addName(spiceleafseedItem, "Spice Leaf Seed");
		LanguageRegistry.addName(spiceleafseedpacketItem, "Spice Leaf Seed Packet");
		LanguageRegistry.addName(spiceleafseedboxItem, "Spice Leaf Seed Box");

		// Ore Dictionary
		OreDictionary.registerOre("listAllgreenveggie", spiceleafItem);
		// cropSpiceleaf is also what the two-for-two recipe below matches, so any two items under
		// that name craft into two of this mod's spice leaves.
		OreDictionary.registerOre("listAllspice", spiceleafItem);
		OreDictionary.registerOre("cropSpiceleaf", spiceleafItem);
		OreDictionary.registerOre("seedSpiceleaf", spiceleafseedItem);
		OreDictionary.registerOre("listAllseed", spiceleafseedItem);

		// Crafting Recipies

		// Seeds
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe (spiceleafseedItem, new Object[] {spiceleafItem}));

		// Spice Leaf from OreDictionary Spice Leaf
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe (new ItemStack(spiceleafItem, 2), new Object[] {"cropSpiceleaf", "cropSpiceleaf"}));

		// Spice Leaf Crate
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe (pamspiceleafStorage, new Object[] {spiceleafItem, spiceleafItem, spiceleafItem, spiceleafItem, spiceleafItem, spiceleafItem, spiceleafItem, spiceleafItem, spiceleafItem}));
		// Undoes the crate recipe above: one crate returns the nine spice leaves it was made from.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe (new ItemStack(spiceleafItem, 9), new Object[] {pamspiceleafStorage}));

		// Seed Packet
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe (spiceleafseedpacketItem, new Object[] {spiceleafseedItem, spiceleafseedItem, spiceleafseedItem, spiceleafseedItem, spiceleafseedItem, spiceleafseedItem, spiceleafseedItem, spiceleafseedItem}));
		// Eight seeds make a packet and a packet breaks back into eight seeds.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe (new ItemStack(spiceleafseedItem, 8), new Object[] {spiceleafseedpacketItem}));

		// Seed Box
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe (spiceleafseedboxItem, new Object[] {spiceleafseedpacketItem, spiceleafseedpacketItem, spiceleafseedpacketItem, spiceleafseedpacketItem, spiceleafseedpacketItem, spiceleafseedpacketItem, spiceleafseedpacketItem, spiceleafseedpacketItem}));
		// A box is eight packets, so it stands for 8 x 8 = 64 seeds and unpacks to them in two
		// steps.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe (new ItemStack(spiceleafseedpacketItem, 8), new Object[] {spiceleafseedboxItem}));

		// World Generator
		if (wildbushgeneration) {
			// Added only when wildbushgeneration is true, while the grass-plant entry above is
			// added regardless.
			GameRegistry.registerWorldGenerator(new PamSpiceleafGenerator());
		}

	}

}
