// Stand-in for Minecraft's EntityPlayer: only what the mods use.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.Player;
import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLiving implements Player {
    /** capabilities */
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();

    public EntityPlayer(World world) {
        super(world);
    }

    /** canPlayerEdit: in the stand-in, a player may edit every block of the world. */
    public boolean func_82247_a(int x, int y, int z, int side, ItemStack stack) {
        return true;
    }

    /** inventory */
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
}
