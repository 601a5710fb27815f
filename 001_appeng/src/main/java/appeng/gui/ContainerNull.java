package appeng.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

/** A container without slots, for crafting grids that belong to no screen. */
public class ContainerNull extends Container
{
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// No player can interact with it; it only serves as the owner of an InventoryCrafting.
		return false;
	}
}
