/*
 * Sets up rice as a Forge mod. preInit registers the bonemeal listener, then loads ids and
 * grass-drop settings from the suggested config into the static fields. load builds the crop and
 * crate blocks first, then the items that need the crop's id. It then registers names and ore
 * entries and adds the crafting chains and one smelting recipe. PamRiceBonemealEvent and both rice
 * item classes read these static fields, so the fields stay null until load runs.
 */
package mods.PamHarvestCraft.crops.normal.rice;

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

@Mod(modid = "PamHCRice", name = "Pam's HarvestCraft Rice", version = "1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class PamHCRice
{
    
    /**
     * FML fills this with ClientProxyPamHCRice on the client and CommonProxyPamHCRice on the
     * server.
     */
    @SidedProxy(clientSide = "mods.PamHarvestCraft.crops.normal.rice.ClientProxyPamHCRice",
                serverSide = "mods.PamHarvestCraft.crops.normal.rice.CommonProxyPamHCRice")
    public static CommonProxyPamHCRice proxy;
    
    /**
     * Fallbacks only; preInit replaces each id with the config value and passes the same numbers
     * as the config defaults.
     */
    public static int ricecropID = 4076, ricestorageID = 4077, riceID = 15426, riceseedID = 15427, riceseedpacketID = 15428, riceseedboxID = 15429, ricecakeID = 15430;
    public static boolean seeddropfromgrass = true;
    /**
     * Read from the key ricecropfoodrestore and used as riceItem's hunger amount.
     */
    public static int ricecropfoodrestore = 1;
    /**
     * Grass-drop weight for rice seeds, used only when seeddropfromgrass is true.
     */
    public static int seedrarity = 2;
    
    public static Block pamriceCrop;
    public static Block pamriceStorage;
    
    public static Item riceItem;
    public static Item riceseedItem;
    public static Item riceseedpacketItem;
    public static Item riceseedboxItem;
    public static Item ricecakeItem;

    public static ItemStack riceStorage;

    
    @Mod.PreInit
    public void preInit(FMLPreInitializationEvent event)
    {

        // Registering the listener this early is harmless until an event fires; it reads
        // pamriceCrop only at that point, and pamriceCrop is set in load.
        MinecraftForge.EVENT_BUS.register(new PamRiceBonemealEvent());
        	
        Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
        // A failure in load or in any get is logged, and fields not yet read keep their defaults;
        // finally still writes the file.
        try
        {
            cfg.load();
    
            ricecropID = cfg.get(cfg.CATEGORY_BLOCK, "ricecropID", 4076).getInt();
            ricestorageID = cfg.get(cfg.CATEGORY_BLOCK, "ricestorageID", 4077).getInt();
            
            riceID = cfg.get(cfg.CATEGORY_ITEM, "riceID", 15426).getInt();
            riceseedID = cfg.get(cfg.CATEGORY_ITEM, "riceseedID", 15427).getInt();
            riceseedpacketID = cfg.get(cfg.CATEGORY_ITEM, "riceseedpacketID", 15428).getInt();
            riceseedboxID = cfg.get(cfg.CATEGORY_ITEM, "riceseedboxID", 15429).getInt();
            ricecakeID = cfg.get(cfg.CATEGORY_ITEM, "ricecakeID", 15430).getInt();
            
            // getBoolean(true) yields true if the stored text is not a boolean.
            seeddropfromgrass = cfg.get("general", "seeddropfromgrass", true).getBoolean(true);
            ricecropfoodrestore = cfg.get("general", "ricecropfoodrestore", 1).getInt();
            seedrarity = cfg.get("general", "seedrarity", 2).getInt();
            
        }
        
        catch (Exception e)
        {
            FMLLog.log(Level.SEVERE, e, "PamHCRice has a problem loading it's configuration");
            
        }
        finally
        {
            cfg.save();
        }
        
    }
    
    /**
     * FML runs this after preInit, so the id fields already hold their config values.
     */
    @Mod.Init
    public void load(FMLInitializationEvent event)
    {
        
        proxy.registerRenderThings();
        
        // The crop block must exist first, because both rice items below are built from
        // pamriceCrop.field_71990_ca and would dereference null otherwise.
        pamriceCrop =  new BlockPamRiceCrop(ricecropID, "rice", 0);

        pamriceStorage =  (new BlockPamStorage(ricestorageID, 0)).func_71864_b("PamHarvestCraft:riceStorage");
        
        // riceItem can be both eaten and planted (ItemPamSeedFoodRice) and uses
        // ricecropfoodrestore and 1.2f; riceseedItem can only be planted.
        riceItem = new ItemPamSeedFoodRice(riceID, ricecropfoodrestore, 1.2f, pamriceCrop.field_71990_ca, Block.field_71943_B.field_71990_ca).func_77655_b("PamHarvestCraft:riceItem");
        riceseedItem = new ItemPamRiceSeed(riceseedID, pamriceCrop.field_71990_ca, Block.field_71943_B.field_71990_ca).func_77655_b("PamHarvestCraft:riceseedItem");
        riceseedpacketItem = new ItemPam(riceseedpacketID).func_77655_b("PamHarvestCraft:riceseedpacketItem");
        riceseedboxItem = new ItemPam(riceseedboxID).func_77655_b("PamHarvestCraft:riceseedboxItem");
        // Rice cake is an ItemPamFood built with 5 and 0.6f. At the end of load it becomes the
        // smelting output of one rice, worth 0.1 experience.
        ricecakeItem = new ItemPamFood(ricecakeID, 5, 0.6f, false).func_77655_b("PamHarvestCraft:ricecakeItem");
        
        
        // When enabled, grass can drop one rice seed, weighted by seedrarity against other
        // registered grass seeds.
        if (seeddropfromgrass)
        {
        MinecraftForge.addGrassSeed(new ItemStack(riceseedItem, 1, 0), seedrarity);
        }
        
        // Registers both blocks with the game; the bonemeal listener matches world block ids
        // against pamriceCrop's id.
        ModLoader.registerBlock(pamriceCrop);
        ModLoader.registerBlock(pamriceStorage);

        riceStorage = new ItemStack(pamriceStorage, 1, 0);
        
        // Gives names to the crop block and to the crate's metadata-0 stack, so riceStorage has to
        // be built before this.
        LanguageRegistry.addName(pamriceCrop, "Rice Crop");
        LanguageRegistry.addName(riceStorage, "Rice Crate");
        
        LanguageRegistry.addName(riceItem, "Rice");
        LanguageRegistry.addName(riceseedItem, "Rice Seed");
        LanguageRegistry.addName(riceseedpacketItem, "Rice Seed Packet");
        LanguageRegistry.addName(riceseedboxItem, "Rice Seed Box");
        LanguageRegistry.addName(ricecakeItem, "Rice Cake");
        
        // Ore names let other recipes accept these items; cropRice is also the input of the
        // two-for-two recipe below.
        OreDictionary.registerOre("cropRice", riceItem);
        OreDictionary.registerOre("seedRice", riceseedItem);
        OreDictionary.registerOre("foodRicecake", ricecakeItem);
        
        //Shapeless Crafting Recipes
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(riceseedItem, riceItem));
        // Any two cropRice entries, from this mod or another, craft into two of this mod's rice.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe((new ItemStack(riceItem,2)), "cropRice", "cropRice"));
        // Reversible storage: nine rice make one crate, and one crate gives nine rice back.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pamriceStorage, riceItem, riceItem, riceItem, riceItem, riceItem, riceItem, riceItem, riceItem, riceItem));
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe((new ItemStack(riceItem,9)), pamriceStorage));
        
        // Eight seeds make one packet, and one packet gives eight seeds back.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(riceseedpacketItem, riceseedItem, riceseedItem, riceseedItem, riceseedItem, riceseedItem, riceseedItem, riceseedItem, riceseedItem));
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe((new ItemStack(riceseedItem,8)), riceseedpacketItem));
        
        // Eight packets make one box and one box gives eight packets back, so a box holds 64
        // seeds.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(riceseedboxItem, riceseedpacketItem, riceseedpacketItem, riceseedpacketItem, riceseedpacketItem, riceseedpacketItem, riceseedpacketItem, riceseedpacketItem, riceseedpacketItem));
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe((new ItemStack(riceseedpacketItem,8)), riceseedboxItem));            
        
        //Smelting Recipes
        GameRegistry.addSmelting(riceItem.field_77779_bT, new ItemStack(ricecakeItem, 1, 0), 0.1f);
        
    }
}
