/*
 * A grid tile that accepts or refuses a connection on each side.
 */
package appeng.api.me.tiles;

import net.minecraftforge.common.ForgeDirection;

public interface IDirectionalMETile
{
	boolean canConnect(ForgeDirection dir);
}
