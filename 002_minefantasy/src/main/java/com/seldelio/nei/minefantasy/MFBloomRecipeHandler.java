/*
 * Shows stone bloom recipes from BloomRecipe.recipeList and duelRecipeList, each with one or two
 * inputs and a result. A fuel rotates through the standard furnace handler's fuel list. Clicking
 * the flame sends a "fuel" usage request, which this handler answers by listing every bloom
 * recipe; clicking the arrow lists them under "mf_blooming". Lookups by output or input accept a
 * shared ore id or a crafting-rules match.
 */
package com.seldelio.nei.minefantasy;

import codechicken.nei.NEIClientUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.forge.GuiContainerManager;
import codechicken.nei.recipe.FurnaceRecipeHandler;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Rectangle;
import java.util.ArrayList;

import minefantasy.api.forge.BloomRecipe;
import minefantasy.api.forge.SpecialBloomRecipe;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class MFBloomRecipeHandler
	extends TemplateRecipeHandler
{
	public class CachedBloomRecipe
		extends CachedRecipe
	{
		public PositionedStack result;
		public ArrayList inputs;
		
		public CachedBloomRecipe(BloomRecipe recipe)
		{
			super();
			result = new PositionedStack(recipe.result, 111, 24);
			inputs = new ArrayList();
			// input1 is always shown at (39, 6); input2 is added at (64, 6) only when it is
			// present.
			inputs.add(new PositionedStack(recipe.input1, 39, 6));
			if(recipe.input2 != null)
				inputs.add(new PositionedStack(recipe.input2, 64, 6));
		}
		
		/**
		 * Same layout as the BloomRecipe constructor, filled from a SpecialBloomRecipe.
		 */
		public CachedBloomRecipe(SpecialBloomRecipe recipe)
		{
			super();
			result = new PositionedStack(recipe.result, 111, 24);
			inputs = new ArrayList();
			inputs.add(new PositionedStack(recipe.input1, 39, 6));
			if(recipe.input2 != null)
				inputs.add(new PositionedStack(recipe.input2, 64, 6));
		}

		public ArrayList getIngredients() { return inputs; }

		public PositionedStack getOtherStack()
		{
			// Index (cycleticks / 48) modulo the size of the furnace handler's afuels picks the
			// fuel shown, so it changes every 48 ticks.
			return ((FurnaceRecipeHandler.FuelPair)FurnaceRecipeHandler.afuels.get((cycleticks / 48) % FurnaceRecipeHandler.afuels.size())).stack;
		}

		public PositionedStack getResult() { return result; }
	}
	
	@Override
	public void loadTransferRects()
	{
		// The 14x14 flame area sends "fuel"; the arrow area sends "mf_blooming".
		transferRects.add(new RecipeTransferRect(new Rectangle(51, 25, 14, 14), "fuel", new Object[0]));
		transferRects.add(new RecipeTransferRect(new Rectangle(74, 23, 24, 16), "mf_blooming", new Object[0]));
	}
	
	protected boolean areCompatible(ItemStack left, ItemStack right)
	{
		if(OreDictionary.getOreID(left) != -1 && OreDictionary.getOreID(left) == OreDictionary.getOreID(right))
			return true;
		
		return NEIClientUtils.areStacksSameTypeCrafting(left, right);
	}

	@Override
	public void loadCraftingRecipes(String outputId, Object... results)
	{
		if(outputId.equals("mf_blooming") && getClass() == MFBloomRecipeHandler.class)
		{
			for(BloomRecipe recipe : BloomRecipe.recipeList)
				arecipes.add(new CachedBloomRecipe(recipe));
			
			for(BloomRecipe recipe : BloomRecipe.duelRecipeList)
				arecipes.add(new CachedBloomRecipe(recipe));
		}
		else super.loadCraftingRecipes(outputId, results);
	}
	
	@Override
	public void loadCraftingRecipes(ItemStack result)
	{
		for(BloomRecipe recipe : BloomRecipe.recipeList)
		{
			if(!areCompatible(result, recipe.result))
				continue;
			
			arecipes.add(new CachedBloomRecipe(recipe));
		}
		
		for(BloomRecipe recipe : BloomRecipe.duelRecipeList)
		{
			if(!areCompatible(result, recipe.result))
				continue;
			
			arecipes.add(new CachedBloomRecipe(recipe));
		}
	}
	
	@Override
	public void loadUsageRecipes(String inputId, Object... ingredients) {
        // Any fuel suits every bloom recipe, so a "fuel" usage request lists them all.
        if (inputId.equals("fuel") && getClass() == MFBloomRecipeHandler.class)
            loadCraftingRecipes("mf_blooming");
        else
            super.loadUsageRecipes(inputId, ingredients);
    }

	@Override
	public void loadUsageRecipes(ItemStack ingredient)
	{
		for(BloomRecipe recipe : BloomRecipe.recipeList)
		{
			// A recipe is kept when the ingredient matches either of its inputs.
			if(!areCompatible(ingredient, recipe.input1) && !areCompatible(ingredient, recipe.input2))
				continue;
			
			arecipes.add(new CachedBloomRecipe(recipe));
		}
		
		for(BloomRecipe recipe : BloomRecipe.duelRecipeList)
		{
			if(!areCompatible(ingredient, recipe.input1) && !areCompatible(ingredient, recipe.input2))
				continue;
			
			arecipes.add(new CachedBloomRecipe(recipe));
		}
	}
	
	@Override
	public void drawExtras(GuiContainerManager gui, int recipe)
	{
		// The flame and the arrow each animate over 48 ticks, drawn from separate texture regions
		// at (176, 0) and (176, 14).
		drawProgressBar(gui, 51, 25, 176, 0, 14, 14, 48, 7);
		drawProgressBar(gui, 74, 23, 176, 14, 24, 16, 48, 0);
	}
	
	@Override
	public int recipiesPerPage()
	{
		return 1;
	}
	
	@Override
	public String getGuiTexture()
	{
		return "/AP_Images/Medieval/gui/Bloom.png";
	}
	
	@Override
	public String getRecipeName()
	{
		return "Stone Bloom";
	}
}
