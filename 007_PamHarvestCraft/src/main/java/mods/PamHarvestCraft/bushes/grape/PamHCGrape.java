/*
 * Forge mod entry point for the grape content. preInit registers the bonemeal listener and copies
 * block IDs, item IDs and balance options from the config file into static fields. load then reads
 * those fields to build the items and blocks, and registers grass drops, names, ore dictionary
 * entries, recipes, smelting and, if enabled, the world generator. BlockPamGrapeWild and
 * PamGrapeBonemealEvent read the static Block and Item fields, so preInit must run before load,
 * and load before those readers.
 */
package mods.PamHarvestCraft.bushes.grape;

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

/**
 * modid is the name FML knows this mod by; clientSideRequired means a client must have the mod
 * installed to join a server that runs it.
 */
@Mod(modid = "PamHCGrape", name = "Pam's HarvestCraft Grape", version = "1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)

public class PamHCGrape
{

    // Says where the client and server 'proxy' code is loaded.
    @SidedProxy(clientSide = "mods.PamHarvestCraft.bushes.grape.ClientProxyPamHCGrape", serverSide = "mods.PamHarvestCraft.bushes.grape.CommonProxyPamHCGrape")
    public static CommonProxyPamHCGrape proxy;
    
    // The block ID for the blocks added by this mod
    public static int grapecropID = 4069;
    /**
     * Each ID default repeats the default passed to cfg.get in preInit, so a value only changes
     * when the config file holds a different one.
     */
    public static int grapestorageID = 4070;
    public static int grapewildID = 4071;
    
    // The item ID for the items added by this mod
    public static int grapeID = 15351;
    public static int grapeseedID = 15352;
    public static int grapeseedpacketID = 15353;
    public static int grapeseedboxID = 15354;
    public static int raisinsID = 15358;
    
    /**
     * When true, load adds grape seeds as a grass drop weighted by seedrarity.
     */
    public static boolean seeddropfromgrass = false;
    
    public static int grapecropfoodrestore = 1;
    public static int seedrarity = 2;
    /**
     * When false, load skips registering PamGrapeGenerator.
     */
    public static boolean wildbushgeneration = true;
    public static int wildbushrarity = 2;
    
    public static Block pamgrapeCrop;
    public static Block pamgrapeStorage;
    public static Block pamgrapeWild;
    
    public static Item grapeItem;
    public static Item grapeseedItem;
    public static Item grapeseedpacketItem;
    public static Item grapeseedboxItem;
    public static Item raisinsItem;
    
    public static ItemStack grapeWild;
    public static ItemStack grapeStorage;
    
    @Mod.PreInit
    public void preInit(FMLPreInitializationEvent event)
    {
        // Registered before the config is read; the handler only touches pamgrapeCrop, which load
        // sets later.
        MinecraftForge.EVENT_BUS.register(new PamGrapeBonemealEvent());
		
		// Load Configuration File
		Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
    	
    	// A failure part way through leaves the fields read so far with config values and the rest
    	// at their initializers; e.g. if reading grapeID throws, the three block IDs come from the
    	// file and every item ID and balance option keeps its default.
    	try
        {
	        //Block and Item IDs
	        cfg.load();
        
	        // cfg.get adds a missing key with the given default, so a fresh config file gains
	        // every entry once save runs.
	        grapecropID = cfg.get("block", "grapecropID", 4069).getInt();
	    	grapestorageID = cfg.get("block", "grapestorageID", 4070).getInt();
	        grapewildID = cfg.get("block", "grapewildID", 4071).getInt();
	    	grapeID = cfg.get("item", "grapeID", 15351).getInt();
	        grapeseedID = cfg.get("item", "grapeseedID", 15352).getInt();
	        grapeseedpacketID = cfg.get("item", "grapeseedpacketID", 15353).getInt();
	        grapeseedboxID = cfg.get("item", "grapeseedboxID", 15354).getInt();
	        raisinsID = cfg.get("item", "raisinsID", 15358).getInt();
			
			// General Properties
			seeddropfromgrass = cfg.get("general", "seeddropfromgrass", false).getBoolean(false);
			
			//Extra Game Balance Options
			grapecropfoodrestore = cfg.get("general", "grapecropfoodrestore", 1).getInt();
			seedrarity = cfg.get("general", "seedrarity", 2).getInt();
			wildbushgeneration = cfg.get("general", "wildbushgeneration", true).getBoolean(true);
			wildbushrarity = cfg.get("general", "wildbushrarity", 2).getInt();
        }
        catch (Exception e)
        {
            // The error is only logged; preInit returns normally and load uses whatever values the
            // fields hold.
            FMLLog.log(Level.SEVERE, e, "PamHCGrape has a problem loading it's configuration", new Object[0]);
        }
        finally
        {
            // Runs even after an error, writing back the keys gathered so far.
            cfg.save();
        }
    }

    /**
     * Order matters here: grapeItem and grapeseedItem must exist before the crop block, whose
     * setSeedItem and setCropItem take their IDs, and every block and item must exist before the
     * grass, naming, ore dictionary and recipe calls use them.
     */
    @Mod.Init
    public void load(FMLInitializationEvent event)
    {
        // Load our stuff (via proxy).
        proxy.registerRenderThings();
        
        //Item things
        grapeItem = new ItemPamSeedFood(grapeID, grapecropfoodrestore, 1.2F, grapecropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:grapeItem");
    	// Takes the same crop ID and Block.field_72050_aA ID pair that grapeItem takes.
    	grapeseedItem = new ItemPamSeed(grapeseedID, grapecropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:grapeseedItem");
    	grapeseedpacketItem = new ItemPam(grapeseedpacketID).func_77655_b("PamHarvestCraft:grapeseedpacketItem");
    	grapeseedboxItem = new ItemPam(grapeseedboxID).func_77655_b("PamHarvestCraft:grapeseedboxItem");
        
        //Block things
        pamgrapeCrop = new BlockPamRegrowCrop(grapecropID, "grape").setSeedItem(grapeseedItem.field_77779_bT).setCropItem(grapeItem.field_77779_bT);
        pamgrapeStorage = new BlockPamStorage(grapestorageID, 0).func_71864_b("PamHarvestCraft:grapeStorage");
        pamgrapeWild = new BlockPamGrapeWild(grapewildID, "grape").func_71864_b("PamHarvestCraft:grapecrop_7");
        
        //More item things
        raisinsItem = new ItemPamFood(raisinsID, 5, 0.6F, false).func_77655_b("PamHarvestCraft:raisinsItem");
        
        // Add item seeds to base game
        if (seeddropfromgrass ==  true)
        {
        	// seedrarity is the seed's weight among grass drops; a larger value makes grape seeds
        	// turn up more often.
        	MinecraftForge.addGrassSeed(new ItemStack(grapeseedItem.field_77779_bT, 1, 0),  seedrarity);
        }
        // Added whatever seeddropfromgrass says, as a grass plant with metadata 0 and weight 25;
        // metadata 0 is the case BlockPamGrapeWild maps to a grapeItem drop.
        MinecraftForge.addGrassPlant(pamgrapeWild, 0, 25);
        
        // Register our block with Minecraft.
        ModLoader.registerBlock(pamgrapeCrop);
        ModLoader.registerBlock(pamgrapeStorage);
        
        // Register the things with LanguageRegistry
        
        //Blocks
        grapeStorage = new ItemStack(pamgrapeStorage, 1, 0);
        
        LanguageRegistry.addName(grapeStorage, "Grape Crate");
        
        //Item
        LanguageRegistry.addName(grapeItem, "Grape");
        LanguageRegistry.addName(grapeseedItem, "Grape Seed");
        LanguageRegistry.addName(grapeseedpacketItem, "Grape Seed Packet");
        LanguageRegistry.addName(grapeseedboxItem, "Grape Seed Box");
        LanguageRegistry.addName(raisinsItem, "Raisins");
    
        // OreDictionary stuff
        OreDictionary.registerOre("listAllfruit", grapeItem);
        // cropGrape lets the two-item recipe below accept grapes that any mod registers under that
        // name.
        OreDictionary.registerOre("cropGrape", grapeItem);
        OreDictionary.registerOre("seedGrape", grapeseedItem);
        OreDictionary.registerOre("listAllseed", grapeseedItem);
        OreDictionary.registerOre("foodRaisins", raisinsItem);
        
        //Crafting
        //Shapeless things
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(grapeseedItem, new Object[]{grapeItem}));
        // Two of any cropGrape item give two of this mod's grapes, which turns another mod's
        // grapes into these.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(grapeItem, 2), new Object[]{"cropGrape", "cropGrape"}));
        // Nine grapes fill the whole grid to make one crate; the next recipe reverses it for 9
        // grapes back.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pamgrapeStorage, new Object[]{grapeItem, grapeItem, grapeItem, grapeItem, grapeItem, grapeItem, grapeItem, grapeItem, grapeItem}));
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(grapeItem, 9), new Object[]{pamgrapeStorage}));
        // Eight seeds make a packet and eight packets make a box, so one box unpacks through the
        // reverse recipes to 8 × 8 = 64 seeds.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(grapeseedpacketItem, new Object[]{grapeseedItem, grapeseedItem, grapeseedItem, grapeseedItem, grapeseedItem, grapeseedItem, grapeseedItem, grapeseedItem}));
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(grapeseedItem, 8), new Object[]{grapeseedpacketItem}));
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(grapeseedboxItem, new Object[]{grapeseedpacketItem, grapeseedpacketItem, grapeseedpacketItem, grapeseedpacketItem, grapeseedpacketItem, grapeseedpacketItem, grapeseedpacketItem, grapeseedpacketItem}));
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(grapeseedpacketItem, 8), new Object[]{grapeseedboxItem}));
        
        //Smelting
        GameRegistry.addSmelting(grapeItem.field_77779_bT, new ItemStack(raisinsItem, 1, 0), 0.1F);
        
        //Generation
        if (wildbushgeneration ==  true)
        {
        	GameRegistry.registerWorldGenerator(new PamGrapeGenerator());
        }
    }

}
