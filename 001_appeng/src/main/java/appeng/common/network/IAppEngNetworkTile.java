package appeng.common.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** A tile that sends its own bytes in its update packet, when the tile says (in a screen, or to the world). */
public interface IAppEngNetworkTile
{
	enum SyncTime
	{
		GUI, WORLD
	}

	boolean syncStyle(SyncTime st);

	/**
	 * Must read exactly what configureTilePacket writes, in the same order.
	 */
	void handleTilePacket(DataInputStream stream);

	void configureTilePacket(DataOutputStream stream);
}
