// Stand-in for Forge's FakePlayer: a player object that no one controls.
package net.minecraftforge.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class FakePlayer extends EntityPlayer {
    public FakePlayer(World world, String name) {
        super(world);
        field_71092_bJ = name;
    }
}
