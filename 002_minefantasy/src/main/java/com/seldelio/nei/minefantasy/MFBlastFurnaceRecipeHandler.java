/*
 * Shows blast furnace recipes from BlastRecipes.recipeList, each with one input and one result,
 * plus carbon and flux items that rotate through lists held in ItemHandler. Lookups by output or
 * by input accept stacks that share an ore dictionary id or that match under crafting rules.
 */
package com.seldelio.nei.minefantasy;

import codechicken.nei.NEIClientUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.forge.GuiContainerManager;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Rectangle;
import java.util.ArrayList;

import minefantasy.api.forge.BlastRecipes;
import minefantasy.api.forge.ItemHandler;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class MFBlastFurnaceRecipeHandler
	extends TemplateRecipeHandler
{
	public class CachedBlastRecipe
		extends CachedRecipe
	{
		public PositionedStack input;
		public PositionedStack result;
		
		public CachedBlastRecipe(BlastRecipes recipe)
		{
			super();
			input = new PositionedStack(recipe.input, 75, 42);
			result = new PositionedStack(recipe.result, 133, 25);
		}
		
		public PositionedStack getIngredient() { return input; }
		public PositionedStack getResult() { return result; }
		/**
		 * Builds a new list on every call. The index (cycleticks / 48) modulo each list's size
		 * picks the carbon and flux shown; for example tick 100 with three carbon items gives 2 %
		 * 3 = 2.
		 */
		public ArrayList getOtherStacks() {
			ArrayList others = new ArrayList();
			
			others.add(new PositionedStack(
					ItemHandler.carbon.get((cycleticks / 48) % ItemHandler.carbon.size()),
					63,
					6
					));
			
			others.add(new PositionedStack(
					ItemHandler.flux.get((cycleticks / 48) % ItemHandler.flux.size()),
					88,
					6
					));
			
			return others;
		}
	}
	
	@Override
	public void loadTransferRects()
	{
		transferRects.add(new RecipeTransferRect(new Rectangle(99, 24, 24, 17), "mf_blastFurnace", new Object[0]));
	}
	
	protected boolean areCompatible(ItemStack left, ItemStack right)
	{
		// An ore id of -1 means the stack is not registered, so two unregistered stacks fall
		// through to the crafting comparison instead of matching on -1.
		if(OreDictionary.getOreID(left) != -1 && OreDictionary.getOreID(left) == OreDictionary.getOreID(right))
			return true;
		
		return NEIClientUtils.areStacksSameTypeCrafting(left, right);
	}
	
	@Override
	public void loadCraftingRecipes(String outputId, Object... results)
	{
		// Lists every recipe for the "mf_blastFurnace" id, but only in this exact class.
		if(outputId.equals("mf_blastFurnace") && getClass() == MFBlastFurnaceRecipeHandler.class)
		{
			for(BlastRecipes recipe : BlastRecipes.recipeList)
				arecipes.add(new CachedBlastRecipe(recipe));
		}
		else super.loadCraftingRecipes(outputId, results);
	}

	@Override
	public void loadCraftingRecipes(ItemStack result)
	{
		for(BlastRecipes recipe : BlastRecipes.recipeList)
		{
			if(!areCompatible(result, recipe.result))
				continue;
			
			arecipes.add(new CachedBlastRecipe(recipe));
		}
	}
	
	@Override
	public void loadUsageRecipes(ItemStack ingredient)
	{
		for(BlastRecipes recipe : BlastRecipes.recipeList)
		{
			if(!areCompatible(ingredient, recipe.input))
				continue;
			
			arecipes.add(new CachedBlastRecipe(recipe));
		}
	}
	
	@Override
	public void drawExtras(GuiContainerManager gui, int recipe)
	{
		// Animates the arrow over the transfer rectangle with a 48-tick cycle.
		drawProgressBar(gui, 99, 24, 176, 0, 24, 17, 48, 0);
	}
	
	@Override
	public int recipiesPerPage()
	{
		return 1;
	}
	
	@Override
	public String getGuiTexture()
	{
		return "/com/seldelio/nei/minefantasy/gui/blast.png";
	}
	
	@Override
	public String getRecipeName()
	{
		return "Blast Furnace";
	}
}
