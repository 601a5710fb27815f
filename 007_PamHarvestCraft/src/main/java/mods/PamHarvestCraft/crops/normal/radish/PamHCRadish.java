/*
 * Sets up the radish crop as a Forge mod in two phases. preInit registers the bonemeal listener
 * and reads block ids, item ids and grass-drop settings from the suggested config file into the
 * static fields. load then builds the items and blocks from those values and registers them with
 * ModLoader, LanguageRegistry and the ore dictionary. It also adds the crafting chains and one
 * smelting recipe. PamRadishBonemealEvent reads the static pamradishCrop field, so that field is
 * null until load has run.
 */
package mods.PamHarvestCraft.crops.normal.radish;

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
import mods.PamHarvestCraft.ItemPamFood;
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

@Mod(	modid			= "PamHCRadish",
		name			= "Pam's HarvestCraft Radish",
		version 		= "1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class PamHCRadish
{

/**
 * FML fills this with a ClientProxyPamHCRadish on the client and a CommonProxyPamHCRadish on the
 * server before the lifecycle methods below are called.
 */
@SidedProxy(clientSide = "mods.PamHarvestCraft.crops.normal.radish.ClientProxyPamHCRadish",
            serverSide = "mods.PamHarvestCraft.crops.normal.radish.CommonProxyPamHCRadish")
public static CommonProxyPamHCRadish proxy;


/**
 * These are only fallbacks: preInit overwrites each id with the config value and passes the same
 * numbers as the config defaults.
 */
public static int radishcropID = 3830, radishstorageID = 3831, radishID = 15782, radishseedID = 15783, radishseedpacketID = 15784, radishseedboxID = 15785, grilledradishID = 15786;
public static boolean seeddropfromgrass = true;
/**
 * Read from the config key radishcropfoodrestore and handed to the ItemPamSeedFood constructor
 * when load builds radishItem.
 */
public static int radishcropfoodrestore = 1;
/**
 * Weight given to MinecraftForge.addGrassSeed, used only while seeddropfromgrass is true.
 */
public static int seedrarity = 2;

//Blocks
public static Block pamradishCrop;
public static Block pamradishStorage;
	
//Items
public static Item radishItem;
public static Item radishseedItem;
public static Item radishseedpacketItem;
public static Item radishseedboxItem;
public static Item grilledradishItem;


/**
 * The crate as a metadata-0 stack, built in load so LanguageRegistry can give the block's item
 * form a name.
 */
public static ItemStack radishStorage;


@Mod.PreInit
public void preInit(FMLPreInitializationEvent event)
{
	// Uses FML's suggested file for this mod; any key missing from it is created with the default
	// passed to cfg.get.
	Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
	
	//Event Registrations
	MinecraftForge.EVENT_BUS.register(new PamRadishBonemealEvent());

	
	
	
		// If loading or reading any key throws, the error is logged and every field not yet
		// reached keeps its static default. finally still saves, so the file is rewritten with
		// whatever the Configuration holds.
		try
		{
			cfg.load();
	
			radishcropID = cfg.get(cfg.CATEGORY_BLOCK, "radishcropID", 3830).getInt();
			radishstorageID = cfg.get(cfg.CATEGORY_BLOCK, "radishstorageID", 3831).getInt();
			
			radishID = cfg.get(cfg.CATEGORY_ITEM, "radishID", 15782).getInt();
			radishseedID = cfg.get(cfg.CATEGORY_ITEM, "radishseedID", 15783).getInt();
			radishseedpacketID = cfg.get(cfg.CATEGORY_ITEM, "radishseedpacketID", 15784).getInt();
			radishseedboxID = cfg.get(cfg.CATEGORY_ITEM, "radishseedboxID", 15785).getInt();
			grilledradishID = cfg.get(cfg.CATEGORY_ITEM, "grilledradishID", 15786).getInt();
			
			// getBoolean(true) falls back to true when the stored text is not a boolean.
			seeddropfromgrass = cfg.get("general", "seeddropfromgrass", true).getBoolean(true);
			radishcropfoodrestore = cfg.get("general", "radishcropfoodrestore", 1).getInt();
			seedrarity = cfg.get("general", "seedrarity", 2).getInt();
			
		}
		
		catch (Exception e)
		{
			FMLLog.log(Level.SEVERE, e, "PamHCRadish has a problem loading it's configuration");
			
		}
		finally
		{
			cfg.save();
		}
		
		
	
 }

/**
 * FML runs this after preInit, so every id and setting field already holds its config value.
 */
@Mod.Init
public void load(FMLInitializationEvent event)
{
	
	proxy.registerRenderThings();
	// Both seed-bearing items are built before the crop block, because the block setup below reads
	// their field_77779_bT values.
	radishItem = new ItemPamSeedFood(radishID, radishcropfoodrestore, 1.2f, radishcropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:radishItem");		
	radishseedItem = new ItemPamSeed(radishseedID, radishcropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:radishseedItem");
	radishseedpacketItem = new ItemPam(radishseedpacketID).func_77655_b("PamHarvestCraft:radishseedpacketItem");
	radishseedboxItem = new ItemPam(radishseedboxID).func_77655_b("PamHarvestCraft:radishseedboxItem");

	// setSeedItem and setCropItem tie the crop block to the two items above. Moving this line
	// above them would dereference null items.
	pamradishCrop = (new BlockPamCrop(radishcropID, "radish")).setSeedItem(radishseedItem.field_77779_bT).setCropItem(radishItem.field_77779_bT);
	pamradishStorage = (new BlockPamStorage(radishstorageID, 0)).func_71864_b("PamHarvestCraft:radishStorage");
	
	
	// These ore names let recipes that ask for cropRadish or seedRadish accept these items;
	// cropRadish is also what the two-for-two recipe below matches.
	OreDictionary.registerOre("cropRadish", radishItem);
	OreDictionary.registerOre("listAllveggie", radishItem);
	OreDictionary.registerOre("listAllrootveggie", radishItem);
	OreDictionary.registerOre("seedRadish", radishseedItem);
	OreDictionary.registerOre("listAllseed", radishseedItem);
	// Grilled radish is a plain ItemPamFood built with 4 and 1.2f. At the end of load it becomes
	// the smelting output of one radish, worth 0.1 experience.
	grilledradishItem = new ItemPamFood(grilledradishID, 4, 1.2f, false).func_77655_b("PamHarvestCraft:grilledradishItem");
	
	
	
	// When enabled, grass can drop one radish seed, weighted by seedrarity against the other
	// registered grass seeds.
	if (seeddropfromgrass)
	{
	MinecraftForge.addGrassSeed(new ItemStack(radishseedItem, 1, 0), seedrarity);
	}
	
	
	// Registers both blocks with the game; the bonemeal listener then matches world block ids
	// against pamradishCrop's id.
	ModLoader.registerBlock(pamradishCrop);
	ModLoader.registerBlock(pamradishStorage);
	
	
	// Must come after pamradishStorage exists, since the stack wraps that block.
	radishStorage = new ItemStack(pamradishStorage, 1, 0);


	LanguageRegistry.addName(radishItem, "Radish");
	LanguageRegistry.addName(radishseedItem, "Radish Seed");
	LanguageRegistry.addName(radishseedpacketItem, "Radish Seed Packet");
	LanguageRegistry.addName(radishseedboxItem, "Radish Seed Box");
	LanguageRegistry.addName(grilledradishItem, "Grilled Radishs");
	LanguageRegistry.addName(radishStorage, "Radish Crate");
	
	
	OreDictionary.registerOre("foodGrilledradish", grilledradishItem);
	

	//Shapeless Crafting Recipes
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(radishseedItem, radishItem));
		// Any two items registered as cropRadish, from this mod or another, craft into two of this
		// mod's radishes.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(radishItem,2), "cropRadish", "cropRadish"));
		// This pair of recipes is reversible: nine radishes make one crate, and one crate gives
		// nine radishes back.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pamradishStorage, radishItem, radishItem, radishItem, radishItem, radishItem, radishItem, radishItem, radishItem, radishItem));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(radishItem,9), pamradishStorage));

		
		// Eight seeds pack into one packet, and one packet unpacks into eight seeds.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(radishseedpacketItem, radishseedItem, radishseedItem, radishseedItem, radishseedItem, radishseedItem, radishseedItem, radishseedItem, radishseedItem));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(radishseedItem,8), radishseedpacketItem));
		
		
		// Eight packets make one box and one box gives eight packets back, so a box holds 8 × 8 =
		// 64 seeds.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(radishseedboxItem, radishseedpacketItem, radishseedpacketItem, radishseedpacketItem, radishseedpacketItem, radishseedpacketItem, radishseedpacketItem, radishseedpacketItem, radishseedpacketItem));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(radishseedpacketItem,8), radishseedboxItem));
		
		
		//Smelting Recipes
		GameRegistry.addSmelting(radishItem.field_77779_bT, new ItemStack(grilledradishItem, 1, 0), 0.1f);
		
	
	
	}
}
