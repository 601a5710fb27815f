/*
 * Moves one named setting of a configurable tile to its next or previous value using the tile's
 * own methods, then sends the tile's x, y, z with the setting's name and new value in a
 * PacketConfigureTile.
 */
package appeng.util;

import appeng.api.me.tiles.IConfigureableTile;
import appeng.common.network.packets.PacketConfigureTile;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.IOException;

import net.minecraft.tileentity.TileEntity;

/** Steps a setting of a configurable tile from its screen; the server is told by packet. */
public class ConfigureableTileUtil
{
	final IConfigureableTile ct;

	public ConfigureableTileUtil(IConfigureableTile t) {
		ct = t;
	}

	/**
	 * Sends only on the client side, and ct must also be a TileEntity for the cast; an IOException
	 * while building the packet is only printed.
	 */
	void send(String name, String value)
	{
		TileEntity te = (TileEntity) ct;
		if ( Platform.isClient() )
			try
			{
				PacketDispatcher.sendPacketToServer(new PacketConfigureTile(te.field_70329_l, te.field_70330_m, te.field_70327_n, name, value).getPacket());
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
	}

	public void nextConfiguration(String name)
	{
		send(name, ct.nextConfiguration(name));
	}

	public void prevConfiguration(String name)
	{
		send(name, ct.prevConfiguration(name));
	}
}
