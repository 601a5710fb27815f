// Stand-in for BuildCraft's assembly table recipe list: only what the mods use.
package buildcraft.api.recipes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class AssemblyRecipe {
    public static final List<AssemblyRecipe> assemblyRecipes = new ArrayList<AssemblyRecipe>();

    public final ItemStack[] input;
    public final int energy;
    public final ItemStack output;

    public AssemblyRecipe(ItemStack[] input, int energy, ItemStack output) {
        this.input = input;
        this.energy = energy;
        this.output = output;
    }
}
