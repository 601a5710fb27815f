/*
 * Extends the bloom handler with MineFantasy's special bloom recipes, taken from both recipeList
 * and duelRecipeList and wrapped in the parent's CachedBloomRecipe. Each load method first calls
 * the parent implementation and then appends the matching special recipes, so parent matches come
 * before special ones in arecipes. The "fuel" usage id is redirected to the full "mf_blooming"
 * listing of this class.
 */
package com.seldelio.nei.minefantasy;

import minefantasy.api.forge.SpecialBloomRecipe;

import net.minecraft.item.ItemStack;

public class MFSpecialBloomRecipeHandler extends MFBloomRecipeHandler
{
	@Override
	public void loadCraftingRecipes(String outputId, Object... results)
	{
		// For "mf_blooming" the parent lists nothing (its listing runs only for its own class), so
		// only the special lists below are shown; other ids are handled by the parent alone.
		super.loadCraftingRecipes(outputId, results);
		
        if (outputId.equals("mf_blooming") && getClass() == MFSpecialBloomRecipeHandler.class)
        {
        	// Every special recipe from both lists is added unfiltered.
        	for (SpecialBloomRecipe hardcodeRecipe : SpecialBloomRecipe.recipeList)
        	{
        		this.arecipes.add(new CachedBloomRecipe(hardcodeRecipe));
        	}
        	
        	for (SpecialBloomRecipe hardcodeRecipe: SpecialBloomRecipe.duelRecipeList)
        	{
        		this.arecipes.add(new CachedBloomRecipe(hardcodeRecipe));
        	}
        }
	}
	
	@Override
	public void loadCraftingRecipes(ItemStack result)
	{
		super.loadCraftingRecipes(result);
		
        for (SpecialBloomRecipe hardcodedRecipe : SpecialBloomRecipe.recipeList)
        {
            // The parent's areCompatible compares the requested stack with each special recipe's
            // output, in both lists.
            if (areCompatible(result, hardcodedRecipe.result))
            {
            	this.arecipes.add(new MFBloomRecipeHandler.CachedBloomRecipe(hardcodedRecipe));   
            }
        }
        
        for (SpecialBloomRecipe hardcodedRecipe : SpecialBloomRecipe.duelRecipeList)
        {
            if (areCompatible(result, hardcodedRecipe.result))
            {
            	this.arecipes.add(new MFBloomRecipeHandler.CachedBloomRecipe(hardcodedRecipe));   
            }
        }
	}

	@Override
	public void loadUsageRecipes(String inputId, Object... ingredients)
	{
        if (inputId.equals("fuel") && getClass() == MFSpecialBloomRecipeHandler.class)
        {
            // Shows the whole special listing for fuel. Because of the class check, this lists
            // only recipeList and duelRecipeList.
            loadCraftingRecipes("mf_blooming");
        }
        else
        {
        	super.loadUsageRecipes(inputId, ingredients);
        }
    }
	
	@Override
	public void loadUsageRecipes(ItemStack ingredient)
	{
		super.loadUsageRecipes(ingredient);
		
        for (SpecialBloomRecipe hardcodeRecipe : SpecialBloomRecipe.recipeList)
        {
            // A recipe is added once when either input matches; the || stops after the first
            // match.
            if (areCompatible(ingredient, hardcodeRecipe.input1) || areCompatible(ingredient, hardcodeRecipe.input2))
            {
            	this.arecipes.add(new MFBloomRecipeHandler.CachedBloomRecipe(hardcodeRecipe));
            }
        }
        
        for (SpecialBloomRecipe hardcodeRecipe : SpecialBloomRecipe.duelRecipeList)
        {
            if (areCompatible(ingredient, hardcodeRecipe.input1) || areCompatible(ingredient, hardcodeRecipe.input2))
            {
            	this.arecipes.add(new MFBloomRecipeHandler.CachedBloomRecipe(hardcodeRecipe));
            }
        }
	}
	
	@Override
	public String getRecipeName()
	{
		return "Copper Bloom";
	}
}
