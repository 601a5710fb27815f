/*
 * Serves the dedicated server, which has no client world or open container. ClientSide extends it
 * for the game client.
 */
package appeng.sided;

import appeng.gui.AppEngContainer;

import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.packet.Packet;
import net.minecraft.world.World;

/** The dedicated server: no client world or screen. */
public class ServerSide implements IAESidedProxy
{
	@Override
	public void initSided()
	{
	}

	@Override
	public World getWorld()
	{
		return null;
	}

	@Override
	public AppEngContainer getContainer()
	{
		return null;
	}

	@Override
	public void sendToAllNearExcept(EntityPlayer except, double x, double y, double z, double dist, World w, Packet p)
	{
		// Sends to every player within dist of the point, using the world's
		// field_73011_w.field_76574_g as the dimension.
		PacketDispatcher.sendPacketToAllAround( x, y, z, dist, w.field_73011_w.field_76574_g, p );
	}
}
