// Stand-in for Forge's BonemealEvent: a player uses bone meal on the block at X, Y, Z; ALLOW uses it up.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class BonemealEvent extends PlayerEvent {
    public final World world;
    public final int ID, X, Y, Z;

    public BonemealEvent(EntityPlayer player, World world, int id, int x, int y, int z) {
        super(player);
        this.world = world;
        this.ID = id;
        this.X = x;
        this.Y = y;
        this.Z = z;
    }
}
