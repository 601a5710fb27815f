/*
 * Shows MineFantasy shaped anvil recipes in NEI, keeping only those whose grid is wider than five
 * columns, one recipe per page on the artisan anvil texture. Each lookup (by output id, by result
 * stack, by ingredient) walks the anvil crafting manager's recipe list, skips entries that are not
 * ShapedAnvilRecipes, and wraps each one in a CachedShapedAnvilRecipe. The wrapper is added to
 * arecipes only when isOrnate is true. The wrapper reads the recipe's private width, height, items
 * and output by reflection. It lays the ingredients on an 18-pixel grid with the result at (64,
 * 95). Both progress-bar regions map to the "mf_artisanForging" id.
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

public class MFOrnateAnvilShapedRecipeHandler extends TemplateRecipeHandler {

	public class CachedShapedAnvilRecipe extends TemplateRecipeHandler.CachedRecipe {

		public ArrayList<PositionedStack> ingredients;
		public PositionedStack result;
		public boolean ornateAnvil;

		public CachedShapedAnvilRecipe(ShapedAnvilRecipes recipe) {
			super();
			ItemStack output = null;
			
			// The recipe's fields are private, so they are read by declaration index
			try {
				// If reflection fails, the constructor returns early with result and ingredients
				// still null and ornateAnvil false, so every load method below drops the recipe
				// through its isOrnate check.
				output = (ItemStack) ReflectionManager.getField(ShapedAnvilRecipes.class, ItemStack.class, recipe, 5);
			} catch (Exception ex) { ex.printStackTrace(); return; }
			result = new PositionedStack(output, 64, 95);
			ingredients = new ArrayList<PositionedStack>();
			setIngredients(recipe);
		}
		
		/**
		 * Builds from explicit grid data: items is read row-major and must hold at least
		 * width*height entries.
		 */
		public CachedShapedAnvilRecipe(int width, int height, Object[] items, ItemStack out) {
			super();
			result = new PositionedStack(out, 64, 95);
			ingredients = new ArrayList<PositionedStack>();
			setIngredients(width, height, items);
		}
		
		public void setIngredients(ShapedAnvilRecipes recipe) {
			int width = 0;
			int height = 0;
			ItemStack items[] = null;
			int hammerType = 0;
				
			try {
				width = (Integer)ReflectionManager.getField(ShapedAnvilRecipes.class, Integer.class, recipe, 0);
				height = (Integer)ReflectionManager.getField(ShapedAnvilRecipes.class, Integer.class, recipe, 2);
				items = (ItemStack[])ReflectionManager.getField(ShapedAnvilRecipes.class, ItemStack[].class, recipe, 4);
			} catch (Exception ex) { ex.printStackTrace(); return; }
			// If any field read fails, the method returns before this call, so no ingredients are
			// laid out and ornateAnvil stays false.
			setIngredients(width, height, items);
		}
		
		public boolean isOrnate()
		{
			return ornateAnvil;
		}
		
		public void setIngredients(int width, int height, Object[] items) {
			// Ornate means more than five columns: a width of 6 gives true, a width of 5 gives
			// false.
			ornateAnvil = (width > 5);
			
			// Slot (x, y) comes from index y*width+x and is drawn at (1+x*18, 1+y*18). For
			// example, with width 6, x=2 and y=1 read index 8 and draw at (37, 19). Null slots get
			// no stack.
			for(int x = 0; x < width; x++)
				for(int y = 0; y < height; y++)
					if(items[y*width+x] != null)
					{
						PositionedStack stack = new PositionedStack(items[y*width+x], 1+x*18, 1+y*18);
						// Each ingredient is displayed as a single item, whatever its stack size.
						stack.setMaxSize(1);
						ingredients.add(stack);
					}
		}

		public ArrayList<PositionedStack> getIngredients() {
			// Dividing by 20 moves to the next ingredient permutation about once every 20 ticks.
			return getCycledIngredients(cycleticks / 20, ingredients);
		}

		public PositionedStack getResult() {
			return result;
		}

	}

	public void loadTransferRects() {
		transferRects.add(new TemplateRecipeHandler.RecipeTransferRect(new Rectangle(39, 96, 24, 17), "mf_artisanForging"));
		transferRects.add(new TemplateRecipeHandler.RecipeTransferRect(new Rectangle(81, 96, 24, 17), "mf_artisanForging"));
	}

	public void drawExtras(GuiContainerManager gui, int recipe) {
		// Both bars fill over 48 ticks from texture column 176, at rows 0 and 17, and differ only
		// in the final direction argument.
		drawProgressBar(gui, 39, 96, 176, 0, 24, 17, 48, 0);
		drawProgressBar(gui, 81, 96, 176, 17, 24, 17, 48, 2);
	}

	public int recipiesPerPage() {
		return 1;
	}

	public String getGuiTexture() {
		return "/com/seldelio/nei/minefantasy/gui/anvilArtisan.png";
	}

	public String getRecipeName() {
		return "Ornate Anvil";
	}

	@Override
	public void loadCraftingRecipes(String outputId, Object... results) {
		// The exact-class check stops subclasses from listing ornate recipes under this id. Other
		// ids go to the template handler.
		if (outputId.equals("mf_artisanForging") && getClass() == MFOrnateAnvilShapedRecipeHandler.class) {
			ArrayList allrecipes = (ArrayList)CraftingManagerAnvil.getInstance().getRecipeList();

			for (Object irecipe : allrecipes)
			{
				// The recipe list is a raw list that may hold other recipe kinds, so only shaped
				// ones are kept.
				if (!(irecipe instanceof ShapedAnvilRecipes)) continue;
				ShapedAnvilRecipes recipe = (ShapedAnvilRecipes)irecipe;
				MFOrnateAnvilShapedRecipeHandler.CachedShapedAnvilRecipe theRecipe = null;
				
				if (recipe instanceof ShapedAnvilRecipes) { theRecipe = new CachedShapedAnvilRecipe((ShapedAnvilRecipes)recipe); }
				if(theRecipe != null && theRecipe.isOrnate())
				{
					arecipes.add(theRecipe);
				}
			}
		} else {
			super.loadCraftingRecipes(outputId, results);
		}
	}

	public void loadCraftingRecipes(ItemStack result) {
		ArrayList allrecipes = (ArrayList)CraftingManagerAnvil.getInstance().getRecipeList();

		for (Object irecipe : allrecipes)
		{
			if (!(irecipe instanceof ShapedAnvilRecipes)) continue;
			ShapedAnvilRecipes recipe = (ShapedAnvilRecipes)irecipe;
			ItemStack output = null;
			try {
				output = (ItemStack) ReflectionManager.getField(ShapedAnvilRecipes.class, ItemStack.class, recipe, 5);
			} catch (Exception ex) { ex.printStackTrace(); continue; }
			// Only recipes whose output matches the requested stack are wrapped. The ornate filter
			// is applied afterwards.
			if (!NEIServerUtils.areStacksSameTypeCrafting(output, result))
			{
				continue;
			}
			
			MFOrnateAnvilShapedRecipeHandler.CachedShapedAnvilRecipe theRecipe = null;
			
			if (recipe instanceof ShapedAnvilRecipes) { theRecipe = new CachedShapedAnvilRecipe((ShapedAnvilRecipes)recipe); }
			if(theRecipe != null && theRecipe.isOrnate())
			{
				arecipes.add(theRecipe);
			}
		}
	}

	public void loadUsageRecipes(ItemStack ingredient) {
		ArrayList allrecipes = (ArrayList)CraftingManagerAnvil.getInstance().getRecipeList();

		for (Object irecipe : allrecipes)
		{
			if (!(irecipe instanceof ShapedAnvilRecipes)) continue;
			ShapedAnvilRecipes recipe = (ShapedAnvilRecipes)irecipe;
			MFOrnateAnvilShapedRecipeHandler.CachedShapedAnvilRecipe theRecipe = null;
			
			if (recipe instanceof ShapedAnvilRecipes) { theRecipe = new CachedShapedAnvilRecipe((ShapedAnvilRecipes)recipe); }
			// isOrnate is tested first, so a recipe whose reflection failed never reaches contains
			// with a null ingredient list.
			if ((theRecipe != null) && (theRecipe.isOrnate()) && (theRecipe.contains(theRecipe.ingredients, ingredient)))
			{
				// Pins the ingredient slots that match the queried stack to that stack instead of
				// cycling them.
				theRecipe.setIngredientPermutation(theRecipe.ingredients, ingredient);
				this.arecipes.add(theRecipe);
			}
		}
	}

	public void drawBackground(GuiContainerManager gui, int recipe) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		gui.bindTexture(getGuiTexture());
		// Copies a 144x112 region of the texture, starting at (16, 7), to the panel origin.
		gui.drawTexturedModalRect(0, 0, 16, 7, 144, 112);
	}
}
