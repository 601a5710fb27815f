/*
 * Adds a regrowing tomato crop as its own FML mod, on the same pattern as the peas mod.
 * Pre-initialisation reads the tomato block and item IDs, the grass-drop switch, the food value
 * and the seed weight from the configuration file, and registers PamTomatoBonemealEvent.
 * Initialisation then builds the tomato food, seed, packet and box items and the crop and crate
 * blocks from those values. It registers them with ModLoader, the ore dictionary and the language
 * registry, and adds reversible shapeless recipes. The objects sit in public static fields that
 * the bonemeal handler reads.
 */
package mods.PamHarvestCraft.crops.regrow.tomato;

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

/**
 * Connecting clients must have this mod, but a client that has it can still join a server without
 * it.
 */
@Mod(modid="PamHCTomato", name="Pam's HarvestCraft Tomato", version="1.0")
@NetworkMod(clientSideRequired=true, serverSideRequired=false)
public class PamHCTomato 
{
	/**
	 * FML sets this to a ClientProxyPamHCTomato on the client and a CommonProxyPamHCTomato on the
	 * server.
	 */
	@SidedProxy (clientSide="mods.PamHarvestCraft.crops.regrow.tomato.ClientProxyPamHCTomato", serverSide="mods.PamHarvestCraft.crops.regrow.tomato.CommonProxyPamHCTomato")
	public static CommonProxyPamHCTomato proxy;
	
	/**
	 * These starting values equal the defaults in preInit, so if loading throws, keys not yet read
	 * fall back to the same IDs.
	 */
	public static int tomatocropID=4020;
	public static int tomatostorageID=4021;
	public static int tomatoID=15200;
	public static int tomatoseedID=15201;
	public static int tomatoseedpacketID=15202;
	public static int tomatoseedboxID=15203;
	public static boolean seeddropfromgrass=true;
	public static int tomatocropfoodrestore=1;
	/**
	 * Weight passed to MinecraftForge.addGrassSeed when seeddropfromgrass is true; a larger weight
	 * makes tomato seed a more frequent grass drop.
	 */
	public static int seedrarity=2;
	
    /**
     * These are null until load runs; PamTomatoBonemealEvent reads pamtomatoCrop from here.
     */
    public static Block pamtomatoCrop;
    public static Block pamtomatoStorage;
    public static Item tomatoItem;
    public static Item tomatoseedItem;
    public static Item tomatoseedpacketItem;
    public static Item tomatoseedboxItem;
    public static ItemStack tomatoStorage;

    @Mod.PreInit
    public void preInit(FMLPreInitializationEvent event) {
    	Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
    	// Registered before load, so any bonemeal event must come after load has built
    	// pamtomatoCrop.
    	MinecraftForge.EVENT_BUS.register(new PamTomatoBonemealEvent()); //register Bonemeal custom event

        try
        {
            // Each get returns the stored value, or adds the given default under its category when
            // the key is missing.
            cfg.load();

            //Load configuration. Defaults get loaded if we can't pull from config and saved back to config file

            tomatocropID=cfg.get(Configuration.CATEGORY_BLOCK, "tomatocropID", 4020).getInt();
            tomatostorageID=cfg.get(Configuration.CATEGORY_BLOCK, "tomatostorageID", 4021).getInt();
            
            tomatoID=cfg.get(Configuration.CATEGORY_ITEM, "tomatoID", 15200).getInt();
            tomatoseedID=cfg.get(Configuration.CATEGORY_ITEM, "tomatoseedID", 15201).getInt();
            tomatoseedpacketID=cfg.get(Configuration.CATEGORY_ITEM, "tomatoseedpacketID", 15202).getInt();
            tomatoseedboxID=cfg.get(Configuration.CATEGORY_ITEM, "tomatoseedboxID", 15203).getInt();
            
            seeddropfromgrass=cfg.get(Configuration.CATEGORY_GENERAL, "seeddropfromgrass", true).getBoolean(true);
            tomatocropfoodrestore=cfg.get(Configuration.CATEGORY_GENERAL, "tomatocropfoodrestore", 1).getInt();
            seedrarity=cfg.get(Configuration.CATEGORY_GENERAL, "seedrarity", 2).getInt();
        }
        catch (Exception e)
        {
        	// A failure is only logged, and the rest of the fields keep their initial values.
        	FMLLog.log(Level.SEVERE, e, "PamHCTomato has a problem loading it's configuration");
        }
        finally
        {
        	// Runs even after an exception, so defaults added by get are written back to the file.
        	cfg.save();            
        }
    }
    
