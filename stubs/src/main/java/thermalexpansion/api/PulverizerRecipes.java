// Stand-in for Thermal Expansion's pulverizer recipe list: only what the mods use.
package thermalexpansion.api;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Loader;
import net.minecraft.item.ItemStack;

public class PulverizerRecipes {
    public static final List<PulverizerRecipes> recipes = new ArrayList<PulverizerRecipes>();

    public final int energy;
    /** secondary may be null */
    public final ItemStack input, output, secondary;

    PulverizerRecipes(int energy, ItemStack input, ItemStack output, ItemStack secondary) {
        this.energy = energy;
        this.input = input;
        this.output = output;
        this.secondary = secondary;
    }

    public static void addRecipe(int energy, ItemStack input, ItemStack output, ItemStack secondary) {
        recipes.add(new PulverizerRecipes(energy, input, output, secondary));
        Loader.record("TE pulverizer", input + " -> " + output + (secondary == null ? "" : " + " + secondary) + " (" + energy + ")");
    }
}
