/*
 * Passes its output and parameters unchanged to Forge's ShapedOreRecipe.
 */
package appeng.recipes;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class AEShapedOreRecipe extends ShapedOreRecipe
{
	public AEShapedOreRecipe(ItemStack output, Object... params) {
		super( output, params );
	}
}
