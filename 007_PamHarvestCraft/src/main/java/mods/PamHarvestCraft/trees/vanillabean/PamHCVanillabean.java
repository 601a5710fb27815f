/*
 * Mod entry point for the vanilla bean tree. Pre-init registers the bonemeal handler and reads
 * block ids, item ids, food restore and tree rarity from the config file. Init then builds the
 * pod, sapling, crate, bean and vanilla objects from those values and registers them with names,
 * ore names, recipes and smelting. It also adds the world generator. Init must follow pre-init,
 * since the constructors read the configured ids.
 */
package mods.PamHarvestCraft.trees.vanillabean;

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

@Mod(modid="PamHCVanillabean", name="Pam's HarvestCraft Vanillabean", version="1.0")
@NetworkMod(clientSideRequired=true, serverSideRequired=false)

public class PamHCVanillabean
{
	/**
	 * Forge injects the client or common proxy class named here depending on the side.
	 */
	@SidedProxy(clientSide="mods.PamHarvestCraft.trees.vanillabean.ClientProxyPamHCVanillabean", 
			serverSide="mods.PamHarvestCraft.trees.vanillabean.CommonProxyPamHCVanillabean")
		public static CommonProxyPamHCVanillabean proxy;
	
	/**
	 * These defaults hold until pre-init overwrites them from the config, and the config calls
	 * repeat the same numbers as fallbacks.
	 */
	public static int vanillabeanblockID = 3989;
	public static int vanillabeansaplingID = 3990;
	public static int vanillabeanstorageID = 3991;
	public static int vanillabeanID = 15716;
	public static int vanillaID = 15717;
	public static int vanillabeancropfoodrestore = 1;
	public static int treerarity = 2;
	
