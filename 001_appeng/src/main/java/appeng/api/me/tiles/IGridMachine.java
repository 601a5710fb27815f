/*
 * A grid tile that also reports its power draw per tick.
 */
package appeng.api.me.tiles;

public interface IGridMachine extends IGridTileEntity
{
	float getPowerDrainPerTick();
}
