// Stand-in for Forestry's registry of genetic individuals (bees, saplings): only what the mods use.
package forestry.api.genetics;

import java.util.LinkedHashSet;
import java.util.Set;

import cpw.mods.fml.common.Loader;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class GeneticsRegistry {
    /** Item ids whose stacks are individuals with a genome. */
    public static final Set<Integer> individuals = new LinkedHashSet<Integer>();

    public static void registerIndividual(int itemID) {
        individuals.add(itemID);
        Loader.record("genetic individual", String.valueOf(itemID));
    }

    public static boolean isIndividual(ItemStack stack) {
        return stack != null && individuals.contains(stack.field_77993_c);
    }

    /** The genome kept in the stack's tag "Genome"; null when it has none. */
    public static NBTTagCompound getGenome(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        return tag != null && tag.func_74764_b("Genome") ? tag.func_74775_l("Genome") : null;
    }
}
