package appeng.sided;

import appeng.gui.AppEngContainer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.packet.Packet;
import net.minecraft.world.World;

/** What differs between the client and the dedicated server. */
public interface IAESidedProxy
{
	void initSided();

	/** The client's world (null on a server). */
	World getWorld();

	/** The client player's open AE container (null on a server or when none is open). */
	AppEngContainer getContainer();

	/**
	 * Sends p to players within dist of the point in w's dimension.
	 */
	void sendToAllNearExcept(EntityPlayer except, double x, double y, double z, double dist, World w, Packet p);
}
