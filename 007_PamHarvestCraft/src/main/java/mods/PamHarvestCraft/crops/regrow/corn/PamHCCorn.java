/*
 * Loads the corn settings and registers the corn content with Forge in two phases that the
 * framework calls in order. preInit reads block ids, item ids and tuning values from the suggested
 * config file into the static fields, and hooks the bonemeal listener onto the event bus. load
 * then builds the items and blocks from those fields and registers ore names, the grass seed drop,
 * display names, crafting recipes and one smelting recipe. load needs preInit to have run first,
 * because every id and setting it uses comes from those fields.
 */
package mods.PamHarvestCraft.crops.regrow.corn;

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
import mods.PamHarvestCraft.ItemPamFood;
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
 * Clients must have this mod to connect, while a server may run without it.
 */
@Mod(modid="PamHCCorn", name="Pam's HarvestCraft Corn", version="1.0")
@NetworkMod(clientSideRequired=true, serverSideRequired=false)

public class PamHCCorn {
	
	/**
	 * Forge fills this with ClientProxyPamHCCorn on the client and CommonProxyPamHCCorn on a
	 * dedicated server; it is read only in load.
	 */
	@SidedProxy(clientSide="mods.PamHarvestCraft.crops.regrow.corn.ClientProxyPamHCCorn", serverSide="mods.PamHarvestCraft.crops.regrow.corn.CommonProxyPamHCCorn")
	public static CommonProxyPamHCCorn proxy;
	
	/**
	 * These are defaults used when the config has no entry. preInit overwrites them, and they are
	 * written back to the file on save. The two block ids go under the block category, the item
	 * ids under item, and the tuning values under general.
	 */
	public static int corncropID = 4026;
	public static int cornstorageID = 4027;
	public static int cornID = 15276;
	public static int cornseedID = 15277;
	public static int cornseedpacketID = 15278;
	public static int cornseedboxID = 15279;
	public static int popcornID = 15280;
	/**
	 * When true, load adds the corn seed to Forge's grass seed drops, using seedrarity as its
	 * weight.
	 */
	public static boolean seeddropfromgrass = true;
	/**
	 * Passed to ItemPamSeedFood as the corn item's food value, next to the fixed 1.2f factor.
	 */
	public static int corncropfoodrestore = 1;
	public static int seedrarity = 2;
	
