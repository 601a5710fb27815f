/*
 * Base item class that puts each instance in the mod's creative tab and refuses book enchanting.
 */
package appeng.common;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class AppEngItem extends Item
{

	public AppEngItem(int id) {
		super(id);
		func_77637_a(AppEngConfiguration.creativeTab);
	}

	public boolean isBookEnchantable(ItemStack itemstack1, ItemStack itemstack)
    {
        return false;
    }
	
}
