/*
 * Registers the cantaloupe crop as a Forge mod in two phases. preInit registers the bonemeal
 * handler and loads IDs and options from this mod's config file into the static fields. load then
 * creates the items and blocks from those values, adds ore dictionary names, optional grass seed
 * drops, display names and crafting recipes. load relies on the IDs read by preInit, and the
 * bonemeal handler relies on pamcantaloupeCrop, which is set only in load.
 */
package mods.PamHarvestCraft.crops.regrow.cantaloupe;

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

@Mod(modid = "PamHCCantaloupe", name = "Pam's HarvestCraft Cantaloupe", version = "1.0")
@NetworkMod(clientSideRequired=true, serverSideRequired=false)

public class PamHCCantaloupe
{
	/**
	 * Forge assigns the client or the common proxy here by side. The registerRenderThings that
	 * load calls is empty in both.
	 */
	@SidedProxy(clientSide = "mods.PamHarvestCraft.crops.regrow.cantaloupe.ClientProxyPamHCCantaloupe", serverSide = "mods.PamHarvestCraft.crops.regrow.cantaloupe.CommonProxyPamHCCantaloupe")
	public static CommonProxyPamHCCantaloupe proxy;

	// Defaults of properties
	public static int cantaloupecropID = 3810;
	/**
	 * Crate block ID; the crop's default is 3810, just above. preInit may replace either from
	 * CATEGORY_BLOCK.
	 */
	public static int cantaloupestorageID = 3811;
	/**
	 * The four item IDs are consecutive from 15742, and each can be overridden from CATEGORY_ITEM.
	 */
	public static int cantaloupeID = 15742;
	public static int cantaloupeseedID = 15743;
	public static int cantaloupeseedpacketID = 15744;
	public static int cantaloupeseedboxID = 15745;
	/**
	 * When true, load registers the seed as a grass drop weighted by seedrarity.
	 */
	public static boolean seeddropfromgrass = true;
	/**
	 * Given to the ItemPamSeedFood constructor for the cantaloupe, alongside the fixed 1.2F.
	 */
	public static int cantaloupecropfoodrestore = 1;
	public static int seedrarity = 2;

	/**
	 * Assigned in load. Until then the bonemeal handler reads null here, and later it casts this
	 * field to BlockPamRegrowCrop.
	 */
	public static Block pamcantaloupeCrop;
	public static Block pamcantaloupeStorage;
	
	public static Item cantaloupeItem;
	public static Item cantaloupeseedItem;
	public static Item cantaloupeseedpacketItem;
	public static Item cantaloupeseedboxItem;
	
	/**
	 * A one-crate stack with metadata 0; its only use is naming the crate.
	 */
	public static ItemStack cantaloupeStorage;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{

		// The suggested file belongs to this mod alone, so its keys do not clash with the bell
		// pepper mod's keys of the same names.
		Configuration cfg = new Configuration(
				event.getSuggestedConfigurationFile());
		
		// Register Bonemeal Handler
		MinecraftForge.EVENT_BUS.register(new PamCantaloupeBonemealEvent());

		try
		{
			// Each get uses the current field value as its default. A missing key is written with
			// that value, and a present key replaces the field.
			cfg.load();
			
			// Blocks
			cantaloupecropID = cfg.get(Configuration.CATEGORY_BLOCK, "cantaloupecropID", cantaloupecropID).getInt();
			cantaloupestorageID = cfg.get(Configuration.CATEGORY_BLOCK, "cantaloupestorageID", cantaloupestorageID).getInt();
			
			// Items
			cantaloupeID = cfg.get(Configuration.CATEGORY_ITEM, "cantaloupeID", cantaloupeID).getInt();
			cantaloupeseedID = cfg.get(Configuration.CATEGORY_ITEM, "cantaloupeseedID", cantaloupeseedID).getInt();
			cantaloupeseedpacketID = cfg.get(Configuration.CATEGORY_ITEM, "cantaloupeseedpacketID", cantaloupeseedpacketID).getInt();
			cantaloupeseedboxID = cfg.get(Configuration.CATEGORY_ITEM, "cantaloupeseedboxID", cantaloupeseedboxID).getInt();
		
			// Config
			seeddropfromgrass = cfg.get(Configuration.CATEGORY_GENERAL, "seeddropfromgrass", seeddropfromgrass).getBoolean(seeddropfromgrass);
			cantaloupecropfoodrestore = cfg.get(Configuration.CATEGORY_GENERAL, "cantaloupecropfoodrestore", cantaloupecropfoodrestore).getInt();
			seedrarity = cfg.get(Configuration.CATEGORY_GENERAL, "seedrarity", seedrarity).getInt();
		
		}
		catch (Exception e)
		{
			// After a failure, earlier fields keep what was read and later ones keep their
			// defaults.
			FMLLog.log(Level.SEVERE, e, "PamHCCantaloupe has a problem loading it's configuration");
		}
		finally
		{
			// Saving in finally keeps any keys added by get, even when loading threw.
			cfg.save();
		}
	}

