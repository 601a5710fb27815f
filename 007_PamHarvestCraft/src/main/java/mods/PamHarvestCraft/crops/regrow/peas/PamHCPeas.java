/*
 * Adds a regrowing peas crop as its own FML mod. Pre-initialisation reads block and item IDs, the
 * grass-drop switch, the food value and the seed weight from the configuration file, and registers
 * the bonemeal handler. Initialisation then builds the food, seed, packet and box items and the
 * crop and crate blocks from those values. It registers them with ModLoader, the ore dictionary
 * and the language registry, and adds shapeless recipes that convert between them. Every object
 * sits in a public static field, which is how PamPeasBonemealEvent reaches the crop block.
 */
package mods.PamHarvestCraft.crops.regrow.peas;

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
@Mod(modid="PamHCPeas", name="Pam's HarvestCraft Peas", version="1.0")
@NetworkMod(clientSideRequired=true, serverSideRequired=false)
public class PamHCPeas 
{
	/**
	 * FML sets this to a ClientProxyPamHCPeas on the client and a CommonProxyPamHCPeas on the
	 * server.
	 */
	@SidedProxy (clientSide="mods.PamHarvestCraft.crops.regrow.peas.ClientProxyPamHCPeas", serverSide="mods.PamHarvestCraft.crops.regrow.peas.CommonProxyPamHCPeas")
	public static CommonProxyPamHCPeas proxy;
	
	/**
	 * These starting values match the defaults in preInit, so the same IDs are used if reading the
	 * file throws before a key is reached.
	 */
	public static int peascropID=3804;
	public static int peasstorageID=3805;
	public static int peasID=15730;
	public static int peasseedID=15731;
	public static int peasseedpacketID=15732;	
	public static int peasseedboxID=15733;
	public static boolean seeddropfromgrass=true;
	public static int peascropfoodrestore=1;
	/**
	 * Weight passed to MinecraftForge.addGrassSeed when seeddropfromgrass is true; a larger weight
	 * makes the seed a more frequent grass drop relative to other entries.
	 */
	public static int seedrarity=2;
	
    /**
     * These are null until load runs; the bonemeal handler reads pampeasCrop from here.
     */
    public static Block pampeasCrop;
    public static Block pampeasStorage;
    public static Item peasItem;
    public static Item peasseedItem;
    public static Item peasseedpacketItem;
    public static Item peasseedboxItem;
    public static ItemStack peasStorage;

    @Mod.PreInit
    public void preInit(FMLPreInitializationEvent event) {
    	Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
    	// Registered before load, but the handler uses pampeasCrop only when an event fires, so
    	// load must have run by then.
    	MinecraftForge.EVENT_BUS.register(new PamPeasBonemealEvent()); //register Bonemeal custom event

        try
        {
            // Each get returns the stored value, or adds the given default under its category when
            // the key is absent.
            cfg.load();

            //Load configuration. Defaults get loaded if we can't pull from config and saved back to config file

            peascropID=cfg.get(Configuration.CATEGORY_BLOCK, "peascropID", 3804).getInt();
            peasstorageID=cfg.get(Configuration.CATEGORY_BLOCK, "peasstorageID", 3805).getInt();
            
            peasID=cfg.get(Configuration.CATEGORY_ITEM, "peasID", 15730).getInt();
            peasseedID=cfg.get(Configuration.CATEGORY_ITEM, "peasseedID", 15731).getInt();
            peasseedpacketID=cfg.get(Configuration.CATEGORY_ITEM, "peasseedpacketID", 15732).getInt();
            peasseedboxID=cfg.get(Configuration.CATEGORY_ITEM, "peasseedboxID", 15733).getInt();
            
            seeddropfromgrass=cfg.get(Configuration.CATEGORY_GENERAL, "seeddropfromgrass", true).getBoolean(true);
            peascropfoodrestore=cfg.get(Configuration.CATEGORY_GENERAL, "peascropfoodrestore", 1).getInt();
            seedrarity=cfg.get(Configuration.CATEGORY_GENERAL, "seedrarity", 2).getInt();
        }
        catch (Exception e)
        {
        	// A failure is only logged, and the fields not yet read keep their initial values.
        	FMLLog.log(Level.SEVERE, e, "PamHCPeas has a problem loading it's configuration");
        }
        finally
        {
        	// Runs even after an exception, so defaults added by get are written to the file.
        	cfg.save();            
        }
    }
    
