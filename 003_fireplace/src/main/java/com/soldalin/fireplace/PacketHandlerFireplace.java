package com.soldalin.fireplace;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import unnamed.ModLoader;
import unnamed.aqp;
import unnamed.cg;
import unnamed.dk;
import unnamed.sq;

/**
 * "FireplaceMod" channel. Type 0 (client -> server): the tile at x, y, z sends its material back.
 * Type 1 (server -> client): the client tile at x, y, z takes the material index.
 */
public class PacketHandlerFireplace implements IPacketHandler
{
	@Override
	public void onPacketData(cg manager, dk packet, Player player)
	{
		// Layout: a type byte, then x, y and z as ints. Type 1 ends with one byte holding the
		// material index.
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet.c));
		try
		{
			byte type = in.readByte();
			int x = in.readInt();
			int y = in.readInt();
			int z = in.readInt();

			if (type == 0)
			{
				// Type 0 is read in the sending player's world. Tiles other than fireplace and
				// chimney ignore it.
				aqp te = ((sq) player).q.r(x, y, z);
				if (te instanceof TileEntityFireplace)
					((TileEntityFireplace) te).sendClientUpdatePacket();
				else if (te instanceof TileEntityChimney)
					((TileEntityChimney) te).sendClientUpdatePacket();
			}
			else if (type == 1)
			{
				// Type 1 reads the client's own world. One byte cannot carry an index above 255;
				// 200 read signed would be -56.
				aqp te = ModLoader.getMinecraftInstance().g.q.r(x, y, z);
				// The index went out as one byte: read it unsigned.
				if (te instanceof TileEntityFireplaceBase)
					((TileEntityFireplaceBase) te).SetMaterialIndex(in.readUnsignedByte());
			}
		} catch (IOException ex)
		{
			// A packet cut short lands here and changes nothing further.
			System.out.println("Bad FireplaceMod packet!");
		}
	}
}