    @Mod.Init
    public void load(FMLInitializationEvent event)
    {
    	proxy.registerRenderThings();
    	

        // The items are built first because the crop block below reads fields of tomatoseedItem
        // and tomatoItem.
        tomatoItem = new ItemPamSeedFood(tomatoID, tomatocropfoodrestore, 1.2F, tomatocropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:tomatoItem");
        tomatoseedItem = new ItemPamSeed(tomatoseedID, tomatocropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:tomatoseedItem");
        tomatoseedpacketItem = new ItemPam(tomatoseedpacketID).func_77655_b("PamHarvestCraft:tomatoseedpacketItem");
        tomatoseedboxItem = new ItemPam(tomatoseedboxID).func_77655_b("PamHarvestCraft:tomatoseedboxItem");
        
        // Both items were given tomatocropID, and the block gets its seed and crop item from those
        // items, which links seed, fruit and block.
        pamtomatoCrop = new BlockPamRegrowCrop(tomatocropID, "tomato").setSeedItem(tomatoseedItem.field_77779_bT).setCropItem(tomatoItem.field_77779_bT);
        pamtomatoStorage = new BlockPamStorage(tomatostorageID, 0).func_71864_b("PamHarvestCraft:tomatoStorage");
  

        // Unlike peas, tomato is not added to listAllgreenveggie; cropTomato is the name the
        // two-for-two recipe matches.
        OreDictionary.registerOre("cropTomato", tomatoItem);
        OreDictionary.registerOre("listAllveggie", tomatoItem);
        OreDictionary.registerOre("seedTomato", tomatoseedItem);
        OreDictionary.registerOre("listAllseed", tomatoseedItem);
        
        if (seeddropfromgrass)
        {
            // Tall grass can drop a stack of one tomato seed with damage 0.
            MinecraftForge.addGrassSeed(new ItemStack(tomatoseedItem,1,0), seedrarity); //drop from long grass
        }

        ModLoader.registerBlock(pamtomatoCrop);
        ModLoader.registerBlock(pamtomatoStorage);

        // A damage-0 stack of the crate block, so the name "Tomato Crate" attaches to it.
        tomatoStorage = new ItemStack(pamtomatoStorage, 1, 0);

        LanguageRegistry.addName(tomatoItem, "Tomato");
        LanguageRegistry.addName(tomatoseedItem, "Tomato Seed");
        LanguageRegistry.addName(tomatoseedpacketItem, "Tomato Seed Packet");
        LanguageRegistry.addName(tomatoseedboxItem, "Tomato Seed Box");
        LanguageRegistry.addName(tomatoStorage, "Tomato Crate");
        
        //make seeds and blocks
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(tomatoseedItem, new Object[] {
        		tomatoItem }));
        
        // Any two items registered as cropTomato give two tomatoItem, so those items convert one
        // for one.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(tomatoItem, 2), new Object[] {
        		"cropTomato", "cropTomato" }));
        
        // Nine tomatoes make a crate, and the next recipe gives the nine back.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pamtomatoStorage, new Object[] {
        		tomatoItem, tomatoItem, tomatoItem, tomatoItem, tomatoItem, tomatoItem, tomatoItem, tomatoItem, tomatoItem }));
        
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(tomatoItem, 9), new Object[] {
        		pamtomatoStorage }));

        // Eight seeds make a packet and eight packets make a box, and each step reverses, so a box
        // equals 64 seeds.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(tomatoseedpacketItem, new Object[] {
        		tomatoseedItem, tomatoseedItem, tomatoseedItem, tomatoseedItem, tomatoseedItem, tomatoseedItem, tomatoseedItem, tomatoseedItem }));
        
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(tomatoseedItem, 8), new Object[] {
        		tomatoseedpacketItem }));

        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(tomatoseedboxItem, new Object[] {
        		tomatoseedpacketItem, tomatoseedpacketItem, tomatoseedpacketItem, tomatoseedpacketItem, tomatoseedpacketItem, tomatoseedpacketItem, tomatoseedpacketItem, tomatoseedpacketItem }));
        
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(tomatoseedpacketItem, 8), new Object[] {
        		tomatoseedboxItem }));
    }
}
