package appeng.api.me.tiles;

import java.util.List;

/** A grid tile that offers storage cells to the grid. */
public interface ICellContainer
{
	/** The IMEInventoryHandlers it offers. */
	List getCellArray();

	/**
	 * The container's priority, separate from the getPriority each handler carries.
	 */
	int getPriority();
}
