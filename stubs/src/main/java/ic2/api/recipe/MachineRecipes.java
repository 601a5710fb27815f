// Stand-in for IC2's machine recipe lists: only what the mods use.
package ic2.api.recipe;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Loader;
import net.minecraft.item.ItemStack;

public class MachineRecipes {
    public static final Machine macerator = new Machine("IC2 macerator"), compressor = new Machine("IC2 compressor");

    public static class Machine {
        final String name;
        /** input, output pairs */
        public final List<ItemStack[]> recipes = new ArrayList<ItemStack[]>();

        Machine(String name) {
            this.name = name;
        }

        public void add(ItemStack input, ItemStack output) {
            recipes.add(new ItemStack[] { input, output });
            Loader.record(name, input + " -> " + output);
        }

        /** Host: what the machine makes of the input; null for none. */
        public ItemStack getOutputFor(ItemStack input) {
            for (ItemStack[] r : recipes)
                if (r[0].field_77993_c == input.field_77993_c && r[0].func_77960_j() == input.func_77960_j()
                        && input.field_77994_a >= r[0].field_77994_a) return r[1].func_77946_l();
            return null;
        }
    }
}