	@Mod.Init
	public void load(FMLInitializationEvent event)
	{
		proxy.registerRenderThings();
		
		// Item Setup
		cantaloupeItem = new ItemPamSeedFood(cantaloupeID, cantaloupecropfoodrestore, 1.2F, cantaloupecropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:cantaloupeItem");
		cantaloupeseedItem = (new ItemPamSeed(cantaloupeseedID, cantaloupecropID, Block.field_72050_aA.field_71990_ca)).func_77655_b("PamHarvestCraft:cantaloupeseedItem");
		cantaloupeseedpacketItem = (new ItemPam(cantaloupeseedpacketID)).func_77655_b("PamHarvestCraft:cantaloupeseedpacketItem");
		cantaloupeseedboxItem = (new ItemPam(cantaloupeseedboxID)).func_77655_b("PamHarvestCraft:cantaloupeseedboxItem");

		// Block Setup
		pamcantaloupeCrop = (new BlockPamRegrowCrop(cantaloupecropID, "cantaloupe")).setSeedItem(cantaloupeseedItem.field_77779_bT).setCropItem(cantaloupeItem.field_77779_bT);
		pamcantaloupeStorage = (new BlockPamStorage(cantaloupestorageID, 0)).func_71864_b("PamHarvestCraft:cantaloupeStorage");

		// Item OreDict
		OreDictionary.registerOre("cropCantaloupe", cantaloupeItem);
		OreDictionary.registerOre("listAllfruit", cantaloupeItem);
		OreDictionary.registerOre("seedCantaloupe", cantaloupeseedItem);
		OreDictionary.registerOre("listAllseed", cantaloupeseedItem);
		
		// Adds Grass Seed Drops
		if (seeddropfromgrass)
		{
			// With the default weight of 2, a single seed with metadata 0 joins the grass drop
			// pool.
			MinecraftForge.addGrassSeed(new ItemStack(cantaloupeseedItem, 1, 0), seedrarity);
		}	
		
		// Name Registry
		// Blocks
		ModLoader.registerBlock(pamcantaloupeCrop);
		ModLoader.registerBlock(pamcantaloupeStorage);
		
		// ItemStack
		cantaloupeStorage = new ItemStack(pamcantaloupeStorage, 1, 0);

		// Names
		LanguageRegistry.addName(cantaloupeItem, "Cantaloupe");
		LanguageRegistry.addName(cantaloupeseedItem, "Cantaloupe Seed");
		LanguageRegistry.addName(cantaloupeseedpacketItem, "Cantaloupe Seed Packet");
		LanguageRegistry.addName(cantaloupeseedboxItem, "Cantaloupe Seed Box");
		LanguageRegistry.addName(cantaloupeStorage, "Cantaloupe Crate");

		// Crafting Recipes
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(cantaloupeseedItem, new Object[]{cantaloupeItem}));
		// Two of any item registered as cropCantaloupe turn into two of this mod's cantaloupe.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(cantaloupeItem, 2), new Object[]{"cropCantaloupe", "cropCantaloupe"}));
		// Nine cantaloupes make one crate, and the next recipe gives all nine back.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pamcantaloupeStorage, new Object[]{cantaloupeItem, cantaloupeItem, cantaloupeItem, cantaloupeItem, cantaloupeItem, cantaloupeItem, cantaloupeItem, cantaloupeItem, cantaloupeItem}));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(cantaloupeItem, 9), new Object[]{pamcantaloupeStorage}));

		// Eight seeds make one packet, and eight packets make one box. One box unpacks to 8
		// packets, or 64 seeds.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(cantaloupeseedpacketItem, new Object[]{cantaloupeseedItem, cantaloupeseedItem, cantaloupeseedItem, cantaloupeseedItem, cantaloupeseedItem, cantaloupeseedItem, cantaloupeseedItem, cantaloupeseedItem}));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(cantaloupeseedItem, 8), new Object[]{cantaloupeseedpacketItem}));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(cantaloupeseedboxItem, new Object[]{cantaloupeseedpacketItem, cantaloupeseedpacketItem, cantaloupeseedpacketItem, cantaloupeseedpacketItem, cantaloupeseedpacketItem, cantaloupeseedpacketItem, cantaloupeseedpacketItem, cantaloupeseedpacketItem}));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(cantaloupeseedpacketItem, 8), new Object[]{cantaloupeseedboxItem}));
	}
}
