/*
 * Lets an item say which of its stacks are storage components; AppEngMaterials implements it.
 */
package appeng.api.me.items;

import net.minecraft.item.ItemStack;

public interface IStorageComponent
{
	boolean isStorageComponent(ItemStack is);
}
