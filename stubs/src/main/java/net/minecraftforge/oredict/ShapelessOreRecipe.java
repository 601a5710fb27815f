// Stand-in for Forge's ShapelessOreRecipe: an output and its ingredients (items, blocks, stacks, ore names), in any order.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Loader;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ShapelessOreRecipe implements net.minecraft.item.crafting.IRecipe {
    private final ItemStack output;
    private final List<Object> input = new ArrayList<Object>();

    public ShapelessOreRecipe(Block result, Object... recipe) {
        this(new ItemStack(result), recipe);
    }

    public ShapelessOreRecipe(Item result, Object... recipe) {
        this(new ItemStack(result), recipe);
    }

    public ShapelessOreRecipe(ItemStack result, Object... recipe) {
        output = result.func_77946_l();
        for (Object in : recipe) {
            if (in instanceof Item) input.add(new ItemStack((Item) in));
            else if (in instanceof Block) input.add(new ItemStack((Block) in));
            else if (in instanceof ItemStack) input.add(((ItemStack) in).func_77946_l());
            else if (in instanceof String) input.add(OreDictionary.getOres((String) in));
            else throw new RuntimeException("Invalid shapeless ore recipe: " + in);
        }
        // Forge's class keeps no such record of the recipe.
        Loader.record("recipe", output + " from " + input.size());
    }

    public ItemStack getRecipeOutput() {
        return output;
    }

    /** Whether the grid's stacks are exactly the ingredients, one each, in any order. */
    public boolean matches(ItemStack... grid) {
        List<Object> left = new ArrayList<Object>(input);
        for (ItemStack stack : grid) {
            if (stack == null) continue;
            boolean found = false;
            for (int i = 0; i < left.size() && !found; i++) {
                Object in = left.get(i);
                List<?> options = in instanceof ItemStack ? java.util.Collections.singletonList(in) : (List<?>) in;
                for (Object o : options) found |= ShapedOreRecipe.matches((ItemStack) o, stack);
                if (found) left.remove(i);
            }
            if (!found) return false;
        }
        return left.isEmpty();
    }

    public boolean func_77569_a(net.minecraft.inventory.InventoryCrafting inv, net.minecraft.world.World world) {
        ItemStack[] grid = new ItemStack[inv.func_70302_i_()];
        for (int i = 0; i < grid.length; i++) grid[i] = inv.func_70301_a(i);
        return matches(grid);
    }

    public ItemStack func_77572_b(net.minecraft.inventory.InventoryCrafting inv) {
        return output.func_77946_l();
    }

    public int func_77570_a() {
        return input.size();
    }

    public ItemStack func_77571_b() {
        return output;
    }
}
