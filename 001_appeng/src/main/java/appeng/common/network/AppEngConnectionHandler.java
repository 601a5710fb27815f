/*
 * When a player logs in, compares the version the mod reports with the built VERSION and sends the
 * player one chat line naming both when they differ.
 */
package appeng.common.network;

import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;

import cpw.mods.fml.common.network.IConnectionHandler;
import cpw.mods.fml.common.network.Player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.NetHandler;

/** Tells a player who logs in of the newer version the version checker found. */
public class AppEngConnectionHandler implements IConnectionHandler
{
	@Override
	public void playerLoggedIn(Player player, NetHandler netHandler, INetworkManager manager)
	{
		String v = AppEng.getInstance().getCurrentVersion();
		// null means no version is known, so no message is sent; an equal version also sends
		// nothing.
		if ( v != null && !v.equals( AppEngConfiguration.VERSION ) )
			((EntityPlayer) player).func_71035_c( "Applied Energistics " + v + " is available (this is " + AppEngConfiguration.VERSION + ")." );
	}
}
