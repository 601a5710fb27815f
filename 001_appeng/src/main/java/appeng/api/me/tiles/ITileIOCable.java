/*
 * An I/O cable with a version tier, a configuration inventory and a name.
 */
package appeng.api.me.tiles;

import net.minecraft.inventory.IInventory;

public interface ITileIOCable
{
	enum Version
	{
		Basic, Precision, Fuzzy
	}

	Version getVersion();

	IInventory getConfiguration();

	String getName();
}
