/*
 * Interface tile that only passes 8 and 9 to TileInterfaceBase.
 */
package appeng.me.tile;

public class TileInterface extends TileInterfaceBase
{

	public TileInterface() {
		super(8,9);
	}
	
}
