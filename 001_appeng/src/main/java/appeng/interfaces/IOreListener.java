/*
 * A callback given a name and the ItemStack registered under it.
 */
package appeng.interfaces;

import net.minecraft.item.ItemStack;

public interface IOreListener
{
	void oreRegistered(String name, ItemStack ore);
}