    @Mod.Init
    public void load(FMLInitializationEvent event)
    {
    	proxy.registerRenderThings();
    	

        // The items are built first because the crop block below reads fields of peasseedItem and
        // peasItem.
        peasItem = new ItemPamSeedFood(peasID, peascropfoodrestore, 1.2F, peascropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:peasItem");
        peasseedItem = new ItemPamSeed(peasseedID, peascropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:peasseedItem");
        peasseedpacketItem = new ItemPam(peasseedpacketID).func_77655_b("PamHarvestCraft:peasseedpacketItem");
        peasseedboxItem = new ItemPam(peasseedboxID).func_77655_b("PamHarvestCraft:peasseedboxItem");
        
        // Both items were given peascropID, and the block gets its seed and crop item from those
        // items, which ties all three together.
        pampeasCrop = new BlockPamRegrowCrop(peascropID, "peas").setSeedItem(peasseedItem.field_77779_bT).setCropItem(peasItem.field_77779_bT);
        pampeasStorage = new BlockPamStorage(peasstorageID, 0).func_71864_b("PamHarvestCraft:peasStorage");
        
        // Ore names let recipes match by name; the two-for-two recipe below accepts anything under
        // cropPeas.
        OreDictionary.registerOre("cropPeas", peasItem);
        OreDictionary.registerOre("listAllveggie", peasItem);
        OreDictionary.registerOre("listAllgreenveggie", peasItem);
        OreDictionary.registerOre("seedPeas", peasseedItem);
        OreDictionary.registerOre("listAllseed", peasseedItem);
        
        if (seeddropfromgrass)
        {
            // Tall grass can drop a stack of one seed with damage 0.
            MinecraftForge.addGrassSeed(new ItemStack(peasseedItem,1,0), seedrarity); //drop from long grass
        }

        ModLoader.registerBlock(pampeasCrop);
        ModLoader.registerBlock(pampeasStorage);

        peasStorage = new ItemStack(pampeasStorage, 1, 0);

        LanguageRegistry.addName(peasItem, "Peas");
        LanguageRegistry.addName(peasseedItem, "Peas Seed");
        LanguageRegistry.addName(peasseedpacketItem, "Peas Seed Packet");
        LanguageRegistry.addName(peasseedboxItem, "Peas Seed Box");
        LanguageRegistry.addName(peasStorage, "Peas Crate");
        
        //make seeds and blocks
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(peasseedItem, new Object[] {
        		peasItem }));
        
        // Together with the recipe above that turns one peas into one seed, this one takes any two
        // cropPeas items and gives two peasItem.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(peasItem, 2), new Object[] {
        		"cropPeas", "cropPeas" }));
        
        // Nine peas make a crate, and the next recipe turns a crate back into nine, so nothing is
        // lost either way.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pampeasStorage, new Object[] {
        		peasItem, peasItem, peasItem, peasItem, peasItem, peasItem, peasItem, peasItem, peasItem }));
        
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(peasItem, 9), new Object[] {
        		pampeasStorage }));

        // Eight seeds make a packet and eight packets make a box, and both steps reverse, so a box
        // holds 8 × 8 = 64 seeds.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(peasseedpacketItem, new Object[] {
        		peasseedItem, peasseedItem, peasseedItem, peasseedItem, peasseedItem, peasseedItem, peasseedItem, peasseedItem }));
        
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(peasseedItem, 8), new Object[] {
        		peasseedpacketItem }));

        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(peasseedboxItem, new Object[] {
        		peasseedpacketItem, peasseedpacketItem, peasseedpacketItem, peasseedpacketItem, peasseedpacketItem, peasseedpacketItem, peasseedpacketItem, peasseedpacketItem }));
        
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(peasseedpacketItem, 8), new Object[] {
        		peasseedboxItem }));
    }
}
