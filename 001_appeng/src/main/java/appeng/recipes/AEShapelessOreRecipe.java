/*
 * Passes its output and parameters unchanged to Forge's ShapelessOreRecipe, adding nothing of its
 * own.
 */
package appeng.recipes;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class AEShapelessOreRecipe extends ShapelessOreRecipe
{
	public AEShapelessOreRecipe(ItemStack output, Object... params) {
		super( output, params );
	}
}
