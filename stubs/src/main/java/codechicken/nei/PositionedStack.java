// Stand-in for NEI's PositionedStack: only what the mods use.
package codechicken.nei;

import java.util.List;

import net.minecraft.item.ItemStack;

/** One slot of a recipe page: its permutations (copies), the one shown, and its place. */
public class PositionedStack {
    public ItemStack[] items;
    public ItemStack item;
    public int relx;
    public int rely;

    public PositionedStack(Object obj, int x, int y) {
        if (obj instanceof ItemStack) obj = new ItemStack[] {(ItemStack) obj};
        else if (obj instanceof List) obj = ((List<?>) obj).toArray(new ItemStack[0]);
        if (!(obj instanceof ItemStack[])) throw new ClassCastException("not an ItemStack or ItemStack[]");
        items = ((ItemStack[]) obj).clone();
        for (int i = 0; i < items.length; i++) items[i] = items[i].func_77946_l();
        item = items[0];
        relx = x;
        rely = y;
    }

    public void setMaxSize(int size) {
        for (ItemStack stack : items) if (stack.field_77994_a > size) stack.field_77994_a = size;
    }

    public void setPermutationToRender(int index) {
        item = items[index];
    }
}
