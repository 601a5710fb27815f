// Stand-in for Minecraft's Container: only what the mods use.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;

public abstract class Container {
    /** inventorySlots */
    public List field_75151_b = new ArrayList();

    /** canInteractWith */
    public abstract boolean func_75145_c(EntityPlayer player);

    /** onCraftMatrixChanged */
    public void func_75130_a(IInventory inv) {
    }
}