	/**
	 * Set only in load and null until then; PamCornBonemealEvent reads pamcornCrop on every
	 * bonemeal event.
	 */
	public static Block pamcornCrop;
	public static Block pamcornStorage;
	public static Item cornItem;
	public static Item cornseedItem;
	public static Item cornseedpacketItem;
	public static Item cornseedboxItem;
	public static Item popcornItem;
	/**
	 * A metadata-0 stack of the storage block, built so the crate can be given a display name.
	 */
	public static ItemStack cornStorage;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event){
		// Uses the config file that Forge suggests for this mod.
		Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
		
		// Registered before the config is read; the listener reads pamcornCrop only when an event
		// fires, not at registration.
		MinecraftForge.EVENT_BUS.register(new PamCornBonemealEvent());
		
		try {
			// Each get returns the stored value. When the key is missing, it falls back to the
			// field's current value, so a first run fills the file with these defaults.
			cfg.load();
			corncropID = cfg.get(Configuration.CATEGORY_BLOCK, "corncropID", corncropID).getInt();
			cornstorageID = cfg.get(Configuration.CATEGORY_BLOCK, "cornstorageID", cornstorageID).getInt();
			cornID = cfg.get(Configuration.CATEGORY_ITEM, "cornID", cornID).getInt();
			cornseedID = cfg.get(Configuration.CATEGORY_ITEM, "cornseedID", cornseedID).getInt();
			cornseedpacketID = cfg.get(Configuration.CATEGORY_ITEM, "cornseedpacketID", cornseedpacketID).getInt();
			cornseedboxID = cfg.get(Configuration.CATEGORY_ITEM, "cornseedboxID", cornseedboxID).getInt();
			popcornID = cfg.get(Configuration.CATEGORY_ITEM, "popcornID", popcornID).getInt();
			seeddropfromgrass = cfg.get(Configuration.CATEGORY_GENERAL, "seeddropfromgrass", seeddropfromgrass).getBoolean(seeddropfromgrass);
			corncropfoodrestore = cfg.get(Configuration.CATEGORY_GENERAL, "corncropfoodrestore", corncropfoodrestore).getInt();
			seedrarity = cfg.get(Configuration.CATEGORY_GENERAL, "seedrarity", seedrarity).getInt();
		}
		catch (Exception e) {
			// A failure part way through leaves the earlier fields with loaded values and the
			// later ones with their defaults, and startup continues either way.
			FMLLog.log(Level.SEVERE, e, "PamHCCorn has a problem loading it's configuration");
		}
		finally {
			// Runs even after a failure, writing back whatever entries were read or defaulted.
			cfg.save();
		}
	}
	
	@Mod.Init
	public void load(FMLInitializationEvent event){
		
		// Both proxy types leave this method empty, so the call has no effect.
		proxy.registerRenderThings();
		
		// The items are built before the crop block, because the block takes their field_77779_bT
		// values. The corn and seed items are given corncropID itself, not the block object.
		cornItem = new ItemPamSeedFood(cornID, corncropfoodrestore, 1.2f, corncropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:cornItem");
		cornseedItem = new ItemPamSeed(cornseedID, corncropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:cornseedItem");
		cornseedpacketItem = new ItemPam(cornseedpacketID).func_77655_b("PamHarvestCraft:cornseedpacketItem");
		cornseedboxItem = new ItemPam(cornseedboxID).func_77655_b("PamHarvestCraft:cornseedboxItem");
		
		// Links the regrowing crop to its seed and harvest items by their field_77779_bT values.
		// The cast in PamCornBonemealEvent assumes this object is a BlockPamRegrowCrop.
		pamcornCrop = new BlockPamRegrowCrop(corncropID, "corn").setSeedItem(cornseedItem.field_77779_bT).setCropItem(cornItem.field_77779_bT);
		pamcornStorage = new BlockPamStorage(cornstorageID, 0).func_71864_b("PamHarvestCraft:cornStorage");
		
		// Shared ore names let recipes that ask for these names by string match this corn and its
		// seed.
		OreDictionary.registerOre("cropCorn", cornItem);
		OreDictionary.registerOre("listAllveggie", cornItem);
		
		OreDictionary.registerOre("seedCorn", cornseedItem);
		OreDictionary.registerOre("listAllseed", cornseedItem);
	
		
		// Popcorn is a food with a value of 5 and a 0.6F factor; the only way this file makes it
		// is the smelting recipe at the end.
		popcornItem = new ItemPamFood(popcornID, 5, 0.6F, false).func_77655_b("PamHarvestCraft:popcornItem");
		
		if(seeddropfromgrass == true){
			MinecraftForge.addGrassSeed(new ItemStack(cornseedItem, 1, 0), seedrarity); //this adds cornseedItem as a random grass drop.
		}
				
		ModLoader.registerBlock(pamcornCrop);
		ModLoader.registerBlock(pamcornStorage);
		
		cornStorage = new ItemStack(pamcornStorage, 1, 0);
		
		LanguageRegistry.addName(cornItem, "Corn");
		LanguageRegistry.addName(cornseedItem, "Corn Seed");
		LanguageRegistry.addName(cornseedpacketItem, "Corn Seed Packet");
		LanguageRegistry.addName(cornseedboxItem, "Corn Seed Box");
		LanguageRegistry.addName(popcornItem, "Popcorn");
		LanguageRegistry.addName(cornStorage, "Corn Crate");
	
		OreDictionary.registerOre("foodPopcorn", popcornItem);
		
		// One corn crafts into one seed.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(cornseedItem, cornItem));
		
		// Any two items registered as cropCorn, including ones other mods register, craft into two
		// of this mod's corn.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(cornItem, 2), "cropCorn", "cropCorn"));
		
		// Nine corn pack into a crate, and the next recipe unpacks a crate into nine, so nothing
		// is lost either way.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pamcornStorage, new Object[] { cornItem, cornItem, cornItem, cornItem, cornItem, cornItem, cornItem, cornItem, cornItem }));
		
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(cornItem, 9), pamcornStorage));
		
		// Seeds nest 8 to a packet and packets 8 to a box, so one box unpacks into 8 packets and
		// then into 64 seeds.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(cornseedpacketItem, new Object[] { cornseedItem, cornseedItem, cornseedItem, cornseedItem, cornseedItem, cornseedItem, cornseedItem, cornseedItem }));
		
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(cornseedItem, 8), cornseedpacketItem));
		
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(cornseedboxItem, new Object[] { cornseedpacketItem, cornseedpacketItem, cornseedpacketItem, cornseedpacketItem, cornseedpacketItem, cornseedpacketItem, cornseedpacketItem, cornseedpacketItem }));
		
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(cornseedpacketItem, 8), cornseedboxItem));
		
		// Smelting one corn, matched by its field_77779_bT, gives one popcorn and 0.1 experience.
		GameRegistry.addSmelting(cornItem.field_77779_bT, new ItemStack(popcornItem, 1, 0), 0.1f);
	
	}
	
}
