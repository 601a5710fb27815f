/*
 * Holds the single public request stack that requestCrafting returns.
 */
package appeng.api.me.util;

import net.minecraft.item.ItemStack;

public class InterfaceCraftingResponse
{
	public ItemStack Request;
}
