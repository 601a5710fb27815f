/*
 * Lists shapeless anvil recipes whose anvil value equals type, which stays 0 in this class. Each
 * CachedShapelessAnvilRecipe takes its output from getRecipeOutput and reads the item list and
 * hammer kind by reflection. It then places the items on the grid in the order given by
 * stackOrder. Lookups by the "anvil" id, by output and by ingredient all use the same type filter.
 */
package com.seldelio.nei.minefantasy;

import codechicken.core.ReflectionManager;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import minefantasy.api.anvil.CraftingManagerAnvil;
import minefantasy.api.anvil.ShapelessAnvilRecipes;

import net.minecraft.item.ItemStack;

public class MFAnvilShapelessRecipeHandler 
	extends TemplateRecipeHandler
{
	/**
	 * Lists grid positions as {column, row} in fill order. The first six items fill a 2x3 block,
	 * then the grid grows into column 2, row 3, column 3 and finally column 4 down to (4, 4). The
	 * 21 entries give one position per ingredient.
	 */
	public int[][] stackOrder = {
			{0,0},{1,0},
			{0,1},{1,1},
			{0,2},{1,2},
			{2,0},{2,1},{2,2},
			{0,3},{1,3},{2,3},
			{3,0}, {3,1}, {3,2}, {3,3},
			{4,0}, {4,1}, {4,2}, {4,3},{4,4}
		};
	
	public class CachedShapelessAnvilRecipe
		extends CachedRecipe
	{

		public ArrayList ingredients;
		public PositionedStack result;
		public PositionedStack hammer;
		
		/**
		 * Every other constructor chains through this one, so ingredients exists before setResult
		 * or setIngredients runs.
		 */
		public CachedShapelessAnvilRecipe()
		{
			ingredients = new ArrayList();
		}
		
		public CachedShapelessAnvilRecipe(ItemStack output)
		{
			this();
			setResult(output);
		}
		
		public CachedShapelessAnvilRecipe(ShapelessAnvilRecipes recipe)
		{
			this(recipe.getRecipeOutput());
			setIngredients(recipe);
		}
		
		public CachedShapelessAnvilRecipe(Object[] input, ItemStack output)
		{
			this(Arrays.asList(input), output);
		}
		
		/**
		 * Construction straight from a list always uses hammer kind 0.
		 */
		public CachedShapelessAnvilRecipe(List input, ItemStack output)
		{
			this(output);
			setIngredients(input, 0);
		}
		
		/**
		 * Clears earlier slots first, so calling it again replaces the layout. Item i goes to
		 * stackOrder[i]; for example the seventh item (index 6) maps to {2,0} and lands at (37,
		 * 1).
		 */
		public void setIngredients(List items, int hammerType)
		{
			ingredients.clear();
			
			hammer = new PositionedStack(
							(hammerType == 0 ? NEIMineFantasy.getMFItem("hammer", 0) : NEIMineFantasy.getMFItem("hammerPower", 0)),
							106,
							1
						);
			
			for(int ingred = 0; ingred < items.size(); ingred++)
			{
				PositionedStack stack = new PositionedStack(
					items.get(ingred),
					1 + stackOrder[ingred][0] * 18,
					1 + stackOrder[ingred][1] * 18
				);
				
				stack.setMaxSize(1);
				ingredients.add(stack);
			}
		}
		
		@SuppressWarnings("unchecked")
		public void setIngredients(ShapelessAnvilRecipes recipe)
		{
			ArrayList items;
			int hammerType = 0;
			
			try
			{
				// The item list and hammer kind are read by field position; on failure the trace
				// is printed and the hammer and slots stay unset.
				items = (ArrayList)ReflectionManager.getField(ShapelessAnvilRecipes.class, ArrayList.class, recipe, 1);
				hammerType = (Integer)ReflectionManager.getField(ShapelessAnvilRecipes.class, Integer.class, recipe, 2);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				return;
			}
			
			setIngredients(items, hammerType);
		}
		
		public void setResult(ItemStack output)
		{
			result = new PositionedStack(output, 137, 28);
		}
		
		public ArrayList getIngredients()
		{
			return getCycledIngredients(cycleticks / 20, ingredients);
		}
		
		public PositionedStack getResult()
		{
			return result;
		}
	}

	public int type = 0;
	
	public void loadTransferRects()
	{
		// Clicking the arrow area asks for all recipes under the "anvil" id.
		transferRects.add(new RecipeTransferRect(new Rectangle(102, 27, 24, 17), "anvil", new Object[0]));
	}
	
	public String getRecipeName()
	{
		return "Shapeless Anvil Crafting";
	}
	
	@Override
	public void loadCraftingRecipes(String outputId, Object... results)
	{
		// Only this exact class answers the "anvil" id; anything else goes to the template.
		if(outputId.equals("anvil") && getClass() == MFAnvilShapelessRecipeHandler.class)
		{
			ArrayList allrecipes = (ArrayList)CraftingManagerAnvil.getInstance().getRecipeList();
			
			for(Object irecipe : allrecipes)
			{
				if(!(irecipe instanceof ShapelessAnvilRecipes))
					continue;
				ShapelessAnvilRecipes recipe = (ShapelessAnvilRecipes)irecipe;
				CachedShapelessAnvilRecipe theRecipe = null;
				
				if(recipe instanceof ShapelessAnvilRecipes && recipe.getAnvil() == type)
					theRecipe = new CachedShapelessAnvilRecipe((ShapelessAnvilRecipes)recipe);
				
				if(theRecipe != null)
					arecipes.add(theRecipe);
			}
		}
		else super.loadCraftingRecipes(outputId, results);
	}
	
	public void loadCraftingRecipes(ItemStack result)
	{
		ArrayList allrecipes = (ArrayList)CraftingManagerAnvil.getInstance().getRecipeList();
		
		for(Object irecipe : allrecipes)
		{
			if(!(irecipe instanceof ShapelessAnvilRecipes))
				continue;
			ShapelessAnvilRecipes recipe = (ShapelessAnvilRecipes)irecipe;
			// The output is compared first, so recipes that do not match never go through
			// reflection.
			if(!NEIServerUtils.areStacksSameTypeCrafting(recipe.getRecipeOutput(), result))
				continue;

			CachedShapelessAnvilRecipe theRecipe = null;
			if(recipe instanceof ShapelessAnvilRecipes && recipe.getAnvil() == type)
				theRecipe = new CachedShapelessAnvilRecipe((ShapelessAnvilRecipes)recipe);

			if(theRecipe == null)
				continue;

			arecipes.add(theRecipe);
		}
	}
	
	public void loadUsageRecipes(ItemStack ingredient)
	{
		ArrayList allrecipes = (ArrayList)CraftingManagerAnvil.getInstance().getRecipeList();
		
		for(Object irecipe : allrecipes)
		{
			// Skips any entry that is not shapeless or that belongs to another anvil before
			// building the cached recipe.
			if(!(irecipe instanceof ShapelessAnvilRecipes) || ((ShapelessAnvilRecipes)irecipe).getAnvil() != type)
				continue;
			
			CachedShapelessAnvilRecipe theRecipe = new CachedShapelessAnvilRecipe((ShapelessAnvilRecipes)irecipe);
			if(theRecipe.contains(theRecipe.ingredients, ingredient))
			{
				theRecipe.setIngredientPermutation(theRecipe.ingredients, ingredient);
				arecipes.add(theRecipe);
			}
		}
	}

	public String getGuiTexture()
	{
		return "/com/seldelio/nei/minefantasy/gui/anvil.png";
	}
}