	public static Block pamVanillabean;
	public static Block pamvanillabeanSapling;
	public static Block pamvanillabeanStorage;
	public static Item vanillabeanItem;
	public static Item vanillaItem;
   
	
	public static ItemStack vanillabean_0;
    public static ItemStack vanillabean_1;
    public static ItemStack vanillabean_2;
    public static ItemStack vanillabeanSapling;
    public static ItemStack vanillabeanStorage;
    
    
    
	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event) {
		// The handler is registered before the config is read, so it exists even when loading
		// fails.
		MinecraftForge.EVENT_BUS.register(new PamVanillabeanBonemealEvent());

		Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
		try {
			cfg.load();
			
			// Each get creates the entry with its default when the file lacks it, then returns the
			// stored value as an int.
			vanillabeanblockID = cfg.get(cfg.CATEGORY_BLOCK, "vanillabeanblockID", 3989).getInt();
			vanillabeansaplingID = cfg.get(cfg.CATEGORY_BLOCK, "vanillabeansaplingID", 3990).getInt();
			vanillabeanstorageID = cfg.get(cfg.CATEGORY_BLOCK, "vanillabeanstorageID", 3991).getInt();
			vanillabeanID = cfg.get(cfg.CATEGORY_ITEM, "vanillabeanID", 15716).getInt();
			vanillaID = cfg.get(cfg.CATEGORY_ITEM, "vanillaID", 15717).getInt();
			vanillabeancropfoodrestore = cfg.get("general", "vanillabeancropfoodrestore", 1).getInt();
			treerarity = cfg.get("general", "treerarity", 2).getInt();
		} catch (Exception e) {
			// On failure the fields keep whatever they held, either their defaults or values read
			// before the exception.
			FMLLog.log(Level.SEVERE, e, "PamHCVanillabean has a problem loading it's configuration", new Object[0]);
		} finally {
			// Saving in finally writes any newly added defaults back to the file even after an
			// error.
			cfg.save();
		}
	}
	
	@Mod.Init
    public void load(FMLInitializationEvent event)
    {   
		// Runs a hook that is empty on both shown proxies.
		proxy.registerRenderThings();
	
	    pamVanillabean = new BlockPamVanillabean(vanillabeanblockID, "vanillabean");
	    
	    pamvanillabeanSapling = new BlockPamVanillabeanSapling(vanillabeansaplingID).func_71864_b("PamHarvestCraft:vanillabeanSapling");
	    pamvanillabeanStorage = new BlockPamStorage(vanillabeanstorageID, 0).func_71864_b("PamHarvestCraft:vanillabeanStorage");
	    vanillabeanItem = new ItemPamFood(vanillabeanID, vanillabeancropfoodrestore, 1.2F, false).func_77655_b("PamHarvestCraft:vanillabeanItem");
	    vanillaItem = new ItemPam(vanillaID).func_77655_b("PamHarvestCraft:vanillaItem");
	    
	    // Lets the sapling, metadata 0, come from grass with weight 25.
	    MinecraftForge.addGrassPlant(pamvanillabeanSapling, 0, 25);
	    
	    // Registering with ItemPamVanillabean gives the pod per-stage item stacks instead of a
	    // plain block item.
	    ModLoader.registerBlock(pamVanillabean, ItemPamVanillabean.class);
	    ModLoader.registerBlock(pamvanillabeanSapling);
	    ModLoader.registerBlock(pamvanillabeanStorage);
	    
	    // One stack per growth stage, matching the three stages the pod block lists and names.
	    vanillabean_0 = new ItemStack(pamVanillabean, 1, 0);
	    vanillabean_1 = new ItemStack(pamVanillabean, 1, 1);
	    vanillabean_2 = new ItemStack(pamVanillabean, 1, 2);
	    vanillabeanSapling = new ItemStack(pamvanillabeanSapling, 1, 0);
	    vanillabeanStorage = new ItemStack(pamvanillabeanStorage, 1, 0);
        
        
	    LanguageRegistry.addName(vanillabean_0, "Very Unripe Vanilla Bean");
	    LanguageRegistry.addName(vanillabean_1, "Unripe Vanilla Bean");
	    LanguageRegistry.addName(vanillabean_2, "Ripe Vanilla Bean");
	    LanguageRegistry.addName(vanillabeanSapling, "Vanilla Bean Sapling");
	    LanguageRegistry.addName(vanillabeanStorage, "Vanilla Bean Crate");
	    LanguageRegistry.addName(vanillabeanItem, "Vanilla Bean");
	    LanguageRegistry.addName(vanillaItem, "Vanilla");
	    
	    // Ore names let the recipes below accept any item registered under cropVanillabean, not
	    // just this mod's bean.
	    OreDictionary.registerOre("cropVanillabean", vanillabeanItem);
	    OreDictionary.registerOre("foodVanilla", vanillaItem);

	    // Two beans of any registered kind craft into two of this mod's beans, converting other
	    // mods' entries.
	    CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(vanillabeanItem, 2), new Object[]{"cropVanillabean", "cropVanillabean"}));
	    // A bean and one item of a fixed block at metadata 3 craft one sapling.
	    ModLoader.addShapelessRecipe(new ItemStack(pamvanillabeanSapling, 1, 0), new Object[] {new ItemStack(vanillabeanItem), new ItemStack(Block.field_71987_y, 1, 3)});
		// Nine beans pack into one crate, and the next recipe unpacks a crate into nine beans, so
		// the two round-trip.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pamvanillabeanStorage, new Object[]{"cropVanillabean", "cropVanillabean", "cropVanillabean","cropVanillabean", "cropVanillabean", "cropVanillabean","cropVanillabean", "cropVanillabean", "cropVanillabean"}));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(vanillabeanItem, 9), new Object[]{pamvanillabeanStorage}));
		// Smelting a bean yields one vanilla and 0.1 experience.
		GameRegistry.addSmelting(PamHCVanillabean.vanillabeanItem.field_77779_bT, new ItemStack(PamHCVanillabean.vanillaItem, 1, 0), 0.1F);
		
		GameRegistry.registerWorldGenerator(new PamVanillabeanGenerator());
		
    }
}
