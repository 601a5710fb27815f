/*
 * A 3 by 3 InventoryCrafting grid backed by a ContainerNull instead of a player's container.
 */
package appeng.me.crafting;

import appeng.gui.ContainerNull;

import net.minecraft.inventory.InventoryCrafting;

class InternalCrafter extends InventoryCrafting
{
	public InternalCrafter() {
		super(new ContainerNull(), 3, 3);
	}
}
