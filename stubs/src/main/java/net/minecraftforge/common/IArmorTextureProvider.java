// Stand-in for Forge's IArmorTextureProvider.
package net.minecraftforge.common;

import net.minecraft.item.ItemStack;

public interface IArmorTextureProvider {
    String getArmorTextureFile(ItemStack itemstack);
}
