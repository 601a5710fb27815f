/*
 * Forge mod entry point that runs after NotEnoughItems and MineFantasy. At post-init it adds a
 * bronze bloom recipe built from the first copper, tin and bronze ingots in the ore dictionary. It
 * then registers each MineFantasy handler with NEI as a recipe handler, a usage handler, or both.
 * getMFItem resolves items through the Components API. On the first NoSuchMethodError it clears
 * the shared is183API flag and from then on reads fields of ItemListMF by name.
 */
package com.seldelio.nei.minefantasy;

import codechicken.nei.api.API;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;

import minefantasy.api.Components;
import minefantasy.api.forge.BloomRecipe;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

@Mod(modid = "NEIMineFantasy", name = "NEI MineFantasy Plugin", version = "1.0", dependencies = "required-after:NotEnoughItems@[1.5.2.16,);required-after:MineFantasy")
public class NEIMineFantasy {
	@Mod.Instance("NEIMineFantasy")
	public static NEIMineFantasy instance;

	/**
	 * Starts true and is only ever set to false, which happens when Components.getItem is missing.
	 */
	public static boolean is183API = true;
	
	/*
	 * Looks up a MineFantasy item, falling back to reflection on the 1.8.1 item list
	 * when the Components API is unavailable.
	 */
	public static ItemStack getMFItem(String item, int meta)
	{
		if(!is183API)
		{
			String itemClass = "minefantasy.item.ItemListMF";

			try {
				// Reads a static field by name, hence get(null). A field holding any other type,
				// or a failed lookup, yields null.
				Object obj = Class.forName(itemClass).getField(item).get(null);

				if (obj instanceof Item) {
					return new ItemStack((Item)obj, 1, meta);
				}
				else if (obj instanceof Block) {
					return new ItemStack((Block)obj, 1, meta);
				}
				else if (obj instanceof ItemStack) {
					return (ItemStack) obj;
				}
			}
			catch (Exception ex) {
				FMLLog.warning("[MineFantasy] Could not retrieve item or block identified by: " + item, new Object[0]);
			}
			return null;
		}
		
		// Components API; missing on MineFantasy 1.8.1
		try {
			return Components.getItem(item, meta);
		} catch (NoSuchMethodError ex) {
			FMLLog.info("[MineFantasy] Detected MineFantasy 1.8.1", new Object[0]);
			is183API = false;
		}
		
		// By this point is183API is false, so the recursive call takes the reflection branch and
		// recurses only once.
		return getMFItem(item, meta);
	}

	@Mod.PostInit
	public void postInit(FMLPostInitializationEvent event)
	{
		// get(0) needs at least one ingot registered under each name; the first registered stack
		// is used.
		ItemStack copper = (ItemStack)OreDictionary.getOres("ingotCopper").get(0);
		ItemStack tin = (ItemStack)OreDictionary.getOres("ingotTin").get(0);
		ItemStack bronze = (ItemStack)OreDictionary.getOres("ingotBronze").get(0);

		BloomRecipe bronzeRecipe = new BloomRecipe(copper, tin, bronze);

		BloomRecipe.add(bronzeRecipe);
		
		// MineFantasy Recipe Handlers
		API.registerRecipeHandler(new MFBloomRecipeHandler());
		API.registerUsageHandler(new MFBloomRecipeHandler());
		API.registerRecipeHandler(new MFSpecialBloomRecipeHandler());
		API.registerUsageHandler(new MFSpecialBloomRecipeHandler());
		API.registerRecipeHandler(new MFAnvilShapedRecipeHandler());		
		API.registerRecipeHandler(new MFIronAnvilShapedRecipeHandler());
		API.registerRecipeHandler(new MFSteelAnvilShapedRecipeHandler());
		API.registerRecipeHandler(new MFOrnateAnvilShapedRecipeHandler());
		API.registerUsageHandler(new MFAnvilShapedRecipeHandler());
		API.registerUsageHandler(new MFIronAnvilShapedRecipeHandler());
		API.registerUsageHandler(new MFSteelAnvilShapedRecipeHandler());
		API.registerUsageHandler(new MFOrnateAnvilShapedRecipeHandler());
		API.registerRecipeHandler(new MFBlastFurnaceRecipeHandler());
		API.registerUsageHandler(new MFBlastFurnaceRecipeHandler());
		API.registerRecipeHandler(new MFAnvilShapelessRecipeHandler());
		API.registerUsageHandler(new MFAnvilShapelessRecipeHandler());
	}
}
