// Stand-in for BuildCraft's facade item and its list of blocks offered as facades: only what the mods use.
package buildcraft.api.transport;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Loader;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FacadeItem extends Item {
    public static final List<ItemStack> facades = new ArrayList<ItemStack>();

    public FacadeItem(int id) {
        super(id);
    }

    public static void addFacade(ItemStack block) {
        facades.add(block.func_77946_l());
        Loader.record("facade", String.valueOf(block));
    }
}
