package appeng.common.registries;

import appeng.api.IGrinderRecipeManager;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.interfaces.IOreListener;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class AppEngGrinderRecipeManager implements IGrinderRecipeManager, IOreListener
{
	public final List<Object[]> recipes = new ArrayList<Object[]>();

	/** in becomes out after the given number of turns. */
	@Override
	public void addRecipe(ItemStack in, ItemStack out, int turns)
	{
		// A null input or output adds no recipe.
		if ( in != null && out != null )
			recipes.add(new Object[] { in.func_77946_l(), out.func_77946_l(), turns });
	}

	/** The recipe { input, output, turns } that grinds the stack (damage 32767 in an input takes any), null for none. */
	public Object[] getRecipeForInput(ItemStack is)
	{
		if ( is != null )
			for (Object[] r : recipes)
			{
				ItemStack in = (ItemStack) r[0];
				// Matches on item id and damage only; stack size and NBT play no part.
				if ( in.field_77993_c == is.field_77993_c && (in.func_77960_j() == OreDictionary.WILDCARD_VALUE || in.func_77960_j() == is.func_77960_j()) )
					return r;
			}
		return null;
	}

	/** Ores and ingots of the configured names (grindableOres) grind to their dust, as the ore dictionary names them. */
	public void addOreDiciontaryEntires()
	{
		// Recipes come in through oreRegistered, one call per ore the dictionary reports.
		AppEng.getInstance().oreDictionary.observe(this);
	}

	@Override
	public void oreRegistered(String name, ItemStack ore)
	{
		for (String n : AppEngConfiguration.grinderOres)
		{
			// For the name "Iron": "oreIron" gives 2 dust in 8 turns and "ingotIron" 1 dust in 4
			// turns, using the first stack under "dustIron". With no such dust there is no recipe.
			boolean isOre = name.equals("ore" + n);
			List<ItemStack> dusts = OreDictionary.getOres("dust" + n);
			if ( (isOre || name.equals("ingot" + n)) && !dusts.isEmpty() )
			{
				ItemStack dust = dusts.get(0).func_77946_l();
				dust.field_77994_a = isOre ? 2 : 1;
				addRecipe(ore, dust, isOre ? 8 : 4);
				if ( AppEngConfiguration.logGrinderOres )
					AppEng.log("Grinder: " + name + " -> " + dust);
			}
		}
	}
}
