package appeng.interfaces;

import cpw.mods.fml.common.network.Player;

/**
 * A tile whose state can be sent in one update to one player or to all.
 */
public interface IBulkNetworkTile
{
	/** player is null for everyone watching. */
	void bulkUpdate(long instance, Player player);
}
