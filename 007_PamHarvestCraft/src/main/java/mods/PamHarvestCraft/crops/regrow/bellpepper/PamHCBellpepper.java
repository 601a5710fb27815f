/*
 * Sets up the bell pepper crop as a Forge mod in two stages. preInit registers the bonemeal
 * handler and reads block IDs, item IDs and options from the config file into the static fields.
 * load then builds the items and blocks from those values, tags them in the ore dictionary,
 * optionally adds the seed to grass drops, names everything and adds the crafting recipes. load
 * must run after preInit because it uses the IDs read there. The bonemeal handler depends on
 * pambellpepperCrop, which only load assigns.
 */
package mods.PamHarvestCraft.crops.regrow.bellpepper;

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

@Mod(modid = "PamHCBellpepper", name = "Pam's HarvestCraft Bellpepper", version = "1.0")
@NetworkMod(clientSideRequired=true, serverSideRequired=false)

public class PamHCBellpepper
{
	/**
	 * Forge fills this with the client or the common proxy, depending on side. Both versions of
	 * registerRenderThings are empty.
	 */
	@SidedProxy(clientSide = "mods.PamHarvestCraft.crops.regrow.bellpepper.ClientProxyPamHCBellpepper", serverSide = "mods.PamHarvestCraft.crops.regrow.bellpepper.CommonProxyPamHCBellpepper")
	public static CommonProxyPamHCBellpepper proxy;

	// Defaults of properties
	public static int bellpeppercropID = 4080;
	/**
	 * These are the default block IDs for the crate and, just above, the crop (4080). preInit
	 * replaces each with its CATEGORY_BLOCK value from the config.
	 */
	public static int bellpepperstorageID = 4081;
	/**
	 * The four item IDs run in sequence from 15476, and preInit may replace any of them from
	 * CATEGORY_ITEM.
	 */
	public static int bellpepperID = 15476;
	public static int bellpepperseedID = 15477;
	public static int bellpepperseedpacketID = 15478;
	public static int bellpepperseedboxID = 15479;
	/**
	 * When true, load adds the seed to the grass drops, using seedrarity as its weight.
	 */
	public static boolean seeddropfromgrass = true;
	/**
	 * Passed to the ItemPamSeedFood constructor for the pepper, next to the fixed 1.2F.
	 */
	public static int bellpeppercropfoodrestore = 1;
	public static int seedrarity = 2;

	/**
	 * Null until load runs. The bonemeal handler compares against this field and casts it, so it
	 * must hold a BlockPamRegrowCrop.
	 */
	public static Block pambellpepperCrop;
	public static Block pambellpepperStorage;
	
	public static Item bellpepperItem;
	public static Item bellpepperseedItem;
	public static Item bellpepperseedpacketItem;
	public static Item bellpepperseedboxItem;
	
	/**
	 * A stack of one crate with metadata 0, used only to give the crate its display name.
	 */
	public static ItemStack bellpepperStorage;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{

		// The suggested file is specific to this mod. Its seeddropfromgrass and seedrarity keys
		// are therefore separate from the cantaloupe mod's keys of the same names.
		Configuration cfg = new Configuration(
				event.getSuggestedConfigurationFile());
		
		// Register Bonemeal Handler
		MinecraftForge.EVENT_BUS.register(new PamBellpepperBonemealEvent());

		try
		{
			// Each get below passes the field's current value as the default. A missing key is
			// added with that default, and an existing key overrides the field.
			cfg.load();
			
			// Blocks
			bellpeppercropID = cfg.get(Configuration.CATEGORY_BLOCK, "bellpeppercropID", bellpeppercropID).getInt();
			bellpepperstorageID = cfg.get(Configuration.CATEGORY_BLOCK, "bellpepperstorageID", bellpepperstorageID).getInt();
			
			// Items
			bellpepperID = cfg.get(Configuration.CATEGORY_ITEM, "bellpepperID", bellpepperID).getInt();
			bellpepperseedID = cfg.get(Configuration.CATEGORY_ITEM, "bellpepperseedID", bellpepperseedID).getInt();
			bellpepperseedpacketID = cfg.get(Configuration.CATEGORY_ITEM, "bellpepperseedpacketID", bellpepperseedpacketID).getInt();
			bellpepperseedboxID = cfg.get(Configuration.CATEGORY_ITEM, "bellpepperseedboxID", bellpepperseedboxID).getInt();
		
			// Config
			seeddropfromgrass = cfg.get(Configuration.CATEGORY_GENERAL, "seeddropfromgrass", seeddropfromgrass).getBoolean(seeddropfromgrass);
			bellpeppercropfoodrestore = cfg.get(Configuration.CATEGORY_GENERAL, "bellpeppercropfoodrestore", bellpeppercropfoodrestore).getInt();
			seedrarity = cfg.get(Configuration.CATEGORY_GENERAL, "seedrarity", seedrarity).getInt();
		
		}
		catch (Exception e)
		{
			// If reading fails partway, fields read before the failure keep their configured
			// values and the rest keep their defaults.
			FMLLog.log(Level.SEVERE, e, "PamHCBellpepper has a problem loading it's configuration");
		}
		finally
		{
			// Saving in finally writes the file even after a failure, so keys added by get still
			// reach disk.
			cfg.save();
		}
	}

