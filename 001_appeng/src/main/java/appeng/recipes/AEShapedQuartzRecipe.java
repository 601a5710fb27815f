package appeng.recipes;

import java.util.ArrayList;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

/**
 * A shaped recipe whose key "crystalQuartz" (or, in the dust form, "dustQuartz") takes either
 * quartz: certus quartz crystal or nether quartz (their dusts in the dust form).
 */
public class AEShapedQuartzRecipe extends ShapedOreRecipe
{
	public AEShapedQuartzRecipe(ItemStack output, boolean dust, Object... params) {
		super( output, quartz( dust, params ) );
	}

	static Object[] quartz(boolean dust, Object[] params)
	{
		// Copied into a new list so the additions below leave the ore dictionary's list unchanged.
		// Ores are read when the recipe is built, so ones registered later are left out.
		ArrayList<ItemStack> either = new ArrayList<ItemStack>( OreDictionary.getOres( dust ? "dustCertusQuartz" : "crystalCertusQuartz" ) );
		if ( dust )
			either.addAll( OreDictionary.getOres( "dustNetherQuartz" ) );
		else
			either.add( new ItemStack( Item.field_94583_ca ) );
		// The clone keeps the caller's array as it was; only exact matches of the key are
		// replaced.
		Object[] out = params.clone();
		for (int i = 0; i < out.length; i++)
			if ( (dust ? "dustQuartz" : "crystalQuartz").equals( out[i] ) )
				out[i] = either;
		return out;
	}
}
