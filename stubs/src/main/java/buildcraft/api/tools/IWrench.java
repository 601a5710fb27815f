// Stand-in for BuildCraft's wrench: only what the mods use.
package buildcraft.api.tools;

import net.minecraft.entity.player.EntityPlayer;

public interface IWrench {
    void wrenchUsed(EntityPlayer player, int x, int y, int z);
}
