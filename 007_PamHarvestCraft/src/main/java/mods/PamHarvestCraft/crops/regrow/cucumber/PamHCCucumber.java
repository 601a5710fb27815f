/*
 * Reads the cucumber settings and then registers the cucumber content in the two startup phases
 * Forge runs in order. preInit puts the configured ids and tuning values into the static fields
 * and attaches the bonemeal listener to the event bus. load builds the seed, packet, box and crop
 * items, the regrowing crop block and the storage crate from those fields, and adds ore names, an
 * optional grass seed drop, display names and crafting recipes. Unlike the corn mod, it adds no
 * cooked product or smelting recipe, and it adds one more ore name, listAllgreenveggie.
 */
package mods.PamHarvestCraft.crops.regrow.cucumber;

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
 * Clients must install this mod to connect; a server need not have it.
 */
@Mod(modid="PamHCCucumber", name="Pam's HarvestCraft Cucumber", version="1.0")
@NetworkMod(clientSideRequired=true, serverSideRequired=false)

public class PamHCCucumber {
	
	/**
	 * Forge injects the client class on clients and the common class on a dedicated server; only
	 * load uses this proxy.
	 */
	@SidedProxy(clientSide="mods.PamHarvestCraft.crops.regrow.cucumber.ClientProxyPamHCCucumber", serverSide="mods.PamHarvestCraft.crops.regrow.cucumber.CommonProxyPamHCCucumber")
	public static CommonProxyPamHCCucumber proxy;
	
	/**
	 * These are fallback values used when a key is absent from the config. preInit replaces them
	 * with the configured values, and save stores them back in the file.
	 */
	public static int cucumbercropID = 4072;
	public static int cucumberstorageID = 4073;
	public static int cucumberID = 15376;
	public static int cucumberseedID = 15377;
	public static int cucumberseedpacketID = 15378;
	public static int cucumberseedboxID = 15379;
	/**
	 * If this is true, load adds the cucumber seed to Forge's grass drops, with seedrarity as its
	 * weight.
	 */
	public static boolean seeddropfromgrass = true;
	/**
	 * Handed to ItemPamSeedFood as the cucumber's food value, alongside the 1.2f factor.
	 */
	public static int cucumbercropfoodrestore = 1;
	public static int seedrarity = 2;
	
