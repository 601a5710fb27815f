// Stand-in for Minecraft's EntityPlayerMP: only what the mods use.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(World world) {
        super(world);
    }

    /** sendSlotContents: the stand-in has no client connection to update. */
    public void func_71111_a(net.minecraft.inventory.Container c, int slot, net.minecraft.item.ItemStack stack) {
    }

    /** dimension */
    public int field_71093_bK;
}
