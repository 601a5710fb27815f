/*
 * Forge mod entry point for the kiwi content. preInit registers the bonemeal listener and fills
 * the static ID and balance fields from the config file. load builds items before blocks, then
 * registers grass drops, names, ore dictionary entries, recipes and, if enabled, the world
 * generator. BlockPamKiwiWild and PamKiwiBonemealEvent read the static Block and Item fields, so
 * those fields are null until load has run.
 */
package mods.PamHarvestCraft.bushes.kiwi;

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

/**
 * modid is the name FML knows this mod by; clientSideRequired means a client must have the mod
 * installed to join a server that runs it.
 */
@Mod(modid = "PamHCKiwi", name = "Pam's HarvestCraft Kiwi", version = "1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)

public class PamHCKiwi
{

    // Says where the client and server 'proxy' code is loaded.
    @SidedProxy(clientSide = "mods.PamHarvestCraft.bushes.kiwi.ClientProxyPamHCKiwi", serverSide = "mods.PamHarvestCraft.bushes.kiwi.CommonProxyPamHCKiwi")
    public static CommonProxyPamHCKiwi proxy;
    
    // The block ID for the blocks added by this mod
    public static int kiwicropID = 3934;
    /**
     * Each ID default repeats the default passed to cfg.get in preInit, so a value only changes
     * when the config file holds a different one.
     */
    public static int kiwistorageID = 3935;
    public static int kiwiwildID = 3936;
    
    // The item ID for the items added by this mod
    public static int kiwiID = 15671;
    public static int kiwiseedID = 15672;
    public static int kiwiseedpacketID = 15673;
    public static int kiwiseedboxID = 15674;
    
    /**
     * When true, load adds kiwi seeds as a grass drop weighted by seedrarity.
     */
    public static boolean seeddropfromgrass = false;
    
    public static int kiwicropfoodrestore = 1;
    public static int seedrarity = 2;
    /**
     * When false, load skips registering PamKiwiGenerator.
     */
    public static boolean wildbushgeneration = true;
    public static int wildbushrarity = 2;
    
    public static Block pamkiwiCrop;
    public static Block pamkiwiStorage;
    public static Block pamkiwiWild;
    
    public static Item kiwiItem;
    public static Item kiwiseedItem;
    public static Item kiwiseedpacketItem;
    public static Item kiwiseedboxItem;
    
    public static ItemStack kiwiWild;
    public static ItemStack kiwiStorage;
    
    @Mod.PreInit
    public void preInit(FMLPreInitializationEvent event)
    {
        MinecraftForge.EVENT_BUS.register(new PamKiwiBonemealEvent());
		
		// Load Configuration File
		Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
    	
    	// A failure part way through leaves earlier fields with config values and later ones at
    	// their initializers; e.g. if reading kiwiID throws, the three block IDs come from the
    	// file and every item ID keeps its default.
    	try
        {
	        //Block and Item IDs
	        cfg.load();
        
	        // cfg.get adds a missing key with the given default, so a fresh config file gains
	        // every entry once save runs.
	        kiwicropID = cfg.get("block", "kiwicropID", 3934).getInt();
	    	kiwistorageID = cfg.get("block", "kiwistorageID", 3935).getInt();
	        kiwiwildID = cfg.get("block", "kiwiwildID", 3936).getInt();
	    	kiwiID = cfg.get("item", "kiwiID", 15671).getInt();
	        kiwiseedID = cfg.get("item", "kiwiseedID", 15672).getInt();
	        kiwiseedpacketID = cfg.get("item", "kiwiseedpacketID", 15673).getInt();
	        kiwiseedboxID = cfg.get("item", "kiwiseedboxID", 15674).getInt();
			
			// General Properties
			seeddropfromgrass = cfg.get("general", "seeddropfromgrass", false).getBoolean(false);
			
			//Extra Game Balance Options
			kiwicropfoodrestore = cfg.get("general", "kiwicropfoodrestore", 1).getInt();
			seedrarity = cfg.get("general", "seedrarity", 2).getInt();
			wildbushgeneration = cfg.get("general", "wildbushgeneration", true).getBoolean(true);
			wildbushrarity = cfg.get("general", "wildbushrarity", 2).getInt();
        }
        catch (Exception e)
        {
            // The error is only logged; preInit returns normally and load uses whatever values the
            // fields hold.
            FMLLog.log(Level.SEVERE, e, "PamHCKiwi has a problem loading it's configuration", new Object[0]);
        }
        finally
        {
            // Runs even after an error, writing back the keys gathered so far.
            cfg.save();
        }
    }

    /**
     * Order matters: kiwiItem and kiwiseedItem must exist before the crop block, whose setSeedItem
     * and setCropItem take their IDs, and every object must exist before the grass, naming, ore
     * and recipe calls below.
     */
    @Mod.Init
    public void load(FMLInitializationEvent event)
    {
        // Load our stuff (via proxy).
        proxy.registerRenderThings();
        
        //Item things
        kiwiItem = new ItemPamSeedFood(kiwiID, kiwicropfoodrestore, 1.2F, kiwicropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:kiwiItem");
    	// Takes the same crop ID and Block.field_72050_aA ID pair that kiwiItem takes.
    	kiwiseedItem = new ItemPamSeed(kiwiseedID, kiwicropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:kiwiseedItem");
    	kiwiseedpacketItem = new ItemPam(kiwiseedpacketID).func_77655_b("PamHarvestCraft:kiwiseedpacketItem");
    	kiwiseedboxItem = new ItemPam(kiwiseedboxID).func_77655_b("PamHarvestCraft:kiwiseedboxItem");
        
        //Block things
        pamkiwiCrop = new BlockPamRegrowCrop(kiwicropID, "kiwi").setSeedItem(kiwiseedItem.field_77779_bT).setCropItem(kiwiItem.field_77779_bT);
        pamkiwiStorage = new BlockPamStorage(kiwistorageID, 0).func_71864_b("PamHarvestCraft:kiwiStorage");
        pamkiwiWild = new BlockPamKiwiWild(kiwiwildID, "kiwi").func_71864_b("PamHarvestCraft:kiwicrop_7");
        
        // Add item seeds to base game
        if (seeddropfromgrass ==  true)
        {
        	// seedrarity is the seed's weight among grass drops; a larger value makes kiwi seeds
        	// turn up more often.
        	MinecraftForge.addGrassSeed(new ItemStack(kiwiseedItem.field_77779_bT, 1, 0),  seedrarity);
        }
        // Added whatever seeddropfromgrass says, as a grass plant with metadata 0 and weight 25,
        // the metadata BlockPamKiwiWild maps to a kiwiItem drop.
        MinecraftForge.addGrassPlant(pamkiwiWild, 0, 25);
        
        // Register our block with Minecraft.
        ModLoader.registerBlock(pamkiwiCrop);
        ModLoader.registerBlock(pamkiwiStorage);
        
        // Register the things with LanguageRegistry
        
        //Blocks
        kiwiStorage = new ItemStack(pamkiwiStorage, 1, 0);
        
        LanguageRegistry.addName(kiwiStorage, "Kiwi Crate");
        
        //Item
        LanguageRegistry.addName(kiwiItem, "Kiwi");
        LanguageRegistry.addName(kiwiseedItem, "Kiwi Seed");
        LanguageRegistry.addName(kiwiseedpacketItem, "Kiwi Seed Packet");
        LanguageRegistry.addName(kiwiseedboxItem, "Kiwi Seed Box");
    
        // OreDictionary stuff
        OreDictionary.registerOre("listAllfruit", kiwiItem);
        // cropKiwi lets the two-item recipe below accept kiwis that any mod registers under that
        // name.
        OreDictionary.registerOre("cropKiwi", kiwiItem);
        OreDictionary.registerOre("seedKiwi", kiwiseedItem);
        OreDictionary.registerOre("listAllseed", kiwiseedItem);
        
        //Crafting
        //Shapeless things
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(kiwiseedItem, new Object[]{kiwiItem}));
        // Two of any cropKiwi item give two of this mod's kiwis.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(kiwiItem, 2), new Object[]{"cropKiwi", "cropKiwi"}));
        // Nine kiwis fill the whole grid to make one crate; the next recipe gives the 9 back.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pamkiwiStorage, new Object[]{kiwiItem, kiwiItem, kiwiItem, kiwiItem, kiwiItem, kiwiItem, kiwiItem, kiwiItem, kiwiItem}));
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(kiwiItem, 9), new Object[]{pamkiwiStorage}));
        // Eight seeds make a packet and eight packets make a box, so one box unpacks through the
        // reverse recipes to 64 seeds.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(kiwiseedpacketItem, new Object[]{kiwiseedItem, kiwiseedItem, kiwiseedItem, kiwiseedItem, kiwiseedItem, kiwiseedItem, kiwiseedItem, kiwiseedItem}));
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(kiwiseedItem, 8), new Object[]{kiwiseedpacketItem}));
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(kiwiseedboxItem, new Object[]{kiwiseedpacketItem, kiwiseedpacketItem, kiwiseedpacketItem, kiwiseedpacketItem, kiwiseedpacketItem, kiwiseedpacketItem, kiwiseedpacketItem, kiwiseedpacketItem}));
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(kiwiseedpacketItem, 8), new Object[]{kiwiseedboxItem}));
        
        //Generation
        if (wildbushgeneration ==  true)
        {
        	GameRegistry.registerWorldGenerator(new PamKiwiGenerator());
        }
    }

}