	@Mod.Init
	public void load(FMLInitializationEvent event)
	{
		proxy.registerRenderThings();
		
		// Item Setup
		bellpepperItem = new ItemPamSeedFood(bellpepperID, bellpeppercropfoodrestore, 1.2F, bellpeppercropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:bellpepperItem");
		bellpepperseedItem = (new ItemPamSeed(bellpepperseedID, bellpeppercropID, Block.field_72050_aA.field_71990_ca)).func_77655_b("PamHarvestCraft:bellpepperseedItem");
		bellpepperseedpacketItem = (new ItemPam(bellpepperseedpacketID)).func_77655_b("PamHarvestCraft:bellpepperseedpacketItem");
		bellpepperseedboxItem = (new ItemPam(bellpepperseedboxID)).func_77655_b("PamHarvestCraft:bellpepperseedboxItem");

		// Block Setup
		pambellpepperCrop = (new BlockPamRegrowCrop(bellpeppercropID, "bellpepper")).setSeedItem(bellpepperseedItem.field_77779_bT).setCropItem(bellpepperItem.field_77779_bT);
		pambellpepperStorage = (new BlockPamStorage(bellpepperstorageID, 0)).func_71864_b("PamHarvestCraft:bellpepperStorage");

		// Item OreDict
		OreDictionary.registerOre("cropBellpepper", bellpepperItem);
		OreDictionary.registerOre("listAllpepper", bellpepperItem);
		OreDictionary.registerOre("listAllveggie", bellpepperItem);
		OreDictionary.registerOre("seedBellpepper", bellpepperseedItem);
		OreDictionary.registerOre("listAllseed", bellpepperseedItem);
		
		// Adds Grass Seed Drops
		if (seeddropfromgrass)
		{
			// The weight comes from seedrarity (2 by default), and each drop is a stack of one
			// seed with metadata 0.
			MinecraftForge.addGrassSeed(new ItemStack(bellpepperseedItem, 1, 0), seedrarity);
		}	
		
		// Name Registry
		// Blocks
		ModLoader.registerBlock(pambellpepperCrop);
		ModLoader.registerBlock(pambellpepperStorage);
		
		// ItemStack
		bellpepperStorage = new ItemStack(pambellpepperStorage, 1, 0);

		// Names
		LanguageRegistry.addName(bellpepperItem, "Bellpepper");
		LanguageRegistry.addName(bellpepperseedItem, "Bellpepper Seed");
		LanguageRegistry.addName(bellpepperseedpacketItem, "Bellpepper Seed Packet");
		LanguageRegistry.addName(bellpepperseedboxItem, "Bellpepper Seed Box");
		LanguageRegistry.addName(bellpepperStorage, "Bellpepper Crate");

		// Crafting Recipes
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(bellpepperseedItem, new Object[]{bellpepperItem}));
		// Two of any item registered as cropBellpepper, such as another mod's pepper, become two
		// of this mod's pepper.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(bellpepperItem, 2), new Object[]{"cropBellpepper", "cropBellpepper"}));
		// Nine peppers make one crate, and the next recipe turns one crate back into nine, so the
		// round trip loses nothing.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pambellpepperStorage, new Object[]{bellpepperItem, bellpepperItem, bellpepperItem, bellpepperItem, bellpepperItem, bellpepperItem, bellpepperItem, bellpepperItem, bellpepperItem}));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(bellpepperItem, 9), new Object[]{pambellpepperStorage}));

		// Eight seeds make a packet, and eight packets make a box. Unpacking one box gives 8
		// packets, which give 8 × 8 = 64 seeds.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(bellpepperseedpacketItem, new Object[]{bellpepperseedItem, bellpepperseedItem, bellpepperseedItem, bellpepperseedItem, bellpepperseedItem, bellpepperseedItem, bellpepperseedItem, bellpepperseedItem}));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(bellpepperseedItem, 8), new Object[]{bellpepperseedpacketItem}));

		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(bellpepperseedboxItem, new Object[]{bellpepperseedpacketItem, bellpepperseedpacketItem, bellpepperseedpacketItem, bellpepperseedpacketItem, bellpepperseedpacketItem, bellpepperseedpacketItem, bellpepperseedpacketItem, bellpepperseedpacketItem}));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(bellpepperseedpacketItem, 8), new Object[]{bellpepperseedboxItem}));
	}
}