	/**
	 * All of these are assigned in load and stay null before it runs; the bonemeal listener reads
	 * pamcucumberCrop each time it fires.
	 */
	public static Block pamcucumberCrop;
	public static Block pamcucumberStorage;
	public static Item cucumberItem;
	public static Item cucumberseedItem;
	public static Item cucumberseedpacketItem;
	public static Item cucumberseedboxItem;
	/**
	 * A metadata-0 stack of the storage block, used only to give the crate its display name.
	 */
	public static ItemStack cucumberStorage;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event){
		// Backed by the config path that Forge suggests for this mod.
		Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
		
		// Registered before the config is read; it only needs pamcucumberCrop when a bonemeal
		// event actually fires.
		MinecraftForge.EVENT_BUS.register(new PamCucumberBonemealEvent());
		
		try {
			// A missing key is filled with the field's current default, so the first launch writes
			// every entry into the file.
			cfg.load();
			cucumbercropID = cfg.get(Configuration.CATEGORY_BLOCK, "cucumbercropID", cucumbercropID).getInt();
			cucumberstorageID = cfg.get(Configuration.CATEGORY_BLOCK, "cucumberstorageID", cucumberstorageID).getInt();
			cucumberID = cfg.get(Configuration.CATEGORY_ITEM, "cucumberID", cucumberID).getInt();
			cucumberseedID = cfg.get(Configuration.CATEGORY_ITEM, "cucumberseedID", cucumberseedID).getInt();
			cucumberseedpacketID = cfg.get(Configuration.CATEGORY_ITEM, "cucumberseedpacketID", cucumberseedpacketID).getInt();
			cucumberseedboxID = cfg.get(Configuration.CATEGORY_ITEM, "cucumberseedboxID", cucumberseedboxID).getInt();
			seeddropfromgrass = cfg.get(Configuration.CATEGORY_GENERAL, "seeddropfromgrass", seeddropfromgrass).getBoolean(seeddropfromgrass);
			cucumbercropfoodrestore = cfg.get(Configuration.CATEGORY_GENERAL, "cucumbercropfoodrestore", cucumbercropfoodrestore).getInt();
			seedrarity = cfg.get(Configuration.CATEGORY_GENERAL, "seedrarity", seedrarity).getInt();
		}
		catch (Exception e) {
			// Any fields read before the exception keep their loaded values and the rest keep
			// their defaults; startup carries on.
			FMLLog.log(Level.SEVERE, e, "PamHCCucumber has a problem loading it's configuration");
		}
		finally {
			// Always saves, even after an error, writing back the values read or defaulted so far.
			cfg.save();
		}
	}
	
	@Mod.Init
	public void load(FMLInitializationEvent event){
		
		// Both proxy types have empty bodies here, so nothing happens.
		proxy.registerRenderThings();
		
		// The seed items are created before the crop block, because the block needs their
		// field_77779_bT values. They receive cucumbercropID directly, since the block does not
		// exist yet.
		cucumberItem = new ItemPamSeedFood(cucumberID, cucumbercropfoodrestore, 1.2f, cucumbercropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:cucumberItem");
		cucumberseedItem = new ItemPamSeed(cucumberseedID, cucumbercropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:cucumberseedItem");
		cucumberseedpacketItem = new ItemPam(cucumberseedpacketID).func_77655_b("PamHarvestCraft:cucumberseedpacketItem");
		cucumberseedboxItem = new ItemPam(cucumberseedboxID).func_77655_b("PamHarvestCraft:cucumberseedboxItem");
		
		// Ties the regrowing crop to its seed and its harvest item by their field_77779_bT values.
		// PamCucumberBonemealEvent casts this object to BlockPamRegrowCrop.
		pamcucumberCrop = new BlockPamRegrowCrop(cucumbercropID, "cucumber").setSeedItem(cucumberseedItem.field_77779_bT).setCropItem(cucumberItem.field_77779_bT);
		pamcucumberStorage = new BlockPamStorage(cucumberstorageID, 0).func_71864_b("PamHarvestCraft:cucumberStorage");
		
		// These ore names let recipes that ask for them by string accept this cucumber and its
		// seed.
		OreDictionary.registerOre("cropCucumber", cucumberItem);
		OreDictionary.registerOre("listAllveggie", cucumberItem);
		OreDictionary.registerOre("listAllgreenveggie", cucumberItem);
		
		OreDictionary.registerOre("seedCucumber", cucumberseedItem);
		OreDictionary.registerOre("listAllseed", cucumberseedItem);
		
		if(seeddropfromgrass == true){
			MinecraftForge.addGrassSeed(new ItemStack(cucumberseedItem, 1, 0), seedrarity); //this adds cucumberseedItem as a random grass drop.
		}
		
		ModLoader.registerBlock(pamcucumberCrop);
		ModLoader.registerBlock(pamcucumberStorage);
		
		cucumberStorage = new ItemStack(pamcucumberStorage, 1, 0);
		
		LanguageRegistry.addName(cucumberItem, "Cucumber");
		LanguageRegistry.addName(cucumberseedItem, "Cucumber Seed");
		LanguageRegistry.addName(cucumberseedpacketItem, "Cucumber Seed Packet");
		LanguageRegistry.addName(cucumberseedboxItem, "Cucumber Seed Box");
		LanguageRegistry.addName(cucumberStorage, "Cucumber Crate");
	
		// One cucumber turns into one seed.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(cucumberseedItem, cucumberItem));
		
		// A pair of any items registered as cropCucumber, whatever mod supplies them, crafts into
		// two of this mod's cucumbers.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(cucumberItem, 2), "cropCucumber", "cropCucumber"));
		
		// Nine cucumbers make a crate, and the recipe after this one turns a crate back into nine.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pamcucumberStorage, new Object[] { cucumberItem, cucumberItem, cucumberItem, cucumberItem, cucumberItem, cucumberItem, cucumberItem, cucumberItem, cucumberItem }));
		
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(cucumberItem, 9), pamcucumberStorage));
		
		// Eight seeds make a packet and eight packets make a box, each reversible, so one box is
		// worth 64 seeds.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(cucumberseedpacketItem, new Object[] { cucumberseedItem, cucumberseedItem, cucumberseedItem, cucumberseedItem, cucumberseedItem, cucumberseedItem, cucumberseedItem, cucumberseedItem }));
		
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(cucumberseedItem, 8), cucumberseedpacketItem));
		
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(cucumberseedboxItem, new Object[] { cucumberseedpacketItem, cucumberseedpacketItem, cucumberseedpacketItem, cucumberseedpacketItem, cucumberseedpacketItem, cucumberseedpacketItem, cucumberseedpacketItem, cucumberseedpacketItem }));

		// The last recipe unpacks a box into 8 packets; no smelting recipe is added for cucumbers.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(cucumberseedpacketItem, 8), cucumberseedboxItem));
	}
	
}
