/*
 * Plain holder that pairs one output stack with a raw list of inputs.
 */
package appeng.api.me.tiles;

import java.util.List;

import net.minecraft.item.ItemStack;

public class InterfaceCraftingPattern
{
	public ItemStack Output;
	public List Inputs;
}
