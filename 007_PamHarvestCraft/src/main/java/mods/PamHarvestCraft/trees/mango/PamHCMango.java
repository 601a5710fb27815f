/*
 * Registers the mango sub-mod. preInit reads the block and item ids and the food value from its
 * config, and load then builds the fruit block, its crate and the mango item with those values, so
 * preInit must run first. The fruit block is registered with ItemPamMango and gets one named stack
 * for each ripeness metadata from 0 to 2. The mango item is filed under the cropMango and
 * listAllfruit ore names, and the recipes that take mangoes match them through cropMango.
 */
package mods.PamHarvestCraft.trees.mango;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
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
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * Mango: the hanging fruit block, its item and its crate. No sapling, generator or bonemeal
 * handler exists for mango.
 */
@Mod(modid = "PamHCMango", name = "Pam's HarvestCraft Mango", version = "1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class PamHCMango
{
	@SidedProxy(clientSide = "mods.PamHarvestCraft.trees.mango.ClientProxyPamHCMango", serverSide = "mods.PamHarvestCraft.trees.mango.CommonProxyPamHCMango")
	public static CommonProxyPamHCMango proxy;

	/**
	 * These defaults are kept if the config cannot be read; the same numbers go to cfg.get, so a
	 * fresh file is written with them.
	 */
	public static int mangoblockID = 3980;
	public static int mangostorageID = 3981;
	public static int mangoID = 15714;
	public static int mangocropfoodrestore = 1;

	public static Block pamMango;
	public static Block pammangoStorage;
	public static Item mangoItem;
	public static ItemStack mango_0;
	public static ItemStack mango_1;
	public static ItemStack mango_2;
	public static ItemStack mangoStorage;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
		try
		{
			// If loading throws midway, the values read before the failure keep their configured
			// numbers and the rest keep the field defaults.
			cfg.load();
			mangoblockID = cfg.get("block", "mangoblockID", 3980).getInt();
			mangostorageID = cfg.get("block", "mangostorageID", 3981).getInt();
			mangoID = cfg.get("item", "mangoID", 15714).getInt();
			mangocropfoodrestore = cfg.get("general", "mangocropfoodrestore", 1).getInt();
		}
		catch (Exception e)
		{
			FMLLog.log(Level.SEVERE, e, "PamHCMango has a problem loading it's configuration", new Object[0]);
		}
		finally
		{
			// Saving in finally writes the file, with any defaults cfg.get added, even when
			// reading failed.
			cfg.save();
		}
	}

	@Mod.Init
	public void load(FMLInitializationEvent event)
	{
		// SidedProxy has already picked the client or the common proxy for this side.
		proxy.registerRenderThings();
		pamMango = new BlockPamMango(mangoblockID, "mango");
		pammangoStorage = new BlockPamStorage(mangostorageID, 0).func_71864_b("PamHarvestCraft:mangoStorage");
		mangoItem = new ItemPamFood(mangoID, mangocropfoodrestore, 1.2F, false).func_77655_b("PamHarvestCraft:mangoItem");
		ModLoader.registerBlock(pamMango, ItemPamMango.class);
		ModLoader.registerBlock(pammangoStorage);
		// Metadata 0, 1 and 2 are the ripeness stages that the names below give, with 2 as ripe.
		mango_0 = new ItemStack(pamMango, 1, 0);
		mango_1 = new ItemStack(pamMango, 1, 1);
		mango_2 = new ItemStack(pamMango, 1, 2);
		mangoStorage = new ItemStack(pammangoStorage, 1, 0);
		LanguageRegistry.addName(mango_0, "Very Unripe Mango");
		LanguageRegistry.addName(mango_1, "Unripe Mango");
		LanguageRegistry.addName(mango_2, "Ripe Mango");
		LanguageRegistry.addName(mangoStorage, "Mango Crate");
		LanguageRegistry.addName(mangoItem, "Mango");
		OreDictionary.registerOre("cropMango", mangoItem);
		OreDictionary.registerOre("listAllfruit", mangoItem);
		// Any two items filed under cropMango, from this mod or another, turn into two of this
		// mango item.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(mangoItem, 2), "cropMango", "cropMango"));
		// Nine mangoes make one crate, and a crate gives nine back.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pammangoStorage,
				"cropMango", "cropMango", "cropMango", "cropMango", "cropMango", "cropMango", "cropMango", "cropMango", "cropMango"));
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(mangoItem, 9), pammangoStorage));
	}
}
