package appeng.common.registries;

import appeng.api.IGrinderRecipeManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class AppEngGrinderRecipeManager implements IGrinderRecipeManager
{
	public final List<Object[]> recipes = new ArrayList<Object[]>();

	/** in becomes out after the given number of turns. */
	@Override
	public void addRecipe(ItemStack in, ItemStack out, int turns)
	{
		if ( in != null && out != null )
			recipes.add(new Object[] { in.func_77946_l(), out.func_77946_l(), turns });
	}
}
