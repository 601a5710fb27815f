/*
 * Sets up the lime content in two phases. preInit registers the bonemeal handler and reads block,
 * item and general values from the suggested config file, falling back to the field defaults. load
 * then builds the fruit block, sapling, crate and lime item from those ids, so preInit must run
 * first. load goes on to register the blocks, name each stage stack, add the lime to the ore
 * dictionary, add recipes and register the world generator.
 */
package mods.PamHarvestCraft.trees.lime;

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

@Mod(modid = "PamHCLime", name="Pam's HarvestCraft Lime", version="1.0")

@NetworkMod(clientSideRequired=true,serverSideRequired=false)

public class PamHCLime 
{
	/**
	 * The annotation fills proxy with the client or the common class depending on the side, so
	 * load can call it without choosing one itself.
	 */
	@SidedProxy(clientSide="mods.PamHarvestCraft.trees.lime.ClientProxyPamHCLime", serverSide="mods.PamHarvestCraft.trees.lime.CommonProxyPamHCLime")
	public static CommonProxyPamHCLime proxy;
	
	//BlockIDs 
	public static int limeblockID = 	3977;
	public static int limesaplingID = 	3978;
	public static int limestorageID = 	3979;

	//ItemIDs 
	public static int limeID = 15712;

	//General Configs 
	public static int limecropfoodrestore = 1;
	public static int treerarity = 2;

	//Blocks
	public static Block pamLime;
	public static Block pamlimeSapling;
	public static Block pamlimeStorage;

	//Items
	public static Item limeItem;

	//ItemStacks:
	//Blocks
	public static ItemStack lime_0;
	public static ItemStack lime_1;
	public static ItemStack lime_2;
	
	public static ItemStack limeSapling;
	public static ItemStack limeStorage;
	
	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		//Bonemeal
		MinecraftForge.EVENT_BUS.register(new PamLimeBonemealEvent());

    	//Config Information 
		Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
		try
		{
			cfg.load();
			
			// Each get supplies the same default as the field initialiser, so a missing key keeps
			// the built-in id.
			limeblockID 				= cfg.get			("block", 		"limeblockID", 3977).getInt();
			limesaplingID 				= cfg.get			("block", 		"limesaplingID", 3978).getInt();
			limestorageID 				= cfg.get			("block", 		"limestorageID", 3979).getInt();
			
			limeID 						= cfg.get			("item", 		"limeID", 15712).getInt();
			
			limecropfoodrestore 		= cfg.get			("general", 	"limecropfoodrestore", 1).getInt();
			treerarity 					= cfg.get  		    ("general", 	"treerarity", 2).getInt();
		}
		catch (Exception e)
		{
			// If loading fails, the fields keep whatever values were already assigned before the
			// failure, and the finally block still saves the config.
			FMLLog.log(Level.SEVERE, e, "PamHCLime has a problem loading it's configuration", new Object[0]);
		}
		finally
		{
			cfg.save();
		}
	}
	
	@Mod.Init
	public void load(FMLInitializationEvent event)
	{
		//Client side only
		proxy.registerRenderThings();
		
		//Blocks 
		pamLime 		=  		(new BlockPamLime(limeblockID, "lime"))																  ;
		pamlimeSapling 	=  		(new BlockPamLimeSapling(limesaplingID)).func_71864_b("PamHarvestCraft:limeSapling")  	  				 	  ;
		pamlimeStorage 	=  		(new BlockPamStorage(limestorageID,0)).func_71864_b("PamHarvestCraft:limeStorage")	  					  ;

		//Items
		limeItem		= 		(new ItemPamFood(limeID,  limecropfoodrestore, 1.2F, false)).func_77655_b("PamHarvestCraft:limeItem");

		//Grass Seeds
		MinecraftForge.addGrassPlant  (pamlimeSapling, 0, 25);

		//Register Blocks
		ModLoader.registerBlock(pamLime,ItemPamLime.class);
		ModLoader.registerBlock(pamlimeSapling);
		ModLoader.registerBlock(pamlimeStorage);
		
		//Naming
		lime_0 = new ItemStack(pamLime,       1, 	0);
		lime_1 = new ItemStack(pamLime,       1, 	1);
		lime_2 = new ItemStack(pamLime,       1, 	2);
		
		limeSapling    		= new ItemStack(pamlimeSapling,       		1, 	0);
		limeStorage    		= new ItemStack(pamlimeStorage,       		1, 	0);
		
		LanguageRegistry.addName(lime_0, 		      			"Very Unripe Lime");
		LanguageRegistry.addName(lime_1, 		      			"Unripe Lime");
		LanguageRegistry.addName(lime_2, 		      			"Ripe Lime");
		LanguageRegistry.addName(limeSapling, 						"Lime Sapling");
		LanguageRegistry.addName(limeStorage, 		      		    "Lime Crate");
		
		LanguageRegistry.addName(limeItem, 		      		    	"Lime");

		//Oredictionary
		OreDictionary.registerOre("cropLime", 	            	limeItem                            );
		OreDictionary.registerOre("listAllfruit", 	            limeItem                            );
		
		//Recipies
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(limeItem, 2), 
	    		"cropLime", "cropLime"															    		)); 
		
		ModLoader.addShapelessRecipe(new ItemStack(pamlimeSapling, 1, 0),
				new ItemStack(limeItem), new ItemStack(Block.field_71987_y, 1, 3));
				
		// Nine cropLime make one crate, and the next recipe turns a crate back into nine limes, so
		// the pair round-trips.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pamlimeStorage, 
			    "cropLime", "cropLime","cropLime", "cropLime", "cropLime", "cropLime", "cropLime", "cropLime", "cropLime"));
		
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(limeItem, 9),
				pamlimeStorage));
		
		//World Generators
		GameRegistry.registerWorldGenerator(new PamLimeGenerator());
	}
}
