/*
 * Lists shaped anvil recipes from the anvil crafting manager for the recipe viewer. A recipe is
 * kept when its anvil value equals the handler's type and its width is at most five. Each kept
 * recipe is wrapped in a CachedShapedAnvilRecipe, which reads the grid size, items, hammer kind
 * and output through reflection and places them as positioned stacks on the anvil background.
 * Subclasses differ only in the type their constructors set, which getRecipeName maps to one of
 * three anvil names. All three load methods apply the same filter: the anvil must match type, then
 * the recipe must not be ornate.
 */
package com.seldelio.nei.minefantasy;

import codechicken.core.ReflectionManager;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.forge.GuiContainerManager;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Rectangle;
import java.util.ArrayList;

import minefantasy.api.anvil.CraftingManagerAnvil;
import minefantasy.api.anvil.ShapedAnvilRecipes;

import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class MFAnvilShapedRecipeHandler
	extends TemplateRecipeHandler
{
	/**
	 * Holds one recipe's display layout: the grid ingredients, the output at (137, 28) and the
	 * hammer at (106, 1).
	 */
	public class CachedShapedAnvilRecipe
		extends CachedRecipe
	{
		public ArrayList ingredients;
		public PositionedStack result;
		public PositionedStack hammer;
		public boolean ornateAnvil;
		
		/**
		 * If reading the output by reflection throws, the trace is printed and the constructor
		 * returns before any stack is set.
		 */
		public CachedShapedAnvilRecipe(ShapedAnvilRecipes recipe)
		{
			super();
			
			ItemStack output = null;
			
			try
			{
				// The ItemStack field selected by position is taken as the recipe's output.
				output = (ItemStack)ReflectionManager.getField(ShapedAnvilRecipes.class, ItemStack.class, recipe, 5);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				return;
			}
			
			result = new PositionedStack(
				output,
				137,
				28
			);
			
			ingredients = new ArrayList();
			setIngredients(recipe);
		}
		
		/**
		 * Builds from raw values; items is a row-major array of width*height entries, and the
		 * hammer kind is fixed at 0.
		 */
		public CachedShapedAnvilRecipe(int width, int height, Object[] items, ItemStack out)
		{
			super();
			result = new PositionedStack(
				out,
				137,
				28
			);
			
			ingredients = new ArrayList();
			setIngredients(width, height, items, 0);
		}
		
		public void setIngredients(ShapedAnvilRecipes recipe)
		{
			int width = 0;
			int height = 0;
			ItemStack[] items = null;
			int hammerType = 0;
			
			try
			{
				// Width, height, the item array and the hammer kind are each read by field
				// position; any failure returns before the overload below runs, so no slot is
				// placed.
				width = (Integer)ReflectionManager.getField(ShapedAnvilRecipes.class, Integer.class, recipe, 0);
				height = (Integer)ReflectionManager.getField(ShapedAnvilRecipes.class, Integer.class, recipe, 2);
				items = (ItemStack[])ReflectionManager.getField(ShapedAnvilRecipes.class, ItemStack[].class, recipe, 4);
				hammerType = (Integer)ReflectionManager.getField(ShapedAnvilRecipes.class, Integer.class, recipe, 1);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				return;
			}
			
			setIngredients(width, height, (Object[])items, hammerType);
		}
		
		public boolean isOrnate() { return ornateAnvil; }
		
		/**
		 * A hammerType of 0 shows the plain hammer and any other value shows the powered one. Each
		 * non-null cell at column x, row y is read from items[y*width + x] and drawn at (1 + 18x,
		 * 1 + 18y); for example x=2, y=1 reads index width+2 and lands at (37, 19). Null cells
		 * leave gaps.
		 */
		public void setIngredients(int width, int height, Object[] items, int hammerType)
		{
			hammer = new PositionedStack(
				(hammerType == 0 ? NEIMineFantasy.getMFItem("hammer", 0) : NEIMineFantasy.getMFItem("hammerPower", 0)),
				106,
				1
			);

			// Recipes wider than five slots are for the ornate anvil
			ornateAnvil = (width > 5);
			
			// Looping over columns first only changes the order stacks are added, not where they
			// appear.
			for(int x = 0; x < width; x++)
			{
				for(int y = 0; y < height; y++)
				{
					if(items[y * width + x] == null)
						continue;
					
					PositionedStack stack = new PositionedStack(
						items[y * width + x],
						1 + x * 18,
						1 + y * 18
					);
					
					// Caps each shown slot at one item, whatever the recipe's stack size.
					stack.setMaxSize(1);
					ingredients.add(stack);
				}
			}
		}

		public ArrayList getIngredients()
		{
			// Each slot with several alternative items advances to the next one every 20 ticks.
			return getCycledIngredients(cycleticks / 20, ingredients);
		}

		public PositionedStack getResult()
		{
			return result;
		}
		
		public PositionedStack getOtherStack() { return hammer; }
	}

	/**
	 * Stays 0 here; subclasses set another value in their constructors, which selects both the
	 * recipes that load and the anvil name shown.
	 */
	protected int type = 0;
	
	public MFAnvilShapedRecipeHandler()
	{
		super();
		type = 0;
	}
	
	public void loadTransferRects()
	{
		// Clicking the 24x17 arrow area at (102, 27) asks for every recipe under the "mf_anvil"
		// id.
		transferRects.add(new RecipeTransferRect(new Rectangle(102, 27, 24, 17), "mf_anvil", new Object[0]));
	}
	
	public String getRecipeName()
	{
		// 0 gives Bronze, 1 gives Iron, and any other value gives Steel.
		return (type == 0 ? "Bronze Anvil" : (type == 1 ? "Iron Anvil" : "Steel Anvil"));
	}
	
	public int recipiesPerPage()
	{
		return 1;
	}
	
	public void drawExtras(GuiContainerManager gui, int recipe)
	{
		// Animates the arrow from texture position (176, 0) over the same rectangle as the
		// transfer area, with a 48-tick cycle.
		drawProgressBar(gui, 102, 27, 176, 0, 24, 17, 48, 0);
	}
	
	@Override
	public void loadCraftingRecipes(String outputId, Object... results)
	{
		// The exact class check limits the "mf_anvil" listing to this class and the iron and steel
		// subclasses; other classes and other ids fall back to the template's behaviour.
		if(outputId.equals("mf_anvil") &&
				(getClass() == MFAnvilShapedRecipeHandler.class ||
				getClass() == MFIronAnvilShapedRecipeHandler.class ||
				getClass() == MFSteelAnvilShapedRecipeHandler.class))
		{
			ArrayList allrecipes = (ArrayList)CraftingManagerAnvil.getInstance().getRecipeList();
			
			for(Object irecipe : allrecipes)
			{
				if(!(irecipe instanceof ShapedAnvilRecipes))
					continue;
				ShapedAnvilRecipes recipe = (ShapedAnvilRecipes)irecipe;
				CachedShapedAnvilRecipe theRecipe = null;
				
				if(recipe instanceof ShapedAnvilRecipes && recipe.getAnvil() == type)
					theRecipe = new CachedShapedAnvilRecipe((ShapedAnvilRecipes)recipe);
				
				// Ornate recipes, those wider than five slots, are left out of every list this
				// handler builds.
				if(theRecipe != null && !theRecipe.isOrnate())
					arecipes.add(theRecipe);
			}
		}
		else super.loadCraftingRecipes(outputId, results);
	}
	
	/**
	 * Compares the output, read by reflection, with the requested stack using crafting type rules;
	 * a reflection failure skips only that recipe.
	 */
	public void loadCraftingRecipes(ItemStack result)
	{
		ArrayList allrecipes = (ArrayList)CraftingManagerAnvil.getInstance().getRecipeList();
		
		for(Object irecipe : allrecipes)
		{
			if(!(irecipe instanceof ShapedAnvilRecipes))
				continue;
			ShapedAnvilRecipes recipe = (ShapedAnvilRecipes)irecipe;
			ItemStack output = null;
			
			try
			{
				output = (ItemStack)ReflectionManager.getField(ShapedAnvilRecipes.class, ItemStack.class, recipe, 5);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				continue;
			}
			
			if(!NEIServerUtils.areStacksSameTypeCrafting(output, result))
				continue;
			
			CachedShapedAnvilRecipe theRecipe = null;
			if(recipe instanceof ShapedAnvilRecipes && recipe.getAnvil() == type)
				theRecipe = new CachedShapedAnvilRecipe((ShapedAnvilRecipes)recipe);

			if(theRecipe != null && !theRecipe.isOrnate())
				arecipes.add(theRecipe);
		}
	}
	
	/**
	 * Builds each recipe whose anvil matches type and keeps it when any slot's alternatives
	 * contain the ingredient. setIngredientPermutation then fixes those slots to show that
	 * ingredient.
	 */
	public void loadUsageRecipes(ItemStack ingredient)
	{
		ArrayList allrecipes = (ArrayList)CraftingManagerAnvil.getInstance().getRecipeList();
		
		for(Object irecipe : allrecipes)
		{
			if(!(irecipe instanceof ShapedAnvilRecipes))
				continue;
			ShapedAnvilRecipes recipe = (ShapedAnvilRecipes)irecipe;
			CachedShapedAnvilRecipe theRecipe = null;
			
			if(recipe instanceof ShapedAnvilRecipes && recipe.getAnvil() == type)
				theRecipe = new CachedShapedAnvilRecipe((ShapedAnvilRecipes)recipe);
			
			if(theRecipe != null && !theRecipe.isOrnate() &&
					theRecipe.contains(theRecipe.ingredients, ingredient))
			{
				theRecipe.setIngredientPermutation(theRecipe.ingredients, ingredient);
				arecipes.add(theRecipe);
			}
		}
	}
	
	public void drawBackground(GuiContainerManager gui, int recipe)
	{
		GL11.glColor4f(1, 1, 1, 1);
		gui.bindTexture(getGuiTexture());
		// Copies the 158x72 region that starts at (7, 7) in the texture to the handler's origin.
		gui.drawTexturedModalRect(0, 0, 7, 7, 158, 72);
	}
	
	public String getGuiTexture()
	{
		return "/com/seldelio/nei/minefantasy/gui/anvil.png";
	}
	
	public String getOverlayIdentifier()
	{
		// The "forging" identifier links this handler to overlay handlers registered under that
		// name.
		return "forging";
	}
}
