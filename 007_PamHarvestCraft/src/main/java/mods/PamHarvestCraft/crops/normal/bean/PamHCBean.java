/*
 * FML mod that adds a bean crop, its seeds and storage forms. preInit reads block and item IDs and
 * drop settings from a config file into static fields. load then builds the items and blocks from
 * those values and registers ore-dictionary names, a grass seed drop, display names and shapeless
 * recipes. FML runs preInit before load, so the IDs load uses are the configured ones. The static
 * pambeanCrop field is shared with the bonemeal handler. The recipes form a reversible chain: nine
 * beans to a crate, eight seeds to a packet, eight packets to a box.
 */
package mods.PamHarvestCraft.crops.normal.bean;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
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

/**
 * Clients must have this mod to join a server that runs it, while a server does not need it for a
 * client that has it to connect.
 */
@Mod(modid = "PamHCBean", name = "Pam's HarvestCraft Bean", version = "1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class PamHCBean
{
	/**
	 * FML fills this with the client proxy on the client and the common proxy on the server.
	 */
	@SidedProxy(clientSide = "mods.PamHarvestCraft.crops.normal.bean.ClientProxyPamHCBean", serverSide = "mods.PamHarvestCraft.crops.normal.bean.CommonProxyPamHCBean")
	public static CommonProxyPamHCBean proxy;
	
	/**
	 * Fallback values. preInit overwrites each from the config, passing the same number as the
	 * default.
	 */
	public static int beancropID = 4078;
	public static int beanstorageID = 4079;
	public static int beanID = 15451;
	public static int beanseedID = 15452;
	public static int beanseedpacketID = 15453;
	public static int beanseedboxID = 15454;

	/**
	 * seedrarity is the weight handed to addGrassSeed, so a larger value makes this seed come up
	 * more often relative to other grass seeds.
	 */
	public static boolean seeddropfromgrass = true;
	public static int beancropfoodrestore = 1;
	public static int seedrarity = 2;

	/**
	 * Null until load runs. The bonemeal handler dereferences pambeanCrop.
	 */
	public static Block pambeanCrop;
	public static Block pambeanStorage;
	
	public static Item beanItem;
	public static Item beanseedItem;
	public static Item beanseedpacketItem;
	public static Item beanseedboxItem;

	/**
	 * Stack of one storage block with metadata 0, built in load so the crate can be given a
	 * display name.
	 */
	public static ItemStack beanStorage;
	
	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());

		// The handler is registered here, but its check depends on pambeanCrop, which load assigns
		// later.
		MinecraftForge.EVENT_BUS.register(new PamBeanBonemealEvent());

		try
		{
			cfg.load();

			// Each get uses the field's own default, so a missing key yields the same value, and
			// save then writes it to the file.
			beancropID = cfg.get("block", "beancropID", 4078).getInt();
			beanstorageID = cfg.get("block", "beanstorageID", 4079).getInt();
			beanID = cfg.get("item", "beanID", 15451).getInt();
			beanseedID = cfg.get("item", "beanseedID", 15452).getInt();
			beanseedpacketID = cfg.get("item", "beanseedpacketID", 15453).getInt();
			beanseedboxID = cfg.get("item", "beanseedboxID", 15454).getInt();

			seeddropfromgrass = cfg.get("general", "seeddropfromgrass", true).getBoolean(true);
			beancropfoodrestore = cfg.get("general", "beancropfoodrestore", 1).getInt();
			seedrarity = cfg.get("general", "seedrarity", 2).getInt();
		}
		catch (Exception e)
		{
			// Loading continues after an exception. Fields read before it keep their config
			// values, and the rest keep their defaults.
			FMLLog.log(Level.SEVERE, e, "PamHCBean has a problem loading it's configuration", new Object[0]);
		}
		finally
		{
			// Runs even after a failed load, so the file is always written back.
			cfg.save();
		}
	}
	
	@Mod.Init
	public void load(FMLInitializationEvent event)
	{
		proxy.registerRenderThings();

		// Takes the configured food value, 1.2F, the crop block ID and the field_71990_ca of
		// Block.field_72050_aA. The crop ID must already be final here because the crop block is
		// only built below.
		beanItem = new ItemPamSeedFood(beanID, beancropfoodrestore, 1.2F, beancropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:beanItem");
		beanseedItem = new ItemPamSeed(beanseedID, beancropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:beanseedItem");
		beanseedpacketItem = new ItemPam(beanseedpacketID).func_77655_b("PamHarvestCraft:beanseedpacketItem");
		beanseedboxItem = new ItemPam(beanseedboxID).func_77655_b("PamHarvestCraft:beanseedboxItem");
		
		// Built after the items because it takes their field_77779_bT values as its seed and crop
		// items.
		pambeanCrop = new BlockPamCrop(beancropID, "bean").setSeedItem(beanseedItem.field_77779_bT).setCropItem(beanItem.field_77779_bT);
		pambeanStorage = new BlockPamStorage(beanstorageID, 0).func_71864_b("PamHarvestCraft:beanStorage");
		
		//Register with ore dictionary
		OreDictionary.registerOre("cropBean", beanItem);
		
		// listAllveggie and listAllseed are shared group names, registered alongside the
		// bean-specific cropBean and seedBean.
		OreDictionary.registerOre("listAllveggie", beanItem);
		
		OreDictionary.registerOre("seedBean", beanseedItem);

		OreDictionary.registerOre("listAllseed", beanseedItem);

		//Set grass drop seed
		if (seeddropfromgrass)
		{
			// Adds one seed with metadata 0 at weight seedrarity, which is 2 by default.
			MinecraftForge.addGrassSeed(new ItemStack(beanseedItem, 1, 0), seedrarity);
		}

		//Register crops/blocks
		ModLoader.registerBlock(pambeanCrop);
		ModLoader.registerBlock(pambeanStorage);
		beanStorage = new ItemStack(pambeanStorage, 1, 0);
		
		//Names
		LanguageRegistry.addName(beanItem, "Bean");
		LanguageRegistry.addName(beanseedItem, "Bean Seed");
		LanguageRegistry.addName(beanseedpacketItem, "Bean Seed Packet");
		LanguageRegistry.addName(beanseedboxItem, "Bean Seed Box");
		LanguageRegistry.addName(beanStorage, "Bean Crate");
		
		//Crafting
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(beanseedItem, beanItem));

		// The recipe above turns one bean into one seed. This one takes any two cropBean entries,
		// including other mods' beans, and gives two of this mod's beans.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(beanItem, 2), "cropBean", "cropBean"));

		// Nine beans make one crate, and the next recipe turns a crate back into 9.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pambeanStorage, beanItem, beanItem, beanItem, beanItem, beanItem, beanItem, beanItem, beanItem, beanItem));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(beanItem, 9), pambeanStorage));
		
		// Eight seeds make a packet, and eight packets make a box, so a box holds 8 × 8 = 64
		// seeds. Each step has a reverse recipe giving 8.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(beanseedpacketItem, beanseedItem, beanseedItem, beanseedItem, beanseedItem, beanseedItem, beanseedItem, beanseedItem, beanseedItem));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(beanseedItem, 8), beanseedpacketItem));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(beanseedboxItem, beanseedpacketItem, beanseedpacketItem, beanseedpacketItem, beanseedpacketItem, beanseedpacketItem, beanseedpacketItem, beanseedpacketItem, beanseedpacketItem));
		
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(beanseedpacketItem, 8), beanseedboxItem));
	}
}
