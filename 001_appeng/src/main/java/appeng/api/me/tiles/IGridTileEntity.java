/*
 * What the grid needs from a member tile: its location and world, validity, power status, and the
 * grid it belongs to.
 */
package appeng.api.me.tiles;

import appeng.api.WorldCoord;
import appeng.api.me.util.IGridInterface;

import net.minecraft.world.World;

public interface IGridTileEntity
{
	WorldCoord getLocation();

	World getWorld();

	boolean isValid();

	void setPowerStatus(boolean hasPower);

	boolean isPowered();

	IGridInterface getGrid();

	void setGrid(IGridInterface gi);
}
