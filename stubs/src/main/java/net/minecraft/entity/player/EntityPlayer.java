// Stand-in for Minecraft's EntityPlayer: only what the mods use.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.Player;

public class EntityPlayer implements Player {
}
