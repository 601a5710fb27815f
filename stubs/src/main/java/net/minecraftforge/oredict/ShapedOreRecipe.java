// Stand-in for Forge's ShapedOreRecipe: rows of letters and each letter's item, block, stack, ore
// name or list of stacks; it matches the grid anywhere, also mirrored.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ShapedOreRecipe implements IRecipe {
    private final ItemStack output;
    /** each slot: a stack or a list of stacks; null when empty */
    private final Object[] input;
    private final int width, height;

    public ShapedOreRecipe(ItemStack result, Object... recipe) {
        output = result.func_77946_l();
        List<String> rows = new ArrayList<String>();
        int i = 0;
        // Unlike Forge, a leading Boolean that turns mirroring off is not read here, so mirrored
        // matches are always tried.
        if (recipe[0] instanceof String[]) rows.addAll(Arrays.asList((String[]) recipe[i++]));
        else while (recipe[i] instanceof String) rows.add((String) recipe[i++]);
        Map<Character, Object> keys = new HashMap<Character, Object>();
        for (; i + 1 < recipe.length; i += 2) {
            Object in = recipe[i + 1];
            keys.put((Character) recipe[i], in instanceof Item ? new ItemStack((Item) in) : in instanceof Block ? new ItemStack((Block) in, 1, OreDictionary.WILDCARD_VALUE)
                    : in instanceof ItemStack ? ((ItemStack) in).func_77946_l() : in instanceof String ? OreDictionary.getOres((String) in) : (List<?>) in);
        }
        width = rows.get(0).length();
        height = rows.size();
        input = new Object[width * height];
        for (int n = 0; n < input.length; n++) {
            char c = rows.get(n / width).charAt(n % width);
            // A letter in the rows with no key throws here, where Forge leaves that slot empty.
            if (c != ' ' && (input[n] = keys.get(c)) == null) throw new RuntimeException("Invalid shaped ore recipe: no '" + c + "' for " + output);
        }
        Loader.record("recipe", output + " (" + width + "x" + height + ")");
    }

    /** Whether the recipe's stack (damage 32767 takes any) is the grid's stack. */
    public static boolean matches(ItemStack input, ItemStack target) {
        return input != null && target != null && input.field_77993_c == target.field_77993_c
                && (input.func_77960_j() == OreDictionary.WILDCARD_VALUE || input.func_77960_j() == target.func_77960_j());
    }

    /** matches: the pattern at some place of the grid, plain or mirrored, with nothing else in the grid */
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // Takes the grid size from the inventory, while Forge fixes it at three by three.
        int w = inv.field_70464_b, h = inv.func_70302_i_() / w;
        for (int x = 0; x <= w - width; x++)
            for (int y = 0; y <= h - height; y++)
                if (fits(inv, w, h, x, y, false) || fits(inv, w, h, x, y, true)) return true;
        return false;
    }

    private boolean fits(InventoryCrafting inv, int w, int h, int sx, int sy, boolean mirror) {
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++) {
                int rx = x - sx, ry = y - sy;
                Object in = rx >= 0 && ry >= 0 && rx < width && ry < height ? input[(mirror ? width - rx - 1 : rx) + ry * width] : null;
                ItemStack slot = inv.func_70463_b(x, y);
                if (in == null ? slot != null : slot == null || !anyMatches(in, slot)) return false;
            }
        return true;
    }

    private static boolean anyMatches(Object in, ItemStack slot) {
        for (Object o : in instanceof ItemStack ? Arrays.asList(in) : (List<?>) in) if (matches((ItemStack) o, slot)) return true;
        return false;
    }

    /** getCraftingResult */
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return output.func_77946_l();
    }

    /** getRecipeSize */
    public int func_77570_a() {
        return input.length;
    }

    /** getRecipeOutput */
    public ItemStack func_77571_b() {
        return output;
    }
}
