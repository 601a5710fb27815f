/*
 * Mod entry point that wires the dragonfruit content into the game. preInit registers the bonemeal
 * handler and reads block and item IDs, tree rarity and food value from the config into the static
 * fields. load then builds the crop block, sapling, storage crate and food item from those IDs,
 * and registers them with display names, ore dictionary entries and recipes. Last, load registers
 * the world generator. The loaded values apply only because FML runs preInit before load;
 * otherwise the static defaults are used.
 */
package mods.PamHarvestCraft.trees.dragonfruit;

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

@Mod(modid = "PamHCDragonfruit", name = "Pam's HarvestCraft Dragonfruit", version="1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired=false)
public class PamHCDragonfruit
{
	/**
	 * FML sets this to the client or common class named here before the init events; load calls
	 * through it.
	 */
	@SidedProxy(clientSide = "mods.PamHarvestCraft.trees.dragonfruit.ClientProxyPamHCDragonfruit", serverSide = "mods.PamHarvestCraft.trees.dragonfruit.CommonProxyPamHCDragonfruit")
	public static CommonProxyPamHCDragonfruit proxy;

	/**
	 * Defaults only: preInit replaces these from the config before load reads them.
	 */
	public static int dragonfruitblockID = 3753;
	public static int dragonfruitsaplingID = 3754;
	public static int dragonfruitstorageID = 3755;
	public static int dragonfruitID = 15400;
	
	public static int dragonfruitcropfoodrestore = 1;
	public static int treerarity = 2;
	
	public static Block pamDragonfruit;
	public static Block pamdragonfruitSapling;
	public static Block pamdragonfruitStorage;

	public static Item dragonfruitItem;

	public static ItemStack dragonfruit_0;
	public static ItemStack dragonfruit_1;
	public static ItemStack dragonfruit_2;
	public static ItemStack dragonfruitSapling;
	public static ItemStack dragonfruitStorage;

	@Mod.Init
	public void load(FMLInitializationEvent event)
	{
		proxy.registerRenderThings();

		// The prefix "dragonfruit" makes the crop's textures PamHarvestCraft:dragonfruit_0 to
		// dragonfruit_2.
		pamDragonfruit = new BlockPamDragonfruit(dragonfruitblockID, "dragonfruit");		
		pamdragonfruitSapling = new BlockPamDragonfruitSapling(dragonfruitsaplingID).func_71864_b("PamHarvestCraft:dragonfruitSapling");
		pamdragonfruitStorage = new BlockPamStorage(dragonfruitstorageID, 0).func_71864_b("PamHarvestCraft:dragonfruitStorage");
		dragonfruitItem = new ItemPamFood(dragonfruitID, dragonfruitcropfoodrestore, 1.2F, false).func_77655_b("PamHarvestCraft:dragonfruitItem");
		
		// Adds the sapling, metadata 0, to Forge's grass plant list with weight 25.
		MinecraftForge.addGrassPlant(pamdragonfruitSapling, 0, 25);
		
		// Registering with ItemPamDragonfruit keeps stages 0 to 2 as separate stacks with their
		// own names.
		ModLoader.registerBlock(pamDragonfruit, ItemPamDragonfruit.class);
		ModLoader.registerBlock(pamdragonfruitSapling);
		ModLoader.registerBlock(pamdragonfruitStorage);

		dragonfruit_0 = new ItemStack(pamDragonfruit, 1, 0);
		dragonfruit_1 = new ItemStack(pamDragonfruit, 1, 1);
		dragonfruit_2 = new ItemStack(pamDragonfruit, 1, 2);
		dragonfruitSapling = new ItemStack(pamdragonfruitSapling, 1, 0);
		dragonfruitStorage = new ItemStack(pamdragonfruitStorage, 1, 0);
		
		// Each stage needs its own name because the item keeps metadata apart.
		LanguageRegistry.addName(dragonfruit_0, "Very Unripe Dragonfruit");
		LanguageRegistry.addName(dragonfruit_1, "Unripe Dragonfruit");
		LanguageRegistry.addName(dragonfruit_2, "Ripe Dragonfruit");
		LanguageRegistry.addName(dragonfruitSapling, "Dragonfruit Sapling");
		LanguageRegistry.addName(dragonfruitStorage, "Dragonfruit Crate");
		LanguageRegistry.addName(dragonfruitItem, "Dragonfruit");
		
		// Ore dictionary names let recipes that ask for "cropDragonfruit" or "listAllfruit" take
		// this fruit.
		OreDictionary.registerOre("cropDragonfruit", dragonfruitItem);
		OreDictionary.registerOre("listAllfruit", dragonfruitItem);
		
		// One fruit plus Block.field_71987_y with metadata 3 gives one sapling.
		ModLoader.addShapelessRecipe(new ItemStack(pamdragonfruitSapling, 1, 0), new Object[] {new ItemStack(dragonfruitItem), new ItemStack(Block.field_71987_y, 1, 3)});
		// Nine fruit make one crate, and the next recipe turns one crate back into nine fruit.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pamdragonfruitStorage, dragonfruitItem, dragonfruitItem, dragonfruitItem, dragonfruitItem, dragonfruitItem, dragonfruitItem, dragonfruitItem, dragonfruitItem, dragonfruitItem));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(dragonfruitItem, 9), pamdragonfruitStorage));
		
		GameRegistry.registerWorldGenerator(new PamDragonfruitGenerator());
	}

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		// The bonemeal handler is registered before the config is read.
		MinecraftForge.EVENT_BUS.register(new PamDragonfruitBonemealEvent());
		Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
		
		try
		{
			cfg.load();
			// Each getInt returns the stored value, or the given default when the key is absent;
			// save then writes the result to the file.
			dragonfruitblockID = cfg.getBlock("block", "dragonfruitblockID", 3753).getInt();
			dragonfruitsaplingID = cfg.getBlock("block", "dragonfruitsaplingID", 3754).getInt();
			dragonfruitstorageID = cfg.getBlock("block", "dragonfruitstorageID", 3755).getInt();
			dragonfruitID = cfg.get("item", "dragonfruitID", 15400).getInt();
			
			treerarity = cfg.get(Configuration.CATEGORY_GENERAL, "treerarity", 2).getInt();
			dragonfruitcropfoodrestore = cfg.get(Configuration.CATEGORY_GENERAL, "dragonfruitcropfoodrestore", 1).getInt();
		}
		catch (Exception e)
		{
			// On failure, values read so far stay and the rest keep their defaults; the finally
			// block still saves.
			FMLLog.log(Level.SEVERE, e, "PamHCDragonfruit has a problem loading it's configuration");
		} finally
		{
			cfg.save();
		}
	}
}
